// Stand-in for Spine's Event (obfuscated d; Event is its plain name): a keyed event of an animation, fired
// when the animation's time passes e. a is its data; b, c and d its int, float and string values.
package com.esotericsoftware.spine;

public class d {
	public final e a;
	public int b;
	public float c;
	public String d;
	public final float e;

	public d(float time, e data) {
		e = time;
		a = data;
	}

	@Override public String toString() { return a.a; }
}
