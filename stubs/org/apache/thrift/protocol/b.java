// Stand-in for Apache Thrift's TBinaryProtocol (strict framing, big-endian), with its factory as b.a.
package org.apache.thrift.protocol;

import java.nio.charset.StandardCharsets;

import org.apache.thrift.TException;

/**
 * Writes strict binary headers and reads them back, but has no strict-read switch, unlike Thrift's
 * TBinaryProtocol and its factory, which take strictRead and strictWrite settings.
 */
public class b extends TProtocol {
	private static final int VERSION_1 = 0x80010000;
	private static final int VERSION_MASK = 0xffff0000;
	private final byte[] buf = new byte[8];

	/** Factory: a binary protocol over a transport. */
	public static class a {
		public TProtocol a(org.apache.thrift.transport.b trans) {
			return new b(trans);
		}
	}

	public b(org.apache.thrift.transport.b trans) {
		super(trans);
	}

	@Override
	public void a(TMessage message) throws TException {
		a(VERSION_1 | (message.type & 0xff));
		a(message.name);
		a(message.seqid);
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
	}

	@Override
	public void a(TField field) throws TException {
		a(field.type);
		a(field.id);
	}

	@Override
	public void c() throws TException {
		a(TType.STOP);
	}

	@Override
	public void a(TMap map) throws TException {
		a(map.keyType);
		a(map.valueType);
		a(map.size);
	}

	@Override
	public void a(TList list) throws TException {
		a(list.elemType);
		a(list.size);
	}

	@Override
	public void a(boolean v) throws TException {
		a(v ? (byte) 1 : (byte) 0);
	}

	@Override
	public void a(byte v) throws TException {
		buf[0] = v;
		trans.write(buf, 0, 1);
	}

	@Override
	public void a(short v) throws TException {
		put(v, 2);
	}

	@Override
	public void a(int v) throws TException {
		put(v, 4);
	}

	@Override
	public void a(long v) throws TException {
		put(v, 8);
	}

	@Override
	public void a(double v) throws TException {
		a(Double.doubleToLongBits(v));
	}

	@Override
	public void a(String v) throws TException {
		a(v.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void a(byte[] v) throws TException {
		a(v.length);
		trans.write(v, 0, v.length);
	}

	private void put(long v, int n) throws TException {
		for (int k = n - 1; k >= 0; k--) {
			buf[k] = (byte) v;
			v >>= 8;
		}
		trans.write(buf, 0, n);
	}

	private long take(int n) throws TException {
		trans.readAll(buf, 0, n);
		long v = 0;
		for (int k = 0; k < n; k++) {
			v = (v << 8) | (buf[k] & 0xff);
		}
		return v;
	}

	/**
	 * A header whose first word is not negative is rejected here as a bad version; Thrift's
	 * TBinaryProtocol, when strict reading is off (its default), reads it as the older unversioned
	 * header.
	 */
	@Override
	public f d() throws TException {
		int size = n();
		if (size >= 0 || (size & VERSION_MASK) != VERSION_1) {
			throw new TProtocolException("Bad version in readMessageBegin", (byte) 4);
		}
		return new f(q(), (byte) (size & 0xff), n());
	}

	@Override
	public void e() {
	}

	@Override
	public void f() {
	}

	@Override
	public c g() throws TException {
		byte type = l();
		return new c("", type, type == TType.STOP ? 0 : m());
	}

	@Override
	public e h() throws TException {
		return new e(l(), l(), size());
	}

	@Override
	public d i() throws TException {
		return new d(l(), size());
	}

	@Override
	public boolean k() throws TException {
		return l() == 1;
	}

	@Override
	public byte l() throws TException {
		return (byte) take(1);
	}

	@Override
	public short m() throws TException {
		return (short) take(2);
	}

	@Override
	public int n() throws TException {
		return (int) take(4);
	}

	@Override
	public long o() throws TException {
		return take(8);
	}

	@Override
	public double p() throws TException {
		return Double.longBitsToDouble(o());
	}

	@Override
	public String q() throws TException {
		return new String(r(), StandardCharsets.UTF_8);
	}

	@Override
	public byte[] r() throws TException {
		byte[] data = new byte[size()];
		trans.readAll(data, 0, data.length);
		return data;
	}

	private int size() throws TException {
		int size = n();
		if (size < 0) {
			throw new TProtocolException("Negative length: " + size, (byte) 2);
		}
		return size;
	}
}
