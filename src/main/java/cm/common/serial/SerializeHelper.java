/*
 * Encodes objects into a compact binary stream and back, using a schema: an array of Serializer
 * objects whose positions become the one-byte type tags written before each value. writeObject
 * looks up the exact runtime class in the writer's schema, writes the tag and hands the value to
 * that serializer, and falls back to negative marker bytes for null, arrays, enums and repeated
 * references; readObject switches on the same byte to rebuild the value. Serializers with a
 * reference table register each value on both sides in the same order, so a later duplicate can be
 * sent as just a slot number. A SerializeHelper instance adds a stream header of serializer index
 * and version, an optional XOR stream keyed by cryptKey, and closes the stream in readFrom and
 * writeTo once done.
 */
package cm.common.serial;

import cm.common.gdx.text.ArrayOps;
import cm.common.collect.UniqueList;
import cm.common.util.impl.ArrayMap;
import cm.common.util.impl.ProtectedInt;
import cm.common.util.io.FileAccess;
import cm.common.util.io.crypt.XorInputStream;
import cm.common.util.io.crypt.XorOutputStream;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;
import cm.common.util.reflect.ReflectUtil;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.v;
import com.badlogic.gdx.utils.w;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The marker constants below are negative so they can share the leading byte with non-negative
 * schema indices; readObject's switch handles the markers and sends any other value to the default
 * branch as a schema index.
 */
public class SerializeHelper {

    /** followed by the type index and the reference index */
    private static final int INDEX_REFERENCE            = -2;
    /** = null */
    private static final int INDEX_NULL                 = -1;

    /** read the same way as INDEX_REFERENCE */
    private static final int TYPE_OBJECT                = -3;

    /** = { x0, x1, ..., xn } */
    private static final int TYPE_ARRAY                 = -4;

    /** include type info
     * ENUM = Enum.values()[idx], idx는 short */
    private static final int TYPE_GENERAL_ENUM          = -5;

    /** enum array: component type name, length, then the ordinals */
    private static final int TYPE_ANYTIME_ENUM          = -6;

    /**
     * Stream form: an int entry count, then key and value alternately, each through writeObject,
     * so keys and values may be null or any writable type. For example {"a"=1} is written as count
     * 1, then writeObject("a"), then writeObject(1).
     */
    public static final Serializer<HashMap> hashMapSerializer = new Serializer<HashMap>(HashMap.class) {
        // The reader rebuilds in the same alternating order; the first readObject call in each put
        // supplies the key, because Java evaluates arguments left to right.
        @Override public HashMap readValue(SerialReader is) throws IOException {
            // readLength rejects a negative count before it reaches the HashMap constructor.
            int numEntries = readLength(is);
            HashMap hashMap = new HashMap(numEntries);
            for(int i = 0; i < numEntries; ++i)
                hashMap.put(is.readObject(), is.readObject());
            return hashMap;
        }

        // Collects all entries into a pooled buffer first, so the count written up front matches
        // the number of values that follow.
        @Override
        public void writeValue(HashMap out, SerialWriter os) throws IOException {
            Array<Object> buffer = arrayPool.obtain();
            buffer.c(out.size() * 2);
            int numEntries = 0;
            for(Map.Entry<?, ?> entry : ((HashMap<Object, Object>)out).entrySet()) {
                buffer.a(entry.getKey());
                buffer.a(entry.getValue());
                ++numEntries;
            }
            // Written as a plain int, which readLength reads back on the other side.
            os.writeInt(numEntries);
            assert buffer.b % 2 == 0;
            for(int i = 0; i < buffer.b; ++i)
                writeObject(buffer.a(i), os);
            // Handing the buffer back to arrayPool lets the next map write reuse it.
            arrayPool.free(buffer);
        }

    };

