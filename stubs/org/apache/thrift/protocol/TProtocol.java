// Stand-in for Apache Thrift's TProtocol: the plain-named members, each the same operation as its obfuscated twin in g.
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

/**
 * Forwards each plain-named call to its twin in g as a final method; in Apache Thrift these
 * methods are abstract and each protocol overrides them.
 */
public abstract class TProtocol extends g {
	protected TProtocol(org.apache.thrift.transport.b trans) {
		super(trans);
	}

	public final org.apache.thrift.transport.b getTransport() {
		return s();
	}

	public final void writeMessageBegin(TMessage message) throws TException {
		a(message);
	}

	public final void writeFieldBegin(TField field) throws TException {
		a(field);
	}

	public final void writeFieldStop() throws TException {
		c();
	}

	public final void writeStructEnd() throws TException {
		b();
	}

	public final void writeString(String v) throws TException {
		a(v);
	}

	public final TMessage readMessageBegin() throws TException {
		return d();
	}

	public final void readStructBegin() throws TException {
		e();
	}

	public final void readStructEnd() throws TException {
		f();
	}

	public final TField readFieldBegin() throws TException {
		return g();
	}

	public final TMap readMapBegin() throws TException {
		return h();
	}

	public final TList readListBegin() throws TException {
		return i();
	}

	public final boolean readBool() throws TException {
		return k();
	}

	public final int readI32() throws TException {
		return n();
	}

	public final long readI64() throws TException {
		return o();
	}

	public final String readString() throws TException {
		return q();
	}
}
