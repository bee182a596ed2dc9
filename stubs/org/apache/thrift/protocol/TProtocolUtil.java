// Stand-in for Apache Thrift's TProtocolUtil.
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public final class TProtocolUtil {
	public static void skip(g prot, byte type) throws TException {
		i.a(prot, type);
	}
}
