// Stand-in for Apache Thrift's TType: the wire type codes.
package org.apache.thrift.protocol;

public final class TType {
	public static final byte STOP = 0, BOOL = 2, BYTE = 3, DOUBLE = 4, I16 = 6, I32 = 8, I64 = 10,
			STRING = 11, STRUCT = 12, MAP = 13, SET = 14, LIST = 15;
}
