// Stand-in for Spine's EventData (obfuscated e): a name, with the default b int, c float and d string
// that its events carry.
package com.esotericsoftware.spine;

public class e {
	public final String a;
	public int b;
	public float c;
	public String d;

	public e(String name) { a = name; }

	@Override public String toString() { return a; }
}
