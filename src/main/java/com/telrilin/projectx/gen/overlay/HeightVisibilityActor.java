/*
 * Passes setScale straight to k, reports field i as its weight, and skips drawing while u_2 is not
 * positive.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Weighted;

public class HeightVisibilityActor extends com.badlogic.gdx.scenes.scene2d.ui.w implements Weighted, ScaleSetter {

	@Override
	public final void setScale(float scale) {
		k(scale);
	}

	@Override
	public final float getWeight() {
		return i;
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		if (u_2 > 0) {
			super.a(batch, parentAlpha);
		}
	}
}
