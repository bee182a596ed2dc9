// Stand-in for Apache Thrift's TMap (map header), with both the plain and the obfuscated field names.
package org.apache.thrift.protocol;

public class TMap {
	public final byte a, keyType;
	public final byte b, valueType;
	public final int c, size;

	public TMap(byte keyType, byte valueType, int size) {
		this.a = this.keyType = keyType;
		this.b = this.valueType = valueType;
		this.c = this.size = size;
	}
}
