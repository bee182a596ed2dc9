// Stand-in for Apache Thrift's TTransport under its obfuscated name: a byte stream; a() flushes (also as flush()).
package org.apache.thrift.transport;

public abstract class b {
	/** Reads up to len bytes; returns the count read, or -1 at the end. */
	public abstract int read(byte[] buf, int off, int len) throws TTransportException;

	public abstract void write(byte[] buf, int off, int len) throws TTransportException;

	/** flush: sends what was written. */
	public void a() throws TTransportException {
	}

	public final void flush() throws TTransportException {
		a();
	}

	public final void readAll(byte[] buf, int off, int len) throws TTransportException {
		while (len > 0) {
			int got = read(buf, off, len);
			if (got <= 0) {
				throw new TTransportException(TTransportException.END_OF_FILE, "Cannot read " + len + " more bytes");
			}
			off += got;
			len -= got;
		}
	}
}
