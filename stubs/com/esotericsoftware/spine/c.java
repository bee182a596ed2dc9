// Stand-in for Spine's BoneData (obfuscated c): b name, c parent, d length, e/f x and y, g rotation,
// h/i scale x and y, in the skeleton's setup pose.
package com.esotericsoftware.spine;

public class c {
	public final int a;
	public final String b;
	public final c c;
	public float d, e, f, g, h = 1, i = 1;

	public c(int index, String name, c parent) {
		a = index;
		b = name;
		c = parent;
	}

	@Override public String toString() { return b; }
}
