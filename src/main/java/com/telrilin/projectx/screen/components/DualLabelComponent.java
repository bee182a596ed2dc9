/*
 * A deprecated group with two public labels: setImage gives the icon string to topLabel and
 * setText gives the text to bottomLabel, and both then pass this group to ActorBuilders.of. Its
 * draw override is empty, so nothing of this group or its labels is drawn through it.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.builder.TextSetter;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.g;

@Deprecated
public final class DualLabelComponent extends c implements ImageSetter, TextSetter {

	public com.badlogic.gdx.scenes.scene2d.ui.e topLabel, bottomLabel;

	@Override
	public final void setImage(String icon) {
		topLabel.b(icon);
		ActorBuilders.of((g) this);
	}

	@Override
	public final void setText(String text) {
		bottomLabel.b(text);
		// Only setText makes this CreateHelper call with the bottom label, before the same
		// ActorBuilders.of call that setImage makes.
		CreateHelper.c(this, bottomLabel);
		ActorBuilders.of((g) this);
	}

	// draws nothing
	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
	}
}
