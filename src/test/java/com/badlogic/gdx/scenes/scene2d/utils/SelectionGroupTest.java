/*
 * Passes two Selectable items and one plain actor as an array to e.a, then calls e.a on each item
 * in turn. The test checks that only the last one clicked stays selected and that the plain
 * actor's listener count stays 0.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.util.Selectable;
import com.badlogic.gdx.scenes.scene2d.b;
import org.junit.Test;

/** The game's click helpers (utils.e): a clicked actor of a group is the only one selected. */
public class SelectionGroupTest {
	/**
	 * Item keeps its selection in a plain field so the test can read it directly.
	 */
	static class Item extends b implements Selectable {
		boolean selected;

		@Override public void setSelected(boolean selected) { this.selected = selected; }

		@Override public boolean isSelected() { return selected; }
	}

	@Test public void clickSelectsOnlyThatOneAndLeavesOtherActorsOut() {
		Item first = new Item(), second = new Item();
		b plain = new b();
		e.a(new b[] {first, plain, second});
		e.a(first);
		assertTrue(first.selected);
		e.a(second);
		assertFalse(first.selected);
		assertTrue(second.selected);
		assertEquals(0, plain.getListeners().b);
	}
}
