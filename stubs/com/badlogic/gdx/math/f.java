// Stand-in for libGDX's math.MathUtils as the project calls it (obfuscated f): a(radians) sine,
// a(start, end) a random float between them, b(range) a random int from 0 to range inclusive,
// c(a, b) whether two floats are equal within a rounding error.
package com.badlogic.gdx.math;

import java.util.Random;

public final class f {
	public static final float FLOAT_ROUNDING_ERROR = 0.000001f;
	public static Random random = new Random();

	private f() {}

	public static float a(float radians) { return (float) Math.sin(radians); }

	public static float a(float start, float end) { return start + random.nextFloat() * (end - start); }

	public static int b(int range) { return random.nextInt(range + 1); }

	public static boolean c(float a, float b) { return Math.abs(a - b) <= FLOAT_ROUNDING_ERROR; }
}
