/*
 * Passes prefHeight times the scale to e in setScale, and draws only while t is positive.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ScaleSetter;

public class AutoHeightLabel extends com.badlogic.gdx.scenes.scene2d.ui.e implements ScaleSetter {

	private float prefHeight;
	private boolean sizeChanged;

	@Override
	public final void setScale(float scale) {
		sizeChanged = true;
		e(prefHeight * scale);
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		if (t > 0) {
			super.a(batch, parentAlpha);
		}
	}

	@Override
	protected final void s() {
		super.s();
		// Skipping the copy right after setScale keeps prefHeight at a value captured outside a
		// setScale call.
		if (!sizeChanged) {
			prefHeight = t;
		}
		sizeChanged = false;
	}
}
