/*
 * Feeds time to an EnumProgress over three capped steps and checks the whole units it counts, its
 * stop at the base cap, and its fill to a later step.
 */
package com.telrilin.projectx.api.config;

import static org.junit.Assert.assertEquals;

import cm.common.util.Callbacks;
import com.badlogic.gdx.scenes.scene2d.b;
import org.junit.Test;

public class EnumProgressTest {
	enum Step implements Callbacks.FloatSupplier {
		BASE(2), FIRST(10), LAST(20);

		final float max;

		Step(float max) { this.max = max; }

		@Override public float getAsFloat() { return max; }
	}

	@Test public void actingOnAnActorFillsTheBaseKeyOverFramesUpToItsCap() {
		EnumProgress<Step> progress = new EnumProgress<Step>(Step.values(), Step.BASE, Step.FIRST, Step.LAST);
		b actor = new b();
		actor.a(progress);
		actor.a(0.5f);
		assertEquals(0, progress.getTotal());
		actor.a(1f);
		assertEquals(1, progress.getTotal());
		actor.a(5f);
		assertEquals(2, progress.getTotal());
		assertEquals("done at the cap, so the actor drops it", 0, actor.n_2.b);
		progress.fillUntil(Step.LAST);
		// The total of 22 equals BASE's 2 plus LAST's 20.
		assertEquals(22, progress.getTotal());
	}
}
