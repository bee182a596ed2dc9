/*
 * Tutorial panel with the player's avatar and a message, made by the tutorialText() supplier from
 * the base.actor.tutorial resource. setup puts the SocialApi player avatar into avatar_holder,
 * facing left, and accept and setText both write the "text" child. showAnimated and hideAnimated
 * each pass one list of actions to a(this, ...), and the hide list ends with the caller's
 * callback.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.TextSetter;
import cm.common.gdx.builder.TextSink;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.model.player.CustomizationApi;

public class TutorialTextPanel extends NamedGroup<Object> implements TextSink, TextSetter {
	public static Callbacks.Supplier<TutorialTextPanel> tutorialText () {
		return AppCore.getService(PopupManager.class).loadResource("base.actor.tutorial", "tutorialText");
	}

	@Override
	public final void setup() {
		super.setup();
		((CharacterView2) findActor("avatar_holder")).setPartner(AppCore.getService(SocialApi.class).getPlayerAvatar(), CustomizationApi.ViewDirection.LEFT);
		com.badlogic.gdx.scenes.scene2d.m.f(this);
	}

	@Override
	public final void accept(CharSequence text) {
		setText("text", text);
	}

	/** The message, as the actor builders' text(...) sets it. */
	@Override
	public final void setText(String text) {
		accept(text);
	}

	public final void showAnimated(float duration) {
		// duration feeds only one step; every other timing in the list is fixed at 0 or 0.1.
		a(
				this,
				com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0f, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(duration),
				com.badlogic.gdx.scenes.scene2d.a.b.a(true),
				com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0f, null),
				com.badlogic.gdx.scenes.scene2d.a.a.d(
						com.badlogic.gdx.scenes.scene2d.a.a.b(0.1f, com.badlogic.gdx.math.d.e),
						com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.1f, null)
				)
		);
	}

	public final void hideAnimated(Runnable callback) {
		a(
				this,
				com.badlogic.gdx.scenes.scene2d.a.a.d(
						com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.1f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0.1f, null)
				),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0f, null),
				com.badlogic.gdx.scenes.scene2d.a.a.a(false),
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.1f),
				com.badlogic.gdx.scenes.scene2d.a.a.a(callback)
		);
	}
}
