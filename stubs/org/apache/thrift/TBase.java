// Stand-in for Apache Thrift's TBase: a struct that fills itself from a protocol.
package org.apache.thrift;

import org.apache.thrift.protocol.g;

public interface TBase {
	/** read: fills the struct from the protocol. */
	void a(g iprot) throws TException;
}
