// Stand-in for Apache Thrift's TMemoryBuffer: an in-memory transport; writes collect in getArray(), reads take the bytes given to reset.
package org.apache.thrift.transport;

import java.io.ByteArrayOutputStream;

public class TMemoryBuffer extends b {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private byte[] in = new byte[0];
	private int pos;

	/** Makes data the bytes left to read. */
	public void reset(byte[] data) {
		in = data;
		pos = 0;
	}

	@Override
	public int read(byte[] buf, int off, int len) {
		int n = Math.min(len, in.length - pos);
		if (n <= 0) {
			return -1;
		}
		System.arraycopy(in, pos, buf, off, n);
		pos += n;
		return n;
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		out.write(buf, off, len);
	}

	/** The bytes written so far. */
	public byte[] getArray() {
		return out.toByteArray();
	}
}
