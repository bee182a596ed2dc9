// Stand-in for Thrift's TStruct under its obfuscated name.
package org.apache.thrift.protocol;

public class k extends TStruct {
	public k(String name) {
		super(name);
	}
}
