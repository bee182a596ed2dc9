package com.telrilin.projectx.protocol.booster;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BoosterTypeTest {
	/** A type read from the wire is the very constant the game compares against by name. */
	@Test
	public void everyTypeComesBackFromItsWireValue() {
		for (BoosterType type : BoosterType.VALUES) {
			assertSame(type, BoosterType.findByValue(type.value));
		}
		assertSame(BoosterType.COMBO_BOOST, BoosterType.findByValue(BoosterType.COMBO_BOOST.value));
		assertNull(BoosterType.findByValue(BoosterType.VALUES.length));
	}
}
