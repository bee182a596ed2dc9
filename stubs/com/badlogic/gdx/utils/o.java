// Stand-in for libGDX's utils.IntArray (obfuscated o): field a = items, b = size; a(value) adds.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class o {
	public int[] a;
	public int b;

	public o() { this(16); }
	public o(int capacity) { a = new int[capacity]; }

	/** add */
	public void a(int value) {
		if (b == a.length) a = Arrays.copyOf(a, Math.max(8, (int) (b * 1.75f)));
		a[b++] = value;
	}

	@Override public String toString() { return Arrays.toString(Arrays.copyOf(a, b)); }
}
