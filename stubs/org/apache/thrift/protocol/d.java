// Stand-in for Thrift's TList under its obfuscated name (element type a, size b).
package org.apache.thrift.protocol;

public class d extends TList {
	public d(byte elemType, int size) {
		super(elemType, size);
	}
}
