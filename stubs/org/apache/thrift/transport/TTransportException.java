// Stand-in for Apache Thrift's TTransportException (I/O failure, with its kind).
package org.apache.thrift.transport;

import org.apache.thrift.TException;

public class TTransportException extends TException {
	public static final int UNKNOWN = 0, TIMED_OUT = 3, END_OF_FILE = 4;
	private final int type;

	public TTransportException(int type, String message) {
		super(message);
		this.type = type;
	}

	public TTransportException(int type, Throwable cause) {
		super(cause);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
