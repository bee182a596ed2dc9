/*
 * Named shape with a point array, a thickness and ScopeRecord parts, plus a matcher that finds a
 * shape by name and a serializer. The stream order is a zero byte, name, thickness, points, parts,
 * unlike the constructor's order.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import cm.common.serial.SerializeHelper;
import cm.common.util.array.PairMatcher;

import java.io.IOException;

/** named shape data with its parts */
public class ShapeData {
    public String name;
    public float[] points;
    public float thickness;
    public ScopeRecord[] parts;

    public ShapeData(String name, float[] points, float thickness, ScopeRecord... parts) {
        this.name = name;
        this.points = points;
        this.thickness = thickness;
        this.parts = parts;
    }

    /**
     * Compares the key with equals on each item's name: a null key matches nothing, and an item
     * with a null name throws.
     */
    public static final PairMatcher<String, ShapeData> NAME_COMPARATOR = new PairMatcher() {
        @Override
        public final boolean test(Object key, Object item) {
            String name = (String) key;
            return ((ShapeData) item).name.equals(name);
        }
    };

    public static SerializeHelper.Serializer<?> SERIALIZER = new ShapeDataSerializer();
    public static final class ShapeDataSerializer extends SerializeHelper.Serializer {

        public ShapeDataSerializer() {
            super(ShapeData.class, (byte) 0);
        }

        @Override
        public final void writeValue(Object value, SerialWriter serialWriter) throws IOException {
            ShapeData shapeData = (ShapeData) value;
            serialWriter.writeByte((byte) 0);
            SerializeHelper.writeObject(shapeData.name, serialWriter);
            // Thickness is a raw float between two objects, so readValue must read it in exactly
            // this slot.
            serialWriter.writeFloat(shapeData.thickness);
            SerializeHelper.writeObject(shapeData.points, serialWriter);
            SerializeHelper.writeObject(shapeData.parts, serialWriter);
        }

        @Override
        public final Object readValue(SerialReader serialReader) throws IOException {
            // The marker byte is discarded; points and parts throw ClassCastException if the
            // stream holds other types there.
            serialReader.readByte();
            String name = (String) serialReader.readObject();
            float thickness = serialReader.readFloat();
            float[] points = (float[]) serialReader.readObject();
            ScopeRecord[] parts = (ScopeRecord[]) serialReader.readObject();
            return new ShapeData(name, points, thickness, parts);
        }

        @Override
        public final Object[] newArray(int length) {
            return new ShapeData[length];
        }
    }
}
