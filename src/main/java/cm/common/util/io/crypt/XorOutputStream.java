/*
 * Encrypting stream that collects bytes in a buffer of ten key lengths. Whenever the buffer fills,
 * and on close, it writes one frame: a two-byte big-endian length, then the payload and a copy of
 * the key, chain-XORed, reversed and chain-XORed again. XorInputStream reads these frames back.
 */
package cm.common.util.io.crypt;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class XorOutputStream extends OutputStream implements Closeable {
	public final OutputStream out;

	private final String key;

	private final int keyLength;

	private final int bufferSize;

	private int bufferPos;

	private byte[] encoded;

	private byte[] buffer;

	public XorOutputStream(OutputStream decorated, String secretKey) {
		out = decorated;
		key = secretKey;
		keyLength = key.getBytes().length;
		bufferSize = keyLength * 10;
		buffer = new byte[bufferSize];
		// The frame length must fit the two-byte header. A 3000-byte key gives 33000 and is
		// rejected.
		if (bufferSize + keyLength >= Short.MAX_VALUE) {
			throw new RuntimeException("Key is too long.");
		}
	}

	/**
	 * Only this single-byte write is overridden, so array writes pass through it one byte at a
	 * time.
	 */
	@Override
	public void write(int b) throws IOException {
		buffer[bufferPos++] = (byte) b;
		if (bufferPos >= bufferSize) {
			flushBlock();
		}
	}

	private void flushBlock() throws IOException {
		byte[] pass = key.getBytes();
		int size = bufferPos + pass.length;
		if (encoded == null || encoded.length != size) {
			encoded = new byte[size];
		}
		byte p;
		byte k = pass[0];
		// Each encrypted byte feeds the next XOR, starting from key byte 0.
		for (int i = 0; i < bufferPos; ++i) {
			encoded[i] = (byte) (k ^ buffer[i]);
			p = encoded[i];
			k = p;
		}
		// The appended key lets the reader check each frame after decoding.
		for (int i = 0; i < pass.length; ++i) {
			encoded[i + bufferPos] = (byte) (k ^ pass[i]);
			p = encoded[i + bufferPos];
			k = p;
		}

		// reverse array
		for (int i = 0; i < (size >> 1); ++i) {
			byte tmp = encoded[i];
			encoded[i] = encoded[size - i - 1];
			encoded[size - i - 1] = tmp;
		}

		// repeat previous xor
		k = pass[0];
		for (int i = 0; i < size; ++i) {
			encoded[i] = (byte) (k ^ encoded[i]);
			p = encoded[i];
			k = p;
		}

		// write length and block
		size = encoded.length;
		out.write((size >>> 8) & 0xFF);
		out.write((size) & 0xFF);
		out.write(encoded);

		bufferPos = 0;

	}

	@Override
	public void close() throws IOException {
		// Always writes a frame, so an empty buffer still produces a key-only frame.
		flushBlock();
		flush();
		out.close();
		buffer = null;
		encoded = null;
	}

}