    /**
     * Same stream layout as hashMapSerializer: an int count, then key and value alternately
     * through readObject and writeObject.
     */
    public static final Serializer<v> objectMapSerializer = new Serializer<v>(v.class) {
        // One entries object kept on this serializer and reused by every writeValue call, so it is
        // set up from the map at the start of each write.
        w.a entries = new w.a();
        // Keys and values are read in pairs in argument order, matching the key-then-value order
        // the writer used.
        @Override public v readValue(SerialReader is) throws IOException {
            int numEntries = readLength(is);
            v objectMap = new v(numEntries);
            for(int i = 0; i < numEntries; ++i)
                objectMap.a(is.readObject(), is.readObject());

            return objectMap;
        }

        // Gathers the pairs into a pooled buffer while walking entries, then writes the count
        // followed by every buffered value.
        @Override
        public void writeValue(v out, SerialWriter os) throws IOException {
            Array<Object> buffer = arrayPool.obtain();
            buffer.c(out.a * 2);
            int numEntries = 0;
            w.a entries = this.entries;
            entries.a(out);
            while(entries.b) { // .hasNext
                v.b entry = entries.a();
                buffer.a(entry.a);
                buffer.a(entry.b);
                ++numEntries;
            }
            // Clearing entries here means the serializer does not keep the last written map
            // reachable between calls.
            entries.a(null); // free reference

            os.writeInt(numEntries);
            assert buffer.b % 2 == 0;
            for(int i = 0; i < buffer.b; ++i)
                writeObject(buffer.a(i), os);
            arrayPool.free(buffer);
        }
    };

    /**
     * Buffers shared by the map serializers: each writeValue obtains one, fills it, writes from it
     * and frees it at the end.
     */
    public static final Pool<Array> arrayPool = new Pool(3) {
        @Override protected Object newObject() {
          return new Array();
        }
        // free calls d() on the buffer before handing it to Pool, so that work happens on every
        // return to the pool.
        @Override public void free(Object object) {
            a_2 out = (a_2)object;
            out.d();
            super.free(out);
        }
    };

    /**
     * Filler for schema slots with a null type. findSerializerIndex compares against real runtime
     * classes, so it never picks these entries; reading or writing through one goes to
     * CommonUtils.notAllowed.
     */
    public static final Serializer unsupportedSerializer = new Serializer(null) {
        @Override public void writeValue(Object out, SerialWriter os) {
            CommonUtils.notAllowed();
        }
        @Override public Object readValue(SerialReader is) {
            CommonUtils.notAllowed();
            return null; // just for return type
        }
    };

