// Stand-in for Thrift's TProtocolUtil under its obfuscated name: skips a value of the given wire type.
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

/**
 * Skips a value of any known wire type, recursing through structs and containers, but starts from
 * a fixed depth of 64, where Thrift's TProtocolUtil starts from a settable maximum whose default
 * is Integer.MAX_VALUE.
 */
public final class i {
	public static void a(g prot, byte type) throws TException {
		a(prot, type, 64);
	}

	private static void a(g prot, byte type, int depth) throws TException {
		if (depth <= 0) {
			throw new TProtocolException("Maximum skip depth exceeded", (byte) 6);
		}
		switch (type) {
			case TType.BOOL:
				prot.k();
				break;
			case TType.BYTE:
				prot.l();
				break;
			case TType.I16:
				prot.m();
				break;
			case TType.I32:
				prot.n();
				break;
			case TType.I64:
				prot.o();
				break;
			case TType.DOUBLE:
				prot.p();
				break;
			case TType.STRING:
				prot.r();
				break;
			case TType.STRUCT:
				prot.e();
				while (true) {
					c field = prot.g();
					if (field.b == TType.STOP) {
						break;
					}
					a(prot, field.b, depth - 1);
				}
				prot.f();
				break;
			case TType.MAP:
				e map = prot.h();
				for (int n = 0; n < map.c; n++) {
					a(prot, map.a, depth - 1);
					a(prot, map.b, depth - 1);
				}
				break;
			case TType.SET:
			case TType.LIST:
				d list = prot.i();
				for (int n = 0; n < list.b; n++) {
					a(prot, list.a, depth - 1);
				}
				break;
			default:
				throw new TProtocolException("Unrecognized type " + type, (byte) 1);
		}
	}
}
