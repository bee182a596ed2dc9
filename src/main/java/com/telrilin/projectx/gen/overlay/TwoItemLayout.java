/*
 * Lays out one or two LanguageItem rows inside an 850 by 136 container. b(Object, Object) casts
 * both arguments and forwards them to setItems. setItems puts two items at the left and right
 * edges with mirrored offsets computed from 50.0F, or centers a lone first item when the second is
 * null.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;

public final class TwoItemLayout extends com.badlogic.gdx.scenes.scene2d.ui.o {
	/**
	 * The container is created invisible, and setItems aligns the items against it.
	 */
	private com.badlogic.gdx.scenes.scene2d.ui.d container =
	ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d()).color(0xFF000020).visible(false).size(850, 136).center().done();
	
	@Override
	public final void b(Object first, Object second) {
		setItems((LanguageItem) first, (LanguageItem) second);
	}
	
	// two items are placed left and right, a single one is centered
	public final void setItems(LanguageItem first, LanguageItem second) {
		super.b(first, second);
		com.badlogic.gdx.scenes.scene2d.m.a((com.badlogic.gdx.scenes.scene2d.ui.a) this, first, second);
		if (second != null) {
			CreateHelper.a(first, container, CreateHelper.Align.CENTER_LEFT, com.badlogic.gdx.scenes.scene2d.m.c(50.0F), 0.0F);
			// The right offset is the negated left offset, so both items sit the same distance in
			// from their edges.
			CreateHelper.a(second, container, CreateHelper.Align.CENTER_RIGHT, -com.badlogic.gdx.scenes.scene2d.m.c(50.0F), 0.0F);
		} else
			CreateHelper.a(first, container, CreateHelper.Align.CENTER);
	}
}
