// Stand-in for Apache Thrift's TList (list header), with both the plain and the obfuscated field names.
package org.apache.thrift.protocol;

public class TList {
	public final byte a, elemType;
	public final int b, size;

	public TList(byte elemType, int size) {
		this.a = this.elemType = elemType;
		this.b = this.size = size;
	}
}
