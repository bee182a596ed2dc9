/*
 * Two-sided fill bar. setScale takes a value from -1 to 1 and gives the left or right fill a size
 * of fillPadding plus slideRange × |scale|. accept writes upper-cased text to the title. setup
 * must run first, because slideRange and startX come from the fill actors.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;

public final class ProgressSlider extends NamedGroup<Object> implements cm.common.gdx.builder.ScaleSetter, cm.common.gdx.builder.TextSink {
	float slideRange = -1;
	/** base width of the visible fill **/
	float fillPadding = com.badlogic.gdx.scenes.scene2d.m.c(50.0F);
	f titleLabel;
	e fillLeft, fillRight;
	/** save start position for left image **/
	float startX;

	@Override public void setup() {
		super.setup();
		titleLabel = (f) findActor("title");
		fillLeft = (e) findActor("fill_left");
		fillRight = (e) findActor("fill_right");
		slideRange = Math.max(fillLeft.t, fillRight.t) - fillPadding;
		startX = fillLeft.r_2;
	}

	/** -1 - 1 range, negative means move left **/
	@Override
	public void setScale(float scale) {
		// For example, with slideRange 200, fillPadding 50 and scale -0.5, the offset is 100, so
		// fillLeft gets 150 and startX + 100.
		float offset = slideRange * Math.abs(scale);
		boolean left = scale < 0;
		fillLeft.b(left);
		fillRight.b(!left);
		if (left) {
			// fillPadding + offset;
			fillLeft.e(fillPadding + offset);
			// start position + range - offset;
			fillLeft.c(startX + slideRange - offset);
		} else {
			fillRight.e(fillPadding + offset);
		}
	}

	@Override
	public void accept(CharSequence text) {
		// text must not be null, since toString is called on it.
		titleLabel.a(text.toString().toUpperCase());
	}
}
