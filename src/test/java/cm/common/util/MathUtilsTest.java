/*
 * Checks MathUtils helpers against fixed numbers: clamping, linear range mapping with and without
 * a clamp, wrapping, degree normalisation, index wrapping and rounding to thousands, plus a pair
 * of floats packed into one long.
 */
package cm.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {
	@Test public void clampingMappingAndWrapping() {
		// clampFloat takes the upper bound before the lower one: 12 clamps down to 10 and -3
		// clamps up to 0.
		assertEquals(10f, MathUtils.clampFloat(12, 10, 0), 0);
		assertEquals(0f, MathUtils.clampFloat(-3, 10, 0), 0);
		// 5 lies halfway through 0..10, so it maps halfway through 100..200, giving 150.
		assertEquals(150f, MathUtils.mapRange(5, 0, 10, 100, 200), 0);
		assertEquals(200f, MathUtils.mapRangeClamped(50, 0, 10, 100, 200), 0);
		assertEquals(10f, MathUtils.wrapFloat(350, 20, 360), 0);
		assertEquals(360f, MathUtils.normalizeDegrees(720), 0);
		assertEquals(0, MathUtils.nextWrapIndex(2, 2));
		// Rounding goes toward positive infinity: 1001 becomes 2000 and -1500 becomes -1000.
		assertEquals(2000, MathUtils.roundUpToThousand(1001));
		assertEquals(-1000, MathUtils.roundUpToThousand(-1500));
	}

	@Test public void twoFloatsSurvivePackingIntoALong() {
		// Negative, non-integer values check that the sign and fraction bits survive in both
		// halves; the boolean argument picks the half.
		long packed = MathUtils.packFloatsToLong(-1.5f, -2.25f);
		assertEquals(-1.5f, MathUtils.floatFromHalfLong(packed, true), 0);
		assertEquals(-2.25f, MathUtils.floatFromHalfLong(packed, false), 0);
	}
}
