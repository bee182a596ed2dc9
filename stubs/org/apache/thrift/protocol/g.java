// Stand-in for Thrift's TProtocol under its obfuscated names, as the generated code calls it.
// Writes are all a(...) overloads; structBegin a(), structEnd b(), fieldStop c(). Reads are d() .. r().
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public abstract class g {
	protected final org.apache.thrift.transport.b trans;

	protected g(org.apache.thrift.transport.b trans) {
		this.trans = trans;
	}

	/** getTransport */
	public final org.apache.thrift.transport.b s() {
		return trans;
	}

	public abstract void a(TMessage message) throws TException;

	/** writeStructBegin */
	public abstract void a() throws TException;

	/** writeStructEnd */
	public abstract void b() throws TException;

	public abstract void a(TField field) throws TException;

	/** writeFieldStop */
	public abstract void c() throws TException;

	public abstract void a(TMap map) throws TException;

	public abstract void a(TList list) throws TException;

	public abstract void a(boolean v) throws TException;

	public abstract void a(byte v) throws TException;

	public abstract void a(short v) throws TException;

	public abstract void a(int v) throws TException;

	public abstract void a(long v) throws TException;

	public abstract void a(double v) throws TException;

	public abstract void a(String v) throws TException;

	public abstract void a(byte[] v) throws TException;

	/** readMessageBegin */
	public abstract f d() throws TException;

	/** readStructBegin */
	public abstract void e() throws TException;

	/** readStructEnd */
	public abstract void f() throws TException;

	/** readFieldBegin */
	public abstract c g() throws TException;

	/** readMapBegin */
	public abstract e h() throws TException;

	/** readListBegin */
	public abstract d i() throws TException;

	/** readBool */
	public abstract boolean k() throws TException;

	/** readByte */
	public abstract byte l() throws TException;

	/** readI16 */
	public abstract short m() throws TException;

	/** readI32 */
	public abstract int n() throws TException;

	/** readI64 */
	public abstract long o() throws TException;

	/** readDouble */
	public abstract double p() throws TException;

	/** readString */
	public abstract String q() throws TException;

	/** readBinary */
	public abstract byte[] r() throws TException;
}
