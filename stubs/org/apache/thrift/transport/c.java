// Stand-in for Apache Thrift's TTransportFactory under its obfuscated name: a() hands out a transport.
package org.apache.thrift.transport;

public abstract class c {
	public abstract b a();
}
