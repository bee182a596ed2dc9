// Stand-in for libGDX's math.Interpolation as the project names it (obfuscated d), with the curves
// that the project uses. Each field is named as in the obfuscated build; the comment says the curve.
// a(progress) applies it.
package com.badlogic.gdx.math;

public abstract class d extends Interpolation {
	public float a(float a) { return apply(a); }

	private static final float PI = (float) Math.PI;

	private static d of(final java.util.function.DoubleUnaryOperator f) {
		return new d() {
			@Override public float apply(float a) { return (float) f.applyAsDouble(a); }
		};
	}

	/** in-out form of an ease-in curve */
	private static d inOut(final d in) {
		return of(a -> a <= 0.5 ? in.apply((float) a * 2) / 2 : 1 - in.apply((float) (1 - a) * 2) / 2);
	}

	/** ease-out form of an ease-in curve */
	private static d out(final d in) { return of(a -> 1 - in.apply((float) (1 - a))); }

	private static d pow(final int power) { return of(a -> Math.pow(a, power)); }

	/** exponential ease-in from 0 to 1, base value raised to power */
	private static d exp(final double value, final double power) {
		final double min = Math.pow(value, -power), scale = 1 / (1 - min);
		return of(a -> (Math.pow(value, power * (a - 1)) - min) * scale);
	}

	/** smooth */
	public static final d b = of(a -> a * a * (3 - 2 * a));
	/** fade */
	public static final d e = of(a -> a * a * a * (a * (a * 6 - 15) + 10));
	/** pow2In */
	public static final d g = pow(2);
	/** pow3In */
	public static final d l = pow(3);
	/** pow3Out */
	public static final d m = out(l);
	/** pow4 */
	public static final d p = inOut(pow(4));
	/** sine */
	public static final d v = of(a -> (1 - Math.cos(a * PI)) / 2);
	/** sineIn */
	public static final d w = of(a -> 1 - Math.cos(a * PI / 2));
	/** sineOut */
	public static final d x = of(a -> Math.sin(a * PI / 2));
	/** exp10In */
	public static final d z = exp(2, 10);
	/** exp10Out */
	public static final d A = out(z);
	/** exp5In */
	public static final d C = exp(2, 5);
	/** exp5Out */
	public static final d D = out(C);
	/** circleIn */
	public static final d F = of(a -> 1 - Math.sqrt(1 - a * a));
	/** circle */
	public static final d E = inOut(F);
	/** circleOut */
	public static final d G = out(F);
	/** elasticOut: overshoots and settles in damped waves */
	public static final d J = of(a -> a >= 1 ? 1 : 1 - Math.pow(2, -10 * a) * Math.cos(a * 7 * PI));
	/** swingIn: pulls back before going forward */
	public static final d L = of(a -> a * a * (3 * a - 2));
	/** swingOut: overshoots, then comes back */
	public static final d M = out(L);
	/** bounceOut: reaches the end and bounces on it, smaller each time */
	public static final d P = of(a -> {
		final double[] ends = { 0.5, 0.8, 0.95, 1.0 }, heights = { 1, 0.2, 0.05, 0.01 };
		double start = 0;
		for (int i = 0; i < ends.length; i++) {
			if (a <= ends[i]) {
				double t = (a - start) / (ends[i] - start);
				if (i == 0) return 1 - (1 - t) * (1 - t);
				return 1 - heights[i] * 4 * t * (1 - t);
			}
			start = ends[i];
		}
		return 1;
	});
}
