// Stand-in for Thrift's TField under its obfuscated name (name a, type b, id c).
package org.apache.thrift.protocol;

public class c extends TField {
	public c(String name, byte type, short id) {
		super(name, type, id);
	}
}
