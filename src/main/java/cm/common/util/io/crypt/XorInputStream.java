/*
 * Decrypting stream over frames written by XorOutputStream. Each frame is a two-byte big-endian
 * length followed by that many encrypted bytes. readChunk loads one frame and decodes it through
 * XorCodec into buffer. The read methods drain buffer and pull the next frame when the current one
 * is used up.
 */
package cm.common.util.io.crypt;

import java.io.IOException;
import java.io.InputStream;

public final class XorInputStream extends InputStream {

	protected final InputStream source;

	private int bufferSize;

	private int bufferPos;

	private byte[] chunk;

	private byte[] buffer;

	private String key;

	private int keyLength;

	private int chunkLength;

	public XorInputStream(InputStream decorated, String secretKey) {
		source = decorated;
		key = secretKey;
		keyLength = key.getBytes().length;
		bufferSize = keyLength * 10;
		// Fits the largest frame the writer emits: ten key lengths of payload plus the key
		// trailer.
		chunk = new byte[bufferSize + keyLength];
	}

	private boolean readChunk() throws IOException {
		// two-byte big-endian chunk length, -1 at end of stream
		int b1 = source.read();
		int b2 = source.read();
		chunkLength = b1 != -1 && b2 != -1 ? ((b1 << 8) + b2) & 0xFFFF : -1;
		if (chunkLength >= 0) {
			int read = source.read(chunk, 0, chunkLength);
			while (read >= 0 && read < chunkLength) {
				int r = source.read(chunk, read, chunkLength - read);
				if (r < 0) {
					break;
				}
				read += r;
			}
			if (read >= 0) {

				// A frame cut short by end of stream raises an exception rather than giving
				// partial data.
				if (chunkLength > read) {
					chunkLength = read;
					throw new RuntimeException("XorCryptInputStream: read size is smaller");
				}

				// buffer holds the payload without the key trailer, so its length, not
				// chunkLength, bounds what can be read.
				buffer = XorCodec.decrypt(key, chunk, chunkLength, buffer);
				bufferPos = 0;
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int read(byte[] target, int targetOffset, int length) throws IOException {
		return readInto(target, targetOffset, length);
	}

	private int readInto(byte[] target, int targetOffset, int length) throws IOException {
		int read = 0;
		// On the first call chunkLength is 0, so readChunk runs before the null buffer is touched.
		// With 20 bytes left and a 25-byte request, it copies 20, loads the next frame, then
		// copies 5.
		while ((bufferPos < chunkLength && bufferPos < buffer.length) || readChunk()) {
			int r = Math.min(length, buffer.length - bufferPos);

			if (target != null) {
				System.arraycopy(buffer, bufferPos, target, targetOffset, r);
			}

			bufferPos += r;
			targetOffset += r;
			length -= r;
			read += r;
			if (length <= 0) {
				return read;
			}
		}

		// Gives -1 only when nothing was copied and no frame remains.
		return read > 0 ? read : -1;
	}

	@Override
	public int read() throws IOException {
		return (((bufferPos < chunkLength && bufferPos < buffer.length) || readChunk()) && buffer.length > 0 ? buffer[bufferPos++] & 0xFF : -1);
	}

	@Override
	public long skip(long amount) throws IOException {
		// Decrypts and discards through readInto with a null target. The count is capped at
		// Integer.MAX_VALUE, and 0 is returned at end of stream.
		return Math.max(readInto(null, 0, (int) Math.min(amount, Integer.MAX_VALUE)), 0);
	}

	@Override
	public void close() throws IOException {
		source.close();
	}

}
