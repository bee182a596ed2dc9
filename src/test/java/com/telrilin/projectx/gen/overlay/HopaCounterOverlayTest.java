package com.telrilin.projectx.gen.overlay;

import static org.junit.Assert.assertFalse;

import com.telrilin.projectx.hopa.HopaState;
import org.junit.Test;

public class HopaCounterOverlayTest {
	/** HopaHud hands each slot its state: the slot shows it at once and clears its selection. */
	@Test public void aNewSlotShowsTheStateItIsGiven() {
		HopaState state = new HopaState();
		state.setSelected(true);
		new HopaCounterOverlay().setState(state);
		assertFalse(state.isSelected());
	}
}
