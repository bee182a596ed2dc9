/*
 * Checks the weighted lockbox pick: a zero weight is never drawn, and the same player and draw
 * index always give the same item. With weights 3 and 1, the 4000 draws should give about 1000
 * rare items. The accepted range of 800 to 1200 allows a 20% spread. A pool whose only weight is
 * zero yields null.
 */
package com.telrilin.projectx.shared.drop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;

/** Lockbox draws: by weight, never an empty slot, and the same for the same player and draw. */
public class DropperTest {
	@Test
	public void drawsFollowTheWeightsAndRepeat() {
		HashMap<String, Integer> pool = new HashMap<>();
		pool.put("common", 3);
		pool.put("rare", 1);
		pool.put("gone", 0);
		int rare = 0;
		for (int draw = 0; draw < 4000; draw++) {
			String item = Dropper.pick("player-1", draw, pool);
			assertTrue(item.equals("common") || item.equals("rare"));
			assertEquals(item, Dropper.pick("player-1", draw, pool));
			if (item.equals("rare")) rare++;
		}
		assertTrue("rare share " + rare, rare > 800 && rare < 1200);
	}

	@Test
	public void anEmptyPoolDrawsNothing() {
		HashMap<String, Integer> pool = new HashMap<>();
		pool.put("gone", 0);
		assertNull(Dropper.pick("player-1", 0, pool));
	}
}
