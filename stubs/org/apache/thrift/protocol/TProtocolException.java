// Stand-in for Apache Thrift's TProtocolException (malformed or incomplete data).
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public class TProtocolException extends TException {
	/** type: 0 unknown, 1 invalid data, 2 negative size, 4 bad version, 6 depth limit. */
	public TProtocolException(String message, byte type) {
		super(message);
	}
}
