// Stand-in for Apache Thrift's TApplicationException: an error reply (message kind 3), read from its struct.
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.g;

public class TApplicationException extends TException {
	/** 0 unknown, 1 unknown method, ... 4 bad sequence id, 5 missing result, ... 9 invalid protocol. */
	private final int type;

	public TApplicationException(int type, String message) {
		super(message);
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/** read: the struct of field 1 (message) and field 2 (type); the message end follows nothing. */
	public static TApplicationException a(g iprot) throws TException {
		String message = null;
		int type = 0;
		iprot.e();
		while (true) {
			org.apache.thrift.protocol.c field = iprot.g();
			if (field.b == 0) {
				break;
			}
			if (field.c == 1 && field.b == 11) {
				message = iprot.q();
			} else if (field.c == 2 && field.b == 8) {
				type = iprot.n();
			} else {
				org.apache.thrift.protocol.i.a(iprot, field.b);
			}
		}
		iprot.f();
		return new TApplicationException(type, message);
	}

	public static TApplicationException read(TProtocol iprot) throws TException {
		return a(iprot);
	}
}
