// Stand-in for Apache Thrift's TStruct (struct name descriptor).
package org.apache.thrift.protocol;

public class TStruct {
	public final String a, name;

	public TStruct(String name) {
		this.a = this.name = name;
	}
}
