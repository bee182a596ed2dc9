// Stand-in for Apache Thrift's TDeserializer: fills a struct from bytes through the factory's protocol.
package org.apache.thrift;

import org.apache.thrift.transport.TMemoryBuffer;

public class TDeserializer {
	private final TMemoryBuffer trans = new TMemoryBuffer();
	private final org.apache.thrift.protocol.g prot;

	public TDeserializer(org.apache.thrift.protocol.b.a factory) {
		prot = factory.a(trans);
	}

	public void deserialize(TBase base, byte[] bytes) throws TException {
		trans.reset(bytes);
		try {
			base.a(prot);
		} finally {
			trans.reset(new byte[0]);
		}
	}
}
