// Stand-in for libGDX's TextureRegionDrawable (obfuscated utils.q): a drawable (utils.c) of the texture
// region h (g2d.t, or an atlas region s.a), kept as given; no insets, the minimum size is the region's
// size in pixels; the renderer draws nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.t;

public class q extends c {
	public final t h;

	public q(t region) {
		h = region;
		f_3 = region.B;
		g = region.C;
	}
}
