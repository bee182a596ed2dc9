/*
 * Overlay that plays the round_progress animation, filling and centred in the group. The
 * constructor shows the "animation" popup and sets Touchable.disabled, so the panel and its
 * children take no touch input.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.animation.AnimationFactory;
import com.telrilin.projectx.particles.actor.AnimationActor;

public class RoundProgressPanel extends NamedGroup<Object> {
	AnimationActor progressIcon = ActorBuilders.ofIn(this,
			AnimationFactory.create("base.actor.round_progress")).fillParent().name("progressMain").center().build();

	public RoundProgressPanel() {
		showPopup("animation");
		a(Touchable.disabled);
	}
}
