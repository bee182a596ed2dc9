// Stand-in for Apache Thrift's TProtocolException (malformed or incomplete data).
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public class TProtocolException extends TException {
	/** 0 unknown, 1 invalid data, 2 negative size, 3 size limit, 4 bad version. */
	private final byte type;

	public TProtocolException(String message, byte type) {
		super(message);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