    /**
     * When this array serves as a schema, each entry's position is the type byte written before
     * its values, so inserting or moving entries changes the stream format. For example an Integer
     * 5 is written as byte 0 (its slot) followed by writeInt(5), and read back through the default
     * branch of readObject.
     */
    public static final Serializer[] builtinSerializers = new Serializer[] {
            new Serializer<Integer>(Integer.class) {
                @Override public Integer readValue(SerialReader is) throws IOException {
                    return Integer.valueOf(is.readInt());
                }
                // out is never null here, because writeObject handles null with INDEX_NULL before
                // choosing a serializer.
                @Override public void writeValue(Integer out, SerialWriter os) throws IOException {
                    os.writeInt(out);
                }
            },
            new Serializer<Boolean>(Boolean.class) {
                @Override public Boolean readValue(SerialReader is) throws IOException {
                    return Boolean.valueOf(is.readBoolean());
                }
                @Override public void writeValue(Boolean out, SerialWriter os) throws IOException {
                    os.writeBoolean(out);
                }
            },
            new Serializer<Float>(Float.class) {
                @Override public Float readValue(SerialReader is) throws IOException {
                    return Float.valueOf(is.readFloat());
                }
                @Override public void writeValue(Float out, SerialWriter os) throws IOException {
                    os.writeFloat(out);
                }
            },
            new Serializer<Double>(Double.class) {
                @Override public Double readValue(SerialReader is) throws IOException {
                    return Double.valueOf(is.readDouble());
                }
                @Override public void writeValue(Double out, SerialWriter os) throws IOException {
                    os.writeDouble(out);
                }
            },
            new Serializer<Short>(Short.class) {
                @Override public Short readValue(SerialReader is) throws IOException {
                    return Short.valueOf(is.readShort());
                }
                @Override public void writeValue(Short out, SerialWriter os) throws IOException {
                    os.writeShort(out);
                }
            },
            new Serializer<Long>(Long.class) {
                @Override public Long readValue(SerialReader is) throws IOException {
                    return Long.valueOf(is.readLong());
                }
                @Override public void writeValue(Long out, SerialWriter os) throws IOException {
                    os.writeLong(out);
                }
            },
            new Serializer<String>(String.class) {
                @Override public String readValue(SerialReader is) throws IOException {
                    return is.readUTF();
                }
                @Override public void writeValue(String out, SerialWriter os) throws IOException {
                    os.writeUTF(out);
                }
            },
            new Serializer<Byte>(Byte.class) {
                @Override public Byte readValue(SerialReader is) throws IOException {
                    return Byte.valueOf(is.readByte());
                }
                @Override public void writeValue(Byte out, SerialWriter os) throws IOException {
                    os.writeByte(out);
                }
            },
            new Serializer<ArrayList>(ArrayList.class) {
                // Element encoding is delegated to SerialReader.readList and
                // SerialWriter.writeList, so those two must stay in step with each other.
                @Override public ArrayList readValue(SerialReader is) throws IOException {
                    return is.readList();
                }
                @Override public void writeValue(ArrayList out, SerialWriter os) throws IOException {
                    os.writeList(out);
                }
            },
            new Serializer<ArrayMap>(ArrayMap.class) {
                @SuppressWarnings("unchecked")
                @Override public ArrayMap readValue(SerialReader is) throws IOException {
                    int numEntries = readLength(is);
                    int kType = is.readByte(), vType = is.readByte();
                    Class kClass = schemaAt(is.schema, kType).type, vClass = schemaAt(is.schema, vType).type;

                    // The map is presized with numEntries before the pairs are put.
                    ArrayMap map = new ArrayMap(kClass, vClass, false, numEntries);
                    for(int i = 0; i < numEntries; ++i)
                        map.put(is.readObject(), is.readObject());
                    return map;
                }
                @SuppressWarnings("unchecked")
                @Override public void writeValue(ArrayMap out, SerialWriter os) throws IOException {
                    Class kClass = out.keyClass, vClass = out.valueClass;
                    int kType = -1, vType = -1;
                    int i, n = os.schema.length;
                    // The loop keeps overwriting on each match, so the last matching slot wins, as
                    // in findSerializerIndex.
                    for(i = 0; i < n; ++i) {
                        Class curClass = os.schema[i].type;
                        kType = curClass == kClass ? i : kType;
                        vType = curClass == vClass ? i : vType;
                    }
                    assert kType >= 0 && vType >= 0 : "Not supperted serialization type";

                    Array<Object> objArr = arrayPool.obtain();
                    // Keys and then values are copied into one pooled buffer sized for both
                    // halves.
                    int numItems = out.size;
                    objArr.c(numItems * 2);
                    objArr.a(out.keys, numItems); // Fast array copy
                    objArr.a(out.values, numItems);

                    os.writeInt(numItems);
                    os.writeByte(kType);
                    os.writeByte(vType);
                    // Slot i is paired with slot numItems + i, so each key is written right before
                    // its value. With two entries the stream holds the count 2, both type bytes,
                    // then k0, v0, k1, v1.
                    for(i = 0; i < numItems; ++i) {
                        writeObject(objArr.a[i], os);
                        writeObject(objArr.a[numItems + i], os);
                    }
                    arrayPool.free(objArr);
                }
            },
            new Serializer<byte[]>(byte[].class) {
                // Length as an int, then the raw bytes; readFully fills the whole array or fails.
                @Override public byte[] readValue(SerialReader is) throws IOException {
                    byte[] out = new byte[readLength(is)];
                    is.readFully(out);
                    return out;
                }
                @Override public void writeValue(byte[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    os.write(out);
                }
            },
            new Serializer<boolean[]>(boolean[].class) {
                // This and the primitive array serializers below all share one layout: an int
                // length read through readLength, then each element with the matching fixed-size
                // read or write.
                @Override public boolean[] readValue(SerialReader is) throws IOException {
                    boolean[] out = new boolean[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = is.readBoolean();
                    return out;
                }
                @Override public void writeValue(boolean[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        os.writeBoolean(out[i]);
                }
            },
            new Serializer<char[]>(char[].class) {
                @Override public char[] readValue(SerialReader is) throws IOException {
                    char[] out = new char[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = is.readChar();
                    return out;
                }
                @Override public void writeValue(char[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        os.writeChar(out[i]);
                }
            },
            new Serializer<int[]>(int[].class) {
                @Override public int[] readValue(SerialReader is) throws IOException {
                    int[] out = new int[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = is.readInt();
                    return out;
                }
                @Override public void writeValue(int[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        os.writeInt(out[i]);
                }
            },
            new Serializer<short[]>(short[].class) {
                @Override public short[] readValue(SerialReader is) throws IOException {
                    short[] out = new short[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = is.readShort();
                    return out;
                }
                @Override public void writeValue(short[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        os.writeShort(out[i]);
                }
            },
            new Serializer<float[]>(float[].class) {
                @Override public float[] readValue(SerialReader is) throws IOException {
                    float[] out = new float[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = is.readFloat();
                    return out;
                }
                @Override public void writeValue(float[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        os.writeFloat(out[i]);
                }
            },
            new Serializer<long[]>(long[].class) {
                @Override public long[] readValue(SerialReader is) throws IOException {
                    long[] out = new long[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = is.readLong();
                    return out;
                }
                @Override public void writeValue(long[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        os.writeLong(out[i]);
                }
            },
            new Serializer<double[]>(double[].class) {
                @Override public double[] readValue(SerialReader is) throws IOException {
                    double[] out = new double[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = is.readDouble();
                    return out;
                }
                @Override public void writeValue(double[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        os.writeDouble(out[i]);
                }
            },
            new Serializer<String[]>(String[].class) {
                // Elements go through writeObject and readObject, so each one carries its own type
                // byte and null elements survive as INDEX_NULL.
                @Override public String[] readValue(SerialReader is) throws IOException {
                    String[] out = new String[readLength(is)];
                    for(int i = 0; i < out.length; ++i)
                        out[i] = (String)readObject(is);
                    return out;
                }
                @Override public void writeValue(String[] out, SerialWriter os) throws IOException {
                    os.writeInt(out.length);
                    for(int i = 0; i < out.length; ++i)
                        writeObject(out[i], os);
                }
            },
            new Serializer<ProtectedInt>(ProtectedInt.class) {
                // Only the int from getValue is stored; reading builds a new ProtectedInt from it.
                @Override public ProtectedInt readValue(SerialReader is) throws IOException {
                    return new ProtectedInt(is.readInt());
                }
                @Override public void writeValue(ProtectedInt out, SerialWriter os) throws IOException {
                    os.writeInt(out.getValue());
                }
            },
            new Serializer<Class>(Class.class) {
                // Stored as the class name and resolved again through ReflectUtil.forName on read.
                @Override public Class readValue(SerialReader is) throws IOException {
                    return ReflectUtil.forName(is.readUTF());
                }
                @Override public void writeValue(Class out, SerialWriter os) throws IOException {
                    os.writeUTF(out.getName());
                }
            },
            hashMapSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
            unsupportedSerializer,
    };

    /**
     * Encodes one Java type. writeObject writes the schema index byte and then calls writeValue
     * for the body; readObject consumes that byte and calls readValue, so readValue must consume
     * exactly the bytes writeValue produced, or every later value is misread.
     */
    public static abstract class Serializer<T> {
        /**
         * Matched by identity against an object's runtime class, so a subclass does not match its
         * parent's serializer.
         */
        public final Class<T> type;
        /**
         * When present, holds every value of this type seen so far in the current stream, in
         * first-seen order; writer and reader must add entries in the same order for reference
         * slots to line up.
         */
        public final UniqueList<T> refTable;

        /**
         * Without flags there is no reference table, so every occurrence of a value is written out
         * in full.
         */
        public Serializer(Class<T> type) {
            this.type = type;
            this.refTable = null;
        }

        /** A non-zero flags value keeps a reference table, so repeated objects are written once. */
        public Serializer(Class<T> type, byte flags) {
            this.type = type;
            this.refTable = flags != 0 ? new UniqueList<T>() : null;
        }

        public abstract Object readValue(SerialReader is) throws IOException;
        public abstract void writeValue(T out, SerialWriter os) throws IOException;

        /**
         * Used when reading a TYPE_ARRAY value to allocate an array whose element type is this
         * serializer's type.
         */
        public Object[] newArray(int length) {
            return ArrayOps.newArray(type, length);
        }
    }

    // Instance-based serialization

    private static final String DEFAULT_CRYPT_KEY = "";

    // Per object
    protected int version = 0;
    /**
     * writeTo uses the last filled slot before the first empty one, and readFrom dispatches to
     * whichever slot index the stream header names, after checking it is in range and filled.
     */
    VersionedSerializer[] serializers = new VersionedSerializer[3];
    protected String cryptKey;

    /**
     * Return fixed values in this class; they are non-final, so subclasses can override them.
     */
    public boolean isVersioned() {
        return false;
    }
    public boolean isKeyed() {
        return false;
    }
    /**
     * Holds the version last read by readFrom or written by writeTo on this instance.
     */
    public final int getVersion() {
        return version;
    }
    public String getCryptKey() {
        return null;
    }

    public void reset() { }

    /**
     * Starts with DEFAULT_CRYPT_KEY; setCryptKey can change it before a read or write.
     */
    public SerializeHelper() {
        this(DEFAULT_CRYPT_KEY);
    }
    private SerializeHelper(String cryptKey) {
        this.cryptKey = cryptKey;
    }

    // Read or Write -----------------------------------------------------------------------------

    public final void setCryptKey(String key) {
        cryptKey = key;
    }

    /**
     * Header is two ints, serializer index then version, the same order writeTo writes. The XOR
     * wrapper is applied only when cryptKey is non-empty by StringUtils.isEmpty, and the read must
     * use the same key as the write.
     */
    public final void readFrom(InputStream is) throws IOException {
        boolean isCrypted = !StringUtils.isEmpty((CharSequence) cryptKey);
        try {
            if(isCrypted)
                is = new XorInputStream(is, cryptKey);
            SerialReader os = new SerialReader(is);
            int index = os.count = os.readInt();
            version = os.readInt();
            // A header index outside serializers or pointing at an empty slot fails with
            // IOException before any body is read.
            if(index < 0 || index >= serializers.length || serializers[index] == null)
                throw new IOException("Unknown serializer index: " + index);
            serializers[index].read(os);
        } finally {
            // The finally block closes the stream, or its XOR wrapper, whether the read succeeded
            // or threw, so callers cannot go on using it afterwards.
            FileAccess.getInstance();
            FileAccess.closeQuietly(is);
        }
    }

    /**
     * Writes the same two-int header readFrom expects, then the body through the chosen
     * serializer; the stream is closed in finally.
     */
    public final void writeTo(OutputStream os) throws IOException {
        boolean isCrpyted = !StringUtils.isEmpty((CharSequence) cryptKey);
        try {
            if(isCrpyted)
                os = new XorOutputStream(os, cryptKey);
            SerialWriter bos = new SerialWriter(os);
            // Index of the last serializer before the first empty slot
            int index = 0;
            // Counts filled slots and steps back one at the first empty slot. With three slots
            // holding A, B and null, index goes 1, 2, then back to 1 at the null, so B is chosen;
            // with A, null, null it ends at 0.
            for(int i = 0, length = serializers.length; i < length; ++i) {
                if(serializers[i] == null) {
                    --index;
                    break;
                }
                ++index;
            }
            // When every slot is filled the loop never breaks, leaving index equal to the length;
            // this picks the last slot instead.
            if(index == serializers.length)
                index = serializers.length - 1;
            bos.writeInt(index);
            // Each write stores a version one higher than this instance held, so a helper that
            // read version 4 writes version 5.
            ++version; // Update version
            bos.writeInt(version);
            serializers[index].write(bos);
        } finally {
            FileAccess.getInstance();
            FileAccess.closeQuietly(os);
        }
    }

    @Override
    public String toString() {
        // Reports only whether a key is set and never the key itself.
        StringBuilder sb = new StringBuilder();
        sb.append("SerializeHelper ")
            .append("cryptKeyEists="  ).append(!StringUtils.isEmpty((CharSequence) cryptKey))
            .append("]");
        return sb.toString();
    }

    /** Returns false if the object's type cannot be written. */
    public static boolean writeObject(Object object, SerialWriter os) throws IOException {
        // Null needs no schema entry: a single INDEX_NULL byte, which readObject turns back into
        // null.
        if(object == null) {
            os.writeByte(INDEX_NULL);
        } else {
            Serializer[] schema = os.schema;
            Class type = object.getClass();

            // Exact class match first; only when the class itself has no serializer are the array
            // and enum fallbacks tried.
            int index = findSerializerIndex(type, schema);
            if(index >= 0) {
                writeWithSerializer(object, os, schema[index], index);
            } else {
                if(type.isArray()) {
                    Class componentType = type.getComponentType();
                    int componentIndex = findSerializerIndex(componentType, schema);
                    // Layout: TYPE_ARRAY, component index byte, element count as a short, then
                    // each element as its own tagged value or INDEX_NULL; the reader takes the
                    // count as unsigned, so 0 to 65535 elements.
                    if(componentIndex >= 0) { // Normal arrays
                        os.writeByte(TYPE_ARRAY);
                        Object[] array = (Object[])object;

                        os.writeByte(componentIndex); // Write type info
                        os.writeShort(array.length);
                        Serializer<Object> serializer = schema[componentIndex];
                        for(int i = 0, length = array.length; i < length; ++i)
                            if(array[i] == null)
                                os.writeByte(INDEX_NULL);
                            else
                                writeWithSerializer(array[i], os, serializer, componentIndex);
                        return true;
                    } else if(componentType.isEnum()) {
                        os.writeByte(TYPE_ANYTIME_ENUM);
                        Enum[] enums = (Enum[])object;
                        os.writeUTF(enums.getClass().getComponentType().getName());
                        os.writeShort(enums.length);
                        for(int i = 0, length = enums.length; i < length; ++i)
                            os.writeShort(enums[i].ordinal());
                        return true;
                    }
                }
                // A single enum not in the schema is sent by class name and ordinal, so the reader
                // needs no schema entry for it.
                if(type.isEnum()) {
                    os.writeByte(TYPE_GENERAL_ENUM);
                    os.writeUTF(object.getClass().getName());
                    os.writeShort(((Enum)object).ordinal());
                } else {
                    // Nothing has been written on this path, so the caller can handle the
                    // unwritable value without the stream being left half-written.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rejecting a negative length turns a bad count into an IOException before any array or map is
     * sized with it.
     */
    private static int readLength(SerialReader is) throws IOException {
        int length = is.readInt();
        if(length < 0)
            throw new IOException("Invalid length: " + length);
        return length;
    }

    /**
     * Index bytes come from the stream, so every schema lookup while reading goes through this
     * bounds check.
     */
    private static Serializer schemaAt(Serializer[] schema, int index) throws IOException {
        if(index < 0 || index >= schema.length)
            throw new IOException("Invalid type index: " + index);
        return schema[index];
    }

    /**
     * Searching from the end means that if a class appears twice in the schema, the higher index
     * is used; comparison is by identity, so a subclass instance finds no entry.
     */
    private static int findSerializerIndex(Class<? extends Object> type, Serializer[] schema) {
        // Find last index
        for(int i = schema.length - 1; i >= 0; --i)
            if(schema[i].type == type)
                return i;
        return -1;
    }

    /**
     * With a reference table, the code treats a non-negative addUnique result as the object's
     * existing slot and writes only INDEX_REFERENCE, the schema index and that slot as a short.
     * Otherwise the object has just been added, so the full value follows, and the reader adds it
     * at the same position.
     */
    private static void writeWithSerializer(Object object, SerialWriter os,
            Serializer<Object> serializer, int index) throws IOException {
        UniqueList<Object> refTable = serializer.refTable;
        if(refTable != null) {
            int refIndex = refTable.addUnique(object);
            if(refIndex >= 0) { // Write a reference instead of the value
                os.writeByte(INDEX_REFERENCE);
                os.writeByte(index);
                os.writeShort(refIndex);
            } else {
                os.writeByte(index);
                serializer.writeValue(object, os);
            }
        } else {
            os.writeByte(index);
            serializer.writeValue(object, os);
        }
    }

    /**
     * Reads one tagged value: the first byte is either one of the negative markers or a schema
     * index, and the rest is read according to that byte.
     */
    public static Object readObject(SerialReader is) throws IOException {
        Object object = null;
        Serializer[] schema = is.schema;
        int typeIndex = is.readByte();

        switch(typeIndex) {
        case INDEX_NULL:
            break;
        case TYPE_ARRAY: {
                // Elements are read through readObject one by one, since each was written with its
                // own tag or INDEX_NULL.
                int index = is.readByte();
                int length = is.readShort() & 0xffff;
                Object[] array = schemaAt(schema, index).newArray(length);
                object = array;

                for(int i = 0; i < length; ++i) { // null-able element
                    array[i] = readObject(is);
                }
            } break;
        case TYPE_OBJECT:
        // Both markers are followed by a schema index byte and a short slot number into that
        // serializer's reference table; a serializer without a table, or a negative slot, fails
        // with IOException.
        case INDEX_REFERENCE: {
                int index = is.readByte();
                UniqueList refList = schemaAt(is.schema, index).refTable;
                int refIndex = is.readShort();
                if(refList == null || refIndex < 0)
                    throw new IOException("Invalid reference: " + index + ", " + refIndex);

                object = refList.get(refIndex);
            } break;
        case TYPE_GENERAL_ENUM: {
                // Any exception while reading the name and ordinal or resolving them is printed,
                // and the result stays null instead of being thrown.
                try {
                    String enumName = is.readUTF();
                    short enumIndex = is.readShort();

                    Class clazz = ReflectUtil.forName(enumName);
                    object = clazz.getEnumConstants()[enumIndex];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
        case TYPE_ANYTIME_ENUM: {
                // The class must resolve and be an enum; each ordinal is checked against
                // getEnumConstants before use, so a stale or corrupt ordinal fails with
                // IOException rather than an index error.
                Class enumClass = ReflectUtil.forName(is.readUTF());
                if(enumClass == null || !enumClass.isEnum())
                    throw new IOException("Not an enum type: " + enumClass);
                Enum[] enums = (Enum[]) ArrayOps.newArray(enumClass, is.readShort() & 0xffff);
                object = enums;

                Enum[] constants = (Enum[]) enumClass.getEnumConstants();
                for(int i = 0; i < enums.length; ++i) {
                    int ordinal = is.readShort();
                    if(ordinal < 0 || ordinal >= constants.length)
                        throw new IOException("Invalid enum ordinal: " + ordinal);
                    enums[i] = constants[ordinal];
                }
            } break;
        default: {
                // A plain schema index: the serializer at that slot reads the body.
                Serializer<Object> serializer = schemaAt(schema, typeIndex);
                // Remember the value for later references, under the index the writer gave it
                // before its contents (which may hold values of the same type)
                int refIndex = serializer.refTable != null ? serializer.refTable.reserve() : -1;
                // If readValue throws, the reserved slot is never filled.
                object = serializer.readValue(is);
                if(refIndex >= 0)
                    serializer.refTable.set(refIndex, object);
            } break;
        }
        return object;
    }

}
