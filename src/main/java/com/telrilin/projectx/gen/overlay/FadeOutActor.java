/*
 * Stores one minus the given scale, clamped to 0–1, in a, and reports a as its weight.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Weighted;
import cm.common.util.MathUtils;

public class FadeOutActor extends com.badlogic.gdx.scenes.scene2d.ui.w implements Weighted, ScaleSetter {

	@Override
	public final void setScale(float scale) {
		scale = 1 - scale;
		a = MathUtils.clampFloatBetween(scale, 0, 1);
		// Scale 0.25 gives a = 0.75 and weight 0.75, with E * 0.75 as the first argument.
		I.a(E * scale, F * C);
	}

	@Override
	public final float getWeight() {
		return a;
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		if (u_2 > 0) {
			super.a(batch, parentAlpha);
		}
	}
}
