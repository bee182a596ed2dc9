/*
 * Three-string record with a serializer that writes a zero marker byte, then key, label and value.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import cm.common.serial.SerializeHelper;

import java.io.IOException;

/** string key-label value data */
public class ScopeRecord {
    public String key;
    public String label;
    public String value;

    /**
     * Arguments go key, value, label, which differs from both the field order and the stream
     * order.
     */
    public ScopeRecord(String key, String value, String label) {
        this.key = key;
        this.label = label;
        this.value = value;
    }

    public static SerializeHelper.Serializer<?> SERIALIZER = new ScopeRecordSerializer();
    public static final class ScopeRecordSerializer extends SerializeHelper.Serializer {

        public ScopeRecordSerializer() {
            super(ScopeRecord.class, (byte) 0);
        }

        @Override
        public final void writeValue(Object value, SerialWriter serialWriter) throws IOException {
            ScopeRecord scopeRecord = (ScopeRecord) value;
            // Written as 0 and skipped on read without being checked.
            serialWriter.writeByte((byte) 0);
            SerializeHelper.writeObject(scopeRecord.key, serialWriter);
            SerializeHelper.writeObject(scopeRecord.label, serialWriter);
            SerializeHelper.writeObject(scopeRecord.value, serialWriter);
        }

        @Override
        public final Object readValue(SerialReader serialReader) throws IOException {
            serialReader.readByte();
            // Reads in stream order key, label, value and reorders them for the constructor;
            // swapping two reads would silently swap label and value.
            String key = (String) serialReader.readObject();
            String label = (String) serialReader.readObject();
            String value = (String) serialReader.readObject();
            return new ScopeRecord(key, value, label);
        }

        @Override
        public final Object[] newArray(int length) {
            return new ScopeRecord[length];
        }
    }
}
