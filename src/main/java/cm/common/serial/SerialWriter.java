/*
 * Encodes values for SerialReader: writeVarInt packs an int into 1 to 5 bytes, and writeString
 * writes a varint tag (0 null, 1 empty, 2 table index, else char count plus 2) followed by the
 * index or the chars. writeObject and writeList pass each value to SerializeHelper, and
 * writeObject's schema holds only for that call.
 */
package cm.common.serial;

import cm.common.gdx.text.ArrayOps;
import cm.common.collect.UniqueList;
import com.badlogic.gdx.utils.Array;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Counterpart of SerialReader. writeString and writeVarInt define the byte layout that reader
 * expects.
 */
public final class SerialWriter extends DataOutputStream {
	SerializeHelper.Serializer[] schema = SerializeHelper.builtinSerializers;
	UniqueList<String> stringTable = null;
	protected OutputStream output;

	public SerialWriter(OutputStream output) {
		super(output);
		this.output = output;
	}

	public final void writeEnum(Enum e) throws IOException {
		// -1 marks null, which readEnum turns back into null.
		writeShort(e == null ? -1 : e.ordinal());
	}

	/* ---            writeObject()             --- */

	public final void writeObject(Object object, SerializeHelper.Serializer[] schema) throws IOException {
		SerializeHelper.Serializer[] old = this.schema;
		this.schema = schema;
		SerializeHelper.writeObject(object, this);
		this.schema = old;
	}

	public final void writeList(List<?> list) throws IOException {
		// Elements are copied into a pooled Array, which goes back to the pool once all are
		// written.
		Array array = SerializeHelper.arrayPool.obtain();
		ArrayOps.toArrayInto(list, array);
		int size = array.size;
		writeInt(size);
		for (int i = 0; i < size; i++) {
			SerializeHelper.writeObject(array.get(i), this);
		}
		SerializeHelper.arrayPool.free(array);
	}

	/* ---        write?() DataOutputStream        --- */

	public final int writeVarInt (int value) throws IOException {
		// Each step emits the low 7 bits, with the high bit set while higher bits remain; >>>
		// shifts in zeros, so negative values always take 5 bytes. E.g. 300 writes 0xAC, then
		// 0x02, and returns 2.
		if ((value >>> 7) == 0) {
			write((byte)value);
			return 1;
		}
		write((byte)((value & 0x7F) | 0x80));
		if ((value >>> 14) == 0) {
			write((byte)(value >>> 7));
			return 2;
		}
		write((byte)(value >>> 7 | 0x80));
		if ((value >>> 21) == 0) {
			write((byte)(value >>> 14));
			return 3;
		}
		write((byte)(value >>> 14 | 0x80));
		if ((value >>> 28) == 0) {
			write((byte)(value >>> 21));
			return 4;
		}
		write((byte)(value >>> 21 | 0x80));
		write((byte)(value >>> 28));
		return 5;
	}

	public final void writeString(String s) throws IOException {
		// handle nulls and empty Strings
		if (s == null) {
			write(0);
			return;
		}
		int charCount = s.length();
		if (charCount == 0) {
			writeByte(1);
			return;
		}

		// check if string is in string table
		UniqueList<String> stringTable = this.stringTable;
		if (stringTable != null) {
			// A non-negative id is sent as tag 2 plus the index instead of the chars; otherwise
			// the literal follows.
			int id = stringTable.addUnique(s);
			if (id >= 0) {
				writeVarInt(2);
				writeVarInt(id);
				return;
			}
		}

		// write the char count, offset by 2
		writeVarInt(charCount + 2);

		// try to write ASCII first
		int i = 0;
		for (; i < charCount; i++) {
			char charAt = s.charAt(i);
			if (charAt > 0x7F) {
				break;
			}
			write((byte)charAt);
		}

		// write any remaining chars as UTF-8
		if (i < charCount) {
			// Chars up to 0x7F take one byte, up to 0x7FF two, others three; e.g. "héllo" writes
			// 7, 'h', 0xC3 0xA9 for é, then 'l', 'l', 'o'.
			for (; i < charCount; i++) {
				char c = s.charAt(i);
				if (c <= 0x007F) {
					write((byte)c);
				}
				else if (c > 0x07FF) {
					write((byte)(0xE0 | ((c >> 12) & 0x0F)));
					write((byte)(0x80 | ((c >> 6) & 0x3F)));
					write((byte)(0x80 | ((c >> 0) & 0x3F)));
				}
				else {
					write((byte)(0xC0 | ((c >> 6) & 0x1F)));
					write((byte)(0x80 | ((c >> 0) & 0x3F)));
				}
			}
		}
	}
}
