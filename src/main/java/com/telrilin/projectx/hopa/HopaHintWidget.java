/*
 * Builds a hint display from a tinted "base-main>hint-bg" background image and an empty image
 * centered on it, both packed after building. showHint, reached directly or through a(Object),
 * passes the text to the base class and the label, then calls helpers on both actors.
 */
package com.telrilin.projectx.hopa;

import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.p;

public final class HopaHintWidget extends p {
	
	public e hintBackground;
	public e hintLabel;

	public HopaHintWidget() {
		ActorBuilders.ActorBuilder builder = ActorBuilders.imageNamedIn(this, "base-main>hint-bg").tint();
		builder.packAfter = true;
		hintBackground = (e) builder.setDebug(false).build();
		builder = ActorBuilders.emptyImage(this).alignRelative(hintBackground, CreateHelper.Align.CENTER);
		builder.packAfter = true;
		hintLabel = (e) builder.build();
	}

	@Override
	public final void a(Object key) {
		// A key that is not a String fails here with a ClassCastException.
		showHint((String) key);
	}
	
	public final void showHint(String text) {
		super.a(text);
		hintLabel.b(text);
		m.b(true, hintBackground);
		m.f(hintLabel);
	}
	
	@Override
	public final void i(float delta) {
		m.a(delta, hintBackground);
	}
}
