// Stand-in for libGDX's math.Vector2: a mutable 2D vector whose operations change it and return it.
// X and Y are shared scratch vectors as the project uses them.
package com.badlogic.gdx.math;

public class Vector2 {
	public static final Vector2 X = new Vector2(1, 0), Y = new Vector2(0, 1);

	public float x, y;

	public Vector2() {}
	public Vector2(float x, float y) { this.x = x; this.y = y; }
	public Vector2(Vector2 v) { this(v.x, v.y); }

	public Vector2 cpy() { return new Vector2(this); }
	public Vector2 set(float x, float y) { this.x = x; this.y = y; return this; }
	public Vector2 set(Vector2 v) { return set(v.x, v.y); }
	public Vector2 setZero() { return set(0, 0); }
	public Vector2 setZero_2() { return setZero(); }
	public Vector2 add(float x, float y) { return set(this.x + x, this.y + y); }
	public Vector2 add(Vector2 v) { return add(v.x, v.y); }
	public Vector2 sub(float x, float y) { return set(this.x - x, this.y - y); }
	public Vector2 sub(Vector2 v) { return sub(v.x, v.y); }
	public Vector2 scl(float s) { return set(x * s, y * s); }
	public Vector2 scl(float sx, float sy) { return set(x * sx, y * sy); }
	public float len() { return (float) Math.sqrt(x * x + y * y); }
	public float len2() { return x * x + y * y; }
	public float dst(Vector2 v) { return (float) Math.hypot(v.x - x, v.y - y); }
	public float dst(float x, float y) { return (float) Math.hypot(x - this.x, y - this.y); }
	public float dot(Vector2 v) { return x * v.x + y * v.y; }

	public Vector2 nor() {
		float len = len();
		return len == 0 ? this : set(x / len, y / len);
	}

	public Vector2 setLength(float length) {
		float len = len();
		return len == 0 ? this : scl(length / len);
	}
	public Vector2 setLength_2(float length) { return setLength(length); }

	/** the angle from the x axis in degrees, 0 to 360 */
	public float angle() {
		float angle = (float) Math.toDegrees(Math.atan2(y, x));
		return angle < 0 ? angle + 360 : angle;
	}

	/** rotate by degrees, counter-clockwise */
	public Vector2 rotate(float degrees) {
		double r = Math.toRadians(degrees), cos = Math.cos(r), sin = Math.sin(r);
		return set((float) (x * cos - y * sin), (float) (x * sin + y * cos));
	}
	/** points it at degrees from the x axis, keeping its length */
	public Vector2 setAngle(float degrees) { return set(len(), 0).rotate(degrees); }

	@Override public boolean equals(Object o) {
		return o instanceof Vector2 && ((Vector2) o).x == x && ((Vector2) o).y == y;
	}
	@Override public int hashCode() { return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y); }
	@Override public String toString() { return "(" + x + "," + y + ")"; }
	/** The distance between two points. */
	public static float dst(float x1, float y1, float x2, float y2) { return (float) Math.hypot(x2 - x1, y2 - y1); }
}
