// Stand-in for Apache Thrift's TMessage (call header), with both the plain and the obfuscated field names.
package org.apache.thrift.protocol;

public class TMessage {
	public final String a, name;
	/** 1 call, 2 reply, 3 exception. */
	public final byte b, type;
	public final int c, seqid;

	public TMessage(String name, byte type, int seqid) {
		this.a = this.name = name;
		this.b = this.type = type;
		this.c = this.seqid = seqid;
	}
}
