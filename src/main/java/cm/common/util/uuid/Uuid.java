/*
 * Builds a random version-4 UUID string with Math.random. It puts dashes at 8, 13, 18 and 23 and
 * '4' at 14, and index 19 gets 8, 9, A or B.
 */
package cm.common.util.uuid;

public final class Uuid {
	private static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

	public static String generate() {
		char[] chars = new char[36];
		chars[8] = chars[13] = chars[18] = chars[23] = '-';
		chars[14] = '4';
		for (int i = 0; i < 36; i++) {
			if (chars[i] == 0) {
				int r = (int) (Math.random() * 16);
				chars[i] = ALPHABET[(i == 19) ? (r & 0x03) | 8 : r & 0x0f];
			}
		}
		return new String(chars);
	}
}
