/*
 * Touch-disabled hint that plays the tutorial-to-continue animation centred in the group and shows
 * a tap-to-skip line. The line uses the click wording on desktop or WebGL and the tap wording
 * elsewhere.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.animation.AnimationFactory;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.AnimationActor;

public final class TutorialHintGroup extends NamedGroup<Object> {
	AnimationActor tutorialIcon = ActorBuilders.ofIn(this,
			AnimationFactory.create("base.actor.tutorial-to-continue")).fillParent().center().build();

	public TutorialHintGroup() {
		showPopup("animation");
		a(Touchable.disabled);

		// hint text depends on the input kind of the platform
		String text = Localization.getString("base",
				GdxPlatform.isDesktopOrWebGL() ? "m.pp.click" : "m.pp.tap");
		setText("tap_to_skip", Localization.format("base", "mg.radio-interception.tap-to-skip", text));
	}
}
