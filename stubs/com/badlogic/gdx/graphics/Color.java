// Stand-in for libGDX's graphics.Color: an RGBA colour with float components 0..1, the named
// constants the project uses, set(Color) and set(int rgba8888).
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1), BLACK = new Color(0, 0, 0, 1),
		RED = new Color(0xff0000ff), GREEN = new Color(0x00ff00ff), BLUE = new Color(0x0000ffff),
		YELLOW = new Color(0xffff00ff), ORANGE = new Color(0xffa500ff), GRAY = new Color(0x7f7f7fff),
		SKY = new Color(0x87ceebff), NAVY = new Color(0x000080ff), GOLD = new Color(0xffd700ff),
		DARK_GRAY = new Color(0x3f3f3fff), CLEAR = new Color(0, 0, 0, 0);

	public float r, g, b, a;

	public Color() {}

	public Color(Color c) { set(c); }

	/** From a packed RGBA8888 int. */
	public Color(int rgba8888) { set(rgba8888); }

	public Color(float r, float g, float b, float a) { set(r, g, b, a); }

	public Color set(Color c) { return set(c.r, c.g, c.b, c.a); }

	/**
	 * Unlike libGDX, whose set clamps each component to 0..1, this stub stores values as given, so
	 * mul or the float constructor can leave components outside 0..1.
	 */
	public Color set(float r, float g, float b, float a) {
		this.r = r; this.g = g; this.b = b; this.a = a;
		return this;
	}

	public Color set(int rgba8888) {
		return set((rgba8888 >>> 24) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f,
			((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
	}

	public Color mul(float r, float g, float b, float a) { return set(this.r * r, this.g * g, this.b * b, this.a * a); }

	@Override public boolean equals(Object o) {
		if (!(o instanceof Color)) return false;
		Color c = (Color)o;
		return r == c.r && g == c.g && b == c.b && a == c.a;
	}

	@Override public int hashCode() {
		return Float.floatToIntBits(r) * 31 * 31 * 31 + Float.floatToIntBits(g) * 31 * 31 + Float.floatToIntBits(b) * 31 + Float.floatToIntBits(a);
	}

	@Override public String toString() {
		return String.format("%02x%02x%02x%02x", (int)(r * 255), (int)(g * 255), (int)(b * 255), (int)(a * 255));
	}
}
