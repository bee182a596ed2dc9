/*
 * Checks TextFormatter: {n}, %d and %s placeholders take the arguments in order, and formatGrouped
 * puts the given separator between each three digits from the right, keeping a leading minus sign.
 */
package cm.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextFormatterTest {
	@Test public void placeholdersTakeTheArgumentsInOrder() {
		assertEquals("Hi Bob, 3 left", TextFormatter.format("Hi {0}, {1} left", "Bob", 3));
		// %d and %s each take the next argument, so 5 and then 7.
		assertEquals("x5y and 7", TextFormatter.format("x%dy and %s", 5, 7));
		// missing arguments leave the rest of the text
		assertEquals("a1b", TextFormatter.format("a%db%d", 1));
	}

	@Test public void groupsDigitsByThree() {
		assertEquals("1,234,567", TextFormatter.formatGrouped(1234567, ','));
		// Numbers of three digits or fewer, 0 included, get no separator.
		assertEquals("999", TextFormatter.formatGrouped(999, ','));
		assertEquals("0", TextFormatter.formatGrouped(0, ','));
	}

	@Test public void groupsANegativeNumberWithItsSign() {
		assertEquals("-1,234", TextFormatter.formatGrouped(-1234, ','));
	}
}
