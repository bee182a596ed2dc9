// Stand-in for libGDX's math.Polygon (obfuscated h): local vertices as x,y pairs (field a), placed by
// position (b, c), origin (d, e), rotation in degrees (f_3) and scale. a(vertices) sets them, a() gives
// them transformed, b(x, y) sets the position, a(x, y) the origin, d(sx, sy) the scale, a(degrees)
// rotates, c(x, y) translates, e(x, y) tells whether the point is inside.
package com.badlogic.gdx.math;

public class h {
	public float[] a;
	public float b, c, d, e, f_3;
	private float scaleX = 1, scaleY = 1;
	private float[] transformed;
	private boolean dirty = true;

	public h() { a = new float[0]; }
	public h(float[] vertices) { a(vertices); }

	public void a(float[] vertices) {
		if (vertices.length < 6) throw new IllegalArgumentException("polygons must contain at least 3 points.");
		a = vertices;
		dirty = true;
	}

	public float[] a() {
		if (!dirty) return transformed;
		dirty = false;
		if (transformed == null || transformed.length != a.length) transformed = new float[a.length];
		double r = Math.toRadians(f_3);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		for (int i = 0; i < a.length; i += 2) {
			float x = (a[i] - d) * scaleX, y = (a[i + 1] - e) * scaleY;
			if (f_3 != 0) {
				float ox = x;
				x = cos * x - sin * y;
				y = sin * ox + cos * y;
			}
			transformed[i] = b + x + d;
			transformed[i + 1] = c + y + e;
		}
		return transformed;
	}

	public void b(float x, float y) { b = x; c = y; dirty = true; }
	public void a(float originX, float originY) { d = originX; e = originY; dirty = true; }
	public void d(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; dirty = true; }
	public void a(float degrees) { f_3 += degrees; dirty = true; }
	public void c(float x, float y) { b += x; c += y; dirty = true; }

	/** Whether the point is inside the transformed polygon (even-odd rule). */
	public boolean e(float x, float y) {
		float[] v = a();
		boolean inside = false;
		for (int i = 0, j = v.length - 2; i < v.length; j = i, i += 2) {
			float xi = v[i], yi = v[i + 1], xj = v[j], yj = v[j + 1];
			if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) inside = !inside;
		}
		return inside;
	}
}
