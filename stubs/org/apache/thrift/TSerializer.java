// Stand-in for Apache Thrift's TSerializer: holds the protocol factory it is built with (the project calls nothing else on it).
package org.apache.thrift;

public class TSerializer {
	final org.apache.thrift.protocol.b.a factory;

	public TSerializer(org.apache.thrift.protocol.b.a factory) {
		this.factory = factory;
	}
}
