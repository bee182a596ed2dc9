/*
 * Drives ActionFactory's composed actions on a scene2d actor with fixed time steps, then checks
 * position, alpha, how many times the runnable ran and whether any actions are left. Time advances
 * either through a stage that acts on its actors or by calling the actor directly.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.l;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class ActionFactoryTest {

	@Test
	public void sequenceRunsToItsEndAsTheStageActs() {
		l stage = new l(800, 600, new com.badlogic.gdx.graphics.g2d.a());
		b actor = new b();
		stage.d(actor);
		AtomicInteger ran = new AtomicInteger();
		actor.a(ActionFactory.sequence(ActionFactory.moveTo(100, 50, 1f, null), ActionFactory.fadeOut(0.5f, null),
			ActionFactory.runnable(ran::incrementAndGet)));

		// Halfway through the 1 s move, the two asserted fields read 50 and 25, half of the target
		// 100 and 50.
		stage.a(0.5f);
		assertEquals(50, actor.r_2, 0.001f);
		assertEquals(25, actor.s_2, 0.001f);
		assertEquals(1, actor.n_2.b);

		// Twenty steps of 0.1 s add 2 s, enough for the move's last 0.5 s, the 0.5 s fade and the
		// runnable.
		for (int frame = 0; frame < 20; frame++) stage.a(0.1f);
		assertEquals(100, actor.r_2, 0.001f);
		assertEquals(50, actor.s_2, 0.001f);
		assertEquals(0, actor.A.a, 0.001f);
		assertEquals(1, ran.get());
		assertFalse(actor.hasActions());
	}

	@Test
	public void repeatRestartsItsActionAndDelayWaits() {
		b actor = new b();
		AtomicInteger ran = new AtomicInteger();
		// Each of the three cycles waits 1 s and then runs the runnable once.
		actor.a(ActionFactory.repeat(3, ActionFactory.delay(1f, ActionFactory.runnable(ran::incrementAndGet))));
		// 9 × 0.25 s is 2.25 s: two cycles have run and the third is still waiting.
		for (int frame = 0; frame < 9; frame++) actor.a(0.25f);
		assertEquals(2, ran.get());
		assertTrue(actor.hasActions());
		// Ten more steps reach 4.75 s, past the third run at 3 s, after which no actions remain.
		for (int frame = 0; frame < 10; frame++) actor.a(0.25f);
		assertEquals(3, ran.get());
		assertFalse(actor.hasActions());
	}

	@Test
	public void removedActionStopsAtOnce() {
		b actor = new b();
		AtomicInteger ran = new AtomicInteger();
		com.badlogic.gdx.scenes.scene2d.Action sequence = ActionFactory.sequence(ActionFactory.delay(1f), ActionFactory.runnable(ran::incrementAndGet));
		actor.a(sequence);
		// The test removes the sequence 0.5 s into its 1 s delay, so the next 1 s never reaches
		// the runnable.
		actor.a(0.5f);
		actor.b(sequence);
		actor.a(1f);
		assertEquals(0, ran.get());
		// The removed action is also detached from the actor: getActor returns null.
		assertEquals(null, sequence.getActor());
	}
}
