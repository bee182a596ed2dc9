/*
 * Drives a BoosterView through real time with a booster whose timer is one second. The view is
 * built from named child actors and given the booster, then checked active before the timer's span
 * passes and inactive after it.
 */
package com.telrilin.projectx.gen.overlay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.screen.components.CountdownActor;
import com.telrilin.projectx.shared.booster.BoosterParam;
import java.util.HashMap;
import org.junit.Test;

public class BoosterViewTest {
	/** A booster with a timer counts down on the HUD and the view goes inactive when it runs out. */
	@Test public void theTimerRunsOutAndTheBoosterGoesInactive() throws InterruptedException {
		AppCore.setProperty("viewportWidth", "1280");
		AppCore.setProperty("viewportHeight", "768");
		BoosterView view = new BoosterView();
		// Each child is named before it is added; only the timer and the image get specific actor
		// types.
		for (String name : new String[]{"glow", "timer_component", "background"}) add(view, new b(), name);
		// onTick is empty, so ticks have no side effect of their own in this test.
		CountdownActor timer = add(view, new CountdownActor() {
			@Override public void onTick(long millis) {}
		}, "timer");
		add(view, new com.badlogic.gdx.scenes.scene2d.ui.e(), "booster_image");
		Booster booster = new Booster();
		booster.type = BoosterType.DOUBLE_POINTS;
		booster.parameters = new HashMap<>();
		booster.parameters.put(BoosterParam.timer, 1000L);

		view.a(booster);
		timer.a(0f);
		assertTrue(view.active);
		// Sleeping 1,100 ms goes past the booster's 1,000 ms timer, so the second timer.a(0f) call
		// comes after it has expired.
		Thread.sleep(1100);
		timer.a(0f);
		assertFalse(view.active);
	}

	/**
	 * Names the actor, adds it to the view and returns it with its own type, so callers keep a
	 * typed handle.
	 */
	private static <T extends b> T add(BoosterView view, T actor, String name) {
		actor.setName(name);
		view.a(actor);
		return actor;
	}
}
