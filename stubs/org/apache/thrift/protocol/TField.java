// Stand-in for Apache Thrift's TField (field header), with both the plain and the obfuscated field names.
package org.apache.thrift.protocol;

public class TField {
	public final String a, name;
	public final byte b, type;
	public final short c, id;

	public TField(String name, byte type, short id) {
		this.a = this.name = name;
		this.b = this.type = type;
		this.c = this.id = id;
	}
}
