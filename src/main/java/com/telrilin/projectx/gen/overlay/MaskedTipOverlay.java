/*
 * Looks up a "mask" FadeOutActor and a "tip" child in setData and starts the mask at 1;
 * setMaskAlpha, getTipWidth and getTipHeight read those fields, so setData must run first.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.b;

public final class MaskedTipOverlay extends NamedGroup<Object> {
	private FadeOutActor maskActor;
	private b tipActor;

	public void setData(Object data) {
		super.setData(data);
		maskActor = (FadeOutActor) findActor("mask");
		tipActor = findActor("tip");
		setMaskAlpha(1);
	}

	public void setMaskAlpha(float alpha) {
		maskActor.setScale(alpha);
	}

	public float getTipWidth() {
		return tipActor.r_2 + r_2 + tipActor.t / 2.0f;
	}

	public float getTipHeight() {
		return tipActor.s_2 + s_2 + tipActor.u_2 / 2.0f;
	}
}
