// Stand-in for libGDX's AssetDescriptor (obfuscated a.b): an asset's name, type and loader parameters,
// as loaders return them for their dependencies. Made from a file handle (d), it loads that file.
package com.badlogic.gdx.a;

public class b<T> {
	public final String a;
	public final Class<T> b;
	public final e c;
	public com.badlogic.gdx.c.a d;

	public b(String fileName, Class<T> type) { this(fileName, type, null); }

	public b(String fileName, Class<T> type, e params) {
		a = fileName.replace('\\', '/');
		b = type;
		c = params;
	}

	public b(com.badlogic.gdx.c.a file, Class<T> type, e params) {
		this(file.i(), type, params);
		d = file;
	}

	@Override public String toString() { return a + ", " + b.getName(); }
}
