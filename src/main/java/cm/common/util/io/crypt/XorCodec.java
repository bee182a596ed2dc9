/*
 * Undoes one frame made by XorOutputStream in three steps. It reverses the chained XOR, reverses
 * the byte order, then reverses the chained XOR again. It returns the bytes before the trailing
 * key copy, or null when the frame is shorter than the key or that trailer does not match.
 */
package cm.common.util.io.crypt;

public final class XorCodec {

	/**
	 * Works on the first size bytes of buffer in place, and reuses decrypted only when its length
	 * already equals the payload size.
	 */
	public static byte[] decrypt(String secretKey, byte[] buffer, int size, byte[] decrypted) {
		byte[] pass = secretKey.getBytes();
		if (size < pass.length) {
			return null;
		}
		byte p;
		byte k = pass[0];
		// Each byte is XORed with the previous encrypted byte, and the first with key byte 0,
		// which inverts the writer's feedback chain.
		for (int i = 0; i < size; ++i) {
			p = buffer[i];
			buffer[i] = (byte) (k ^ buffer[i]);
			k = p;
		}

		// reversing array
		for (int i = 0; i < (size >> 1); ++i) {
			byte tmp = buffer[i];
			int j = size - i - 1;
			buffer[i] = buffer[j];
			buffer[j] = tmp;
		}

		// repeat previous xor
		k = pass[0];
		for (int i = 0; i < size; ++i) {
			p = buffer[i];
			buffer[i] = (byte) (k ^ buffer[i]);
			k = p;
		}

		// check that the block ends with the key
		int checkpos = size - pass.length;
		for (int i = 0; i < pass.length; ++i) {
			if (pass[i] != buffer[i + checkpos]) {
				return null;
			}
		}

		if (decrypted == null || decrypted.length != checkpos) {
			decrypted = new byte[checkpos];
		}

		System.arraycopy(buffer, 0, decrypted, 0, checkpos);

		return decrypted;
	}

}
