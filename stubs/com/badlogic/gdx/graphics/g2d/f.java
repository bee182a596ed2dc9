// Stand-in for libGDX's NinePatch (obfuscated g2d.f): a region split into nine by left, right, top and
// bottom widths; draws nothing. a the texture, b the region, c-f the splits, g/h the total size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class f {
	public final Texture a;
	public final t b;
	public final int c, d, e, f;
	public final float g, h;

	public f(t region, int left, int right, int top, int bottom) {
		a = region.w;
		b = region;
		c = left;
		d = right;
		e = top;
		f = bottom;
		g = region.B;
		h = region.C;
	}

	public f(t region) { this(region, 0, 0, 0, 0); }
}
