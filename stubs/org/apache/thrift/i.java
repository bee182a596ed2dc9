// Stand-in for the base class of Thrift's generated structs (obfuscated name): read bridging between the two
// protocol types the structs are written against, and the nested-value check their validate methods call.
package org.apache.thrift;

import java.util.Collection;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.g;

public abstract class i {
	/** read; each struct overrides this one or a(TProtocol). Every protocol is a TProtocol. */
	public void a(g iprot) throws TException {
		a((TProtocol) iprot);
	}

	public void a(TProtocol iprot) throws TException {
		a((g) iprot);
	}

	/** validate: throws when a required field is unset. */
	public abstract void a() throws TProtocolException;

	/** Validates a set field's value: nested structs, and the structs inside lists and maps. */
	protected static void a(Object value, String name) throws TProtocolException {
		if (value instanceof i) {
			((i) value).a();
		} else if (value instanceof Collection) {
			for (Object o : (Collection<?>) value) {
				a(o, name);
			}
		} else if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				a(e.getKey(), name);
				a(e.getValue(), name);
			}
		}
	}
}
