/*
 * Checks LangHelper.newFilteredArray: it creates one Box per value the filter accepts, through
 * Box's private constructor, and hands that value to accept; with a null filter every value is
 * kept.
 */
package cm.common.util.functional;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class LangHelperTest {
	public static final class Box implements Consumer<String> {
		String value;
		private Box() {}
		@Override public void accept(String value) { this.value = value; }
	}

	@Test public void filteredArrayMakesOneHolderPerAcceptedValue() {
		// The filter receives each value with its index, so the even indexes 0, 2 and 4 keep a, c
		// and e.
		Box[] boxes = LangHelper.newFilteredArray(Box.class, (value, index) -> index % 2 == 0, Arrays.asList("a", "b", "c", "d", "e"));
		assertEquals(3, boxes.length);
		assertEquals("a c e", boxes[0].value + " " + boxes[1].value + " " + boxes[2].value);
		// With a null filter both values are kept, giving a length of 2.
		assertEquals(2, LangHelper.newFilteredArray(Box.class, null, Arrays.asList("x", "y")).length);
	}
}
