// Stand-in for libGDX's math.Rectangle: fields c = x, d = y, e = width, f = height as the project
// names them; a and b are shared scratch rectangles. a(x, y, w, h) sets it, a(w, h) sets the size,
// a(other) tells whether they overlap.
package com.badlogic.gdx.math;

public class Rectangle {
	public static final Rectangle a = new Rectangle(), b = new Rectangle();

	public float c, d, e, f;

	public Rectangle() {}
	public Rectangle(float x, float y, float width, float height) { a(x, y, width, height); }

	public Rectangle a(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
		return this;
	}
	public Rectangle set(float x, float y, float width, float height) { return a(x, y, width, height); }

	public Rectangle a(float width, float height) {
		e = width;
		f = height;
		return this;
	}

	public boolean a(Rectangle r) { return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d; }

	public boolean contains(float x, float y) { return c <= x && c + e >= x && d <= y && d + f >= y; }

	@Override public String toString() { return "[" + c + "," + d + "," + e + "," + f + "]"; }
}
