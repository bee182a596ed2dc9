/*
 * Decodes standard Base64 text from a Reader into bytes on an OutputStream, four characters at a
 * time, and returns the number of bytes written. The constructor builds a table from character
 * code to 6-bit value, with -1 for characters outside the alphabet.
 */
package cm.common.util.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Arrays;

public final class Base64Decoder {
	private char[] alphabet = null;
	private int[] decodeTable = null;

	public Base64Decoder() {
		String map = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		alphabet = new char[64];
		for (int i = 0; i < 64; ++i) {
			alphabet[i] = map.charAt(i);
		}

		int maxIdx = 0;
		for (int i = 0; i < 64; ++i) {
			if (map.charAt(i) > maxIdx) {
				maxIdx = map.charAt(i);
			}
		}

		// The table is sized by the highest alphabet character, 'z', so it covers codes 0 to 122.
		decodeTable = new int[maxIdx + 1];
		Arrays.fill(decodeTable, -1);
		for (int i = 0; i < 64; ++i) {
			decodeTable[map.charAt(i)] = i;
		}

	}

	private int lookupValue(char c) {
		int idx = decodeTable[c];
		// Line breaks and spaces also map to -1, so input must hold no whitespace.
		if (idx < 0) {
			throw new RuntimeException("invalid base64 character: " + c);
		}
		return idx;
	}

	/**
	 * Fills buf unless the stream ends; it returns -1 only when nothing was read, so a trailing
	 * group of fewer than four characters comes back as a short count.
	 */
	private static int readBlock(Reader source, char[] buf) throws IOException {
		int total = 0;
		while (total < buf.length) {
			int n = source.read(buf, total, buf.length - total);
			if (n == -1) {
				return total == 0 ? -1 : total;
			}
			total += n;
		}
		return total;
	}

	public final long decode(Reader source, OutputStream target) throws IOException {
		char[] xc = new char[4];
		byte[] xo = new byte[3];
		int srlen;
		long written = 0;
		while ((srlen = readBlock(source, xc)) != -1) {
			if (srlen != 4) {
				throw new RuntimeException("Invalid source padding");
			} else {
				int xlen = 3;
				int v0 = lookupValue(xc[0]);
				int v1 = lookupValue(xc[1]);

				// For "TWFu", T=19 and W=22 give (19<<2)+(22>>4)=77 ('M'), then F=5 gives 96+1=97
				// ('a'), then u=46 gives 64+46=110 ('n').
				xo[0] = (byte) ((v0 << 2) + (v1 >> 4));

				// "=" in the third position yields one byte. "=" only in the fourth yields two.
				if (xc[2] != '=') {
					int v2 = lookupValue(xc[2]);

					xo[1] = (byte) (((v1 << 4) & 0xf0) + (v2 >> 2));

					if (xc[3] != '=') {
						int v3 = lookupValue(xc[3]);

						xo[2] = (byte) (((v2 << 6) & 0xc0) + v3);
					} else {
						xlen = 2;
					}
				} else {
					xlen = 1;
				}

				target.write(xo, 0, xlen);

				written += xlen;
			}
		}
		return written;
	}
}
