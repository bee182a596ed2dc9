// Stand-in for Apache Thrift's TException (base of every Thrift error).
package org.apache.thrift;

public class TException extends Exception {
	public TException(String message) {
		super(message);
	}

	public TException(Throwable cause) {
		super(cause);
	}
}
