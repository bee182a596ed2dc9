/*
 * Tutorial text panel whose footer is either a line of text or a continue button, plus a callback
 * that runs on the next hide. showContinueText and showContinueButton each show one of
 * continue_text and btn_continue and hide the other, so the latest call decides which one is on
 * screen.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.PopupManager;

public class ContinueTutorialPanel extends TutorialTextPanel {
	public static Callbacks.Supplier<TutorialTextPanel> tutorialButton() {
		return AppCore.getService(PopupManager.class).loadResource("base.actor.tutorial", "tutorialGreenButton");
	}

	public final ContinueTutorialPanel showContinueText(CharSequence text) {
		setText("continue_text", text);
		showChild("continue_text");
		hideChild("btn_continue");
		return this;
	}

	public final void showContinueButton(CharSequence textID, com.badlogic.gdx.scenes.scene2d.f l) {
		CompositeTextGroup button = (CompositeTextGroup) findActor("btn_continue");
		button.accept(textID);
		button.b(true);
		button.k();
		button.a(l);
		hideChild("continue_text");
	}

	/** The panel's message. */
	public final void setText(CharSequence text) { accept(text); }

	/** The continue line under the message ("tap to continue", "tap to open"). */
	public final void setLabelText(CharSequence text) { showContinueText(text); }

	/**
	 * Same call as setLabelText, so it also hides btn_continue.
	 */
	public final void setSubText(CharSequence text) { showContinueText(text); }

	private Runnable onHidden;

	/** Runs once, the next time the panel is hidden. */
	public final void setOnHidden(Runnable onHidden) { this.onHidden = onHidden; }

	@Override
	public void b(boolean visible) {
		super.b(visible);
		// onHidden is cleared before the callback runs, so it fires at most once, and a hide from
		// inside the callback does not run it again.
		Runnable callback = onHidden;
		if (!visible && callback != null) {
			onHidden = null;
			callback.run();
		}
	}
}
