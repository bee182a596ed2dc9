// Stand-in for Thrift's TMap under its obfuscated name (key type a, value type b, size c).
package org.apache.thrift.protocol;

public class e extends TMap {
	public e(byte keyType, byte valueType, int size) {
		super(keyType, valueType, size);
	}
}
