// Stand-in for Thrift's TMessage under its obfuscated name (name a, type b, sequence id c).
package org.apache.thrift.protocol;

public class f extends TMessage {
	public f(String name, byte type, int seqid) {
		super(name, type, seqid);
	}
}
