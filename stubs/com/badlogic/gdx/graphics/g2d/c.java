// Stand-in for libGDX's DistanceFieldFont (obfuscated g2d.c): a BitmapFont drawn with a distance-field
// shader (a). a(scale) sets the font's scale, a(e, f) keeps the two smoothing values the loader passes.
package com.badlogic.gdx.graphics.g2d;

public class c extends BitmapFont {
	public com.badlogic.gdx.graphics.glutils.p a;
	public float e, f;

	public c(BitmapFont.a data, com.badlogic.gdx.utils.a_2<t> regions) { super(data, regions, true); }

	public void a(float scale) {
		getData().o = scale;
		getData().p = scale;
	}

	public void a(float e, float f) {
		this.e = e;
		this.f = f;
	}
}
