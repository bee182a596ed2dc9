// Stand-in for Thrift's TBaseHelper under its obfuscated name: hashing, binary compare and binary printing.
package org.apache.thrift;

public final class c {
	public static int a(long value) {
		return TBaseHelper.hashCode(value);
	}

	public static int a(double value) {
		return TBaseHelper.hashCode(value);
	}

	/** Compares two binaries: by length, then byte by byte. */
	public static int a(byte[] x, byte[] y) {
		if (x.length != y.length) {
			return x.length < y.length ? -1 : 1;
		}
		for (int n = 0; n < x.length; n++) {
			if (x[n] != y[n]) {
				return x[n] < y[n] ? -1 : 1;
			}
		}
		return 0;
	}

	/** Appends a binary as space-separated hex bytes, at most 128 of them. */
	public static void a(byte[] data, StringBuffer sb) {
		int n = Math.min(data.length, 128);
		for (int k = 0; k < n; k++) {
			if (k > 0) {
				sb.append(' ');
			}
			sb.append(String.format("%02X", data[k] & 0xFF));
		}
		if (data.length > 128) {
			sb.append(" ...");
		}
	}
}
