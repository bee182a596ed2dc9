/*
 * Decodes the byte layout SerialWriter produces: readVarInt and readString handle the
 * variable-length formats, and DataInputStream supplies the fixed-width primitives. readObject and
 * readList hand this reader to SerializeHelper. When stringTable is set, each literal string read
 * is added to it in the writer's order, so later table references resolve.
 */
package cm.common.serial;

import cm.common.collect.UniqueList;
import cm.common.util.array.ArrayUtils;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads values written by SerialWriter. schema holds the serializers used by readObject(), and
 * stringTable, when set, lets repeated strings be read back by index.
 */
public final class SerialReader extends DataInputStream {
	public int count;
	SerializeHelper.Serializer[] schema = SerializeHelper.builtinSerializers;
	private char[] charBuffer = new char[32];
	UniqueList<String> stringTable = null;

	public SerialReader (InputStream input) {
		super(input);
	}

	public SerialReader (InputStream input, SerializeHelper.Serializer[] commonSerializers, SerializeHelper.Serializer... genericSerializers) {
		this(input, (SerializeHelper.Serializer[]) ArrayUtils.concat(new SerializeHelper.Serializer[commonSerializers.length + 1], commonSerializers, genericSerializers));
	}

	private SerialReader (InputStream input, SerializeHelper.Serializer[] schema) {
		this(input);
		this.schema = schema;
	}

	public final <T extends Enum<T>> T readEnum(T[] values) throws IOException {
		// A negative short stands for null, matching writeEnum's -1; any other value indexes
		// values.
		short value = readShort();
		return value >= 0 ? values[value] : null;
	}

	/* ---            readObject()                 --- */

	public final Object readObject() throws IOException {
		return readObject(schema);
	}

	public final Object readObject(SerializeHelper.Serializer[] schema) throws IOException {
		SerializeHelper.Serializer[] old = this.schema;
		// Swapping schema in and restoring the old one lets a nested read use other serializers
		// without changing what later reads see.
		this.schema = schema;
		Object obj = SerializeHelper.readObject(this);
		this.schema = old;
		return obj;
	}

	public final ArrayList readList() throws IOException {
		int length = readInt();
		if (length < 0) {
			throw new IOException("Invalid list length: " + length);
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < length; i++) {
			list.add(readObject());
		}
		return list;
	}

	/* ---         read?() DataInputStream         --- */

	public final int readVarInt () throws IOException {
		int b = read();
		// Each byte holds 7 value bits, low group first, and a set high bit means another byte
		// follows, five at most; e.g. 0xAC 0x02 gives 44 | 2 << 7 = 300.
		int result = b & 0x7F;
		if ((b & 0x80) != 0) {
			b = read();
			result |= (b & 0x7F) << 7;
			if ((b & 0x80) != 0) {
				b = read();
				result |= (b & 0x7F) << 14;
				if ((b & 0x80) != 0) {
					b = read();
					result |= (b & 0x7F) << 21;
					if ((b & 0x80) != 0) {
						b = read();
						result |= (b & 0x7F) << 28;
					}
				}
			}
		}
		return result;
	}

	/** Reads a string written by {@link SerialWriter#writeString(String)}: 0 is null, 1 is empty,
	 * 2 is followed by a string table index, anything else is the char count plus 2. */
	public final String readString() throws IOException {
		String result;

		int utflen = readVarInt();
		switch (utflen) {
			case 0:
				result = null;
				break;
			case 1:
				result = "";
				break;
			case 2:
				result = stringTable.get(readVarInt());
				break;
			default:
				// From here utflen counts chars, not bytes, because count rises once per decoded
				// char however many bytes it used.
				utflen -= 2;
				char[] chars = charBuffer;

				int c, c2, c3;
				int count = 0;
				int strlen = 0;
				while (count < utflen) {
					c = read();
					if (c < 0) {
						throw new EOFException();
					}
					if (strlen == chars.length) {
						// The buffer doubles but never past utflen; e.g. for 40 chars the 32-char
						// buffer becomes 40 at the 33rd char, and it stays in charBuffer for later
						// calls.
						charBuffer = chars = Arrays.copyOf(chars, (int) Math.min((long) utflen, chars.length * 2L));
					}
					// The lead byte's top four bits choose the width: 0xC0 to 0xDF begin two
					// bytes, 0xE0 to 0xEF three, anything else is one byte.
					switch (c >> 4) {
						case -1:
							throw new EOFException();
						case 12:
						case 13:
							count++;
							c2 = read();
							chars[strlen++] = (char) ((c & 0x1F) << 6 | c2 & 0x3F);
							break;
						case 14:
							count++;
							c2 = read();
							c3 = read();
							chars[strlen++] = (char) ((c & 0x0F) << 12 | (c2 & 0x3F) << 6 | c3 & 0x3F);
							break;
						default:
							count++;
							chars[strlen++] = (char) c;
							break;
					}
				}
				result = new String(chars, 0, strlen);
				// Adding each literal keeps indices in step with the writer's table, so a later
				// tag 2 names the same string.
				if (stringTable != null) {
					stringTable.addUnique(result);
				}
		}
		return result;
	}
}
