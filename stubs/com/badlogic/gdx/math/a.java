// Stand-in for libGDX's math.Bezier (obfuscated a) for 2D points: field a holds the 2 to 4 control
// points, a(points) sets them; a line, a quadratic or a cubic curve.
package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.a_2;

public class a<T extends Vector2> implements g<T> {
	public final a_2<T> a = new a_2<>();

	public a() {}

	@SafeVarargs
	public final a<T> a(T... points) {
		if (points.length < 2 || points.length > 4) throw new IllegalArgumentException("Only first, second and third degree Bezier curves are supported.");
		a.d();
		for (T p : points) a.a(p);
		return this;
	}

	@Override public T a(T out, float t) {
		int n = a.b;
		float u = 1 - t;
		float x, y;
		if (n == 2) {
			x = u * a.a(0).x + t * a.a(1).x;
			y = u * a.a(0).y + t * a.a(1).y;
		} else if (n == 3) {
			x = u * u * a.a(0).x + 2 * u * t * a.a(1).x + t * t * a.a(2).x;
			y = u * u * a.a(0).y + 2 * u * t * a.a(1).y + t * t * a.a(2).y;
		} else {
			float b0 = u * u * u, b1 = 3 * u * u * t, b2 = 3 * u * t * t, b3 = t * t * t;
			x = b0 * a.a(0).x + b1 * a.a(1).x + b2 * a.a(2).x + b3 * a.a(3).x;
			y = b0 * a.a(0).y + b1 * a.a(1).y + b2 * a.a(2).y + b3 * a.a(3).y;
		}
		out.set(x, y);
		return out;
	}

	/** The length, summed over 100 straight pieces. */
	@Override public float a() {
		Vector2 prev = new Vector2(), next = new Vector2();
		a((T) prev, 0);
		float length = 0;
		for (int i = 1; i <= 100; i++) {
			a((T) next, i / 100f);
			length += prev.dst(next);
			prev.set(next);
		}
		return length;
	}
}
