/*
 * Exercises ArrayOps on small string arrays built by array, and SelectableUtils on Item, a minimal
 * Selectable keyed by its string.
 */
package cm.common.gdx.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.util.Selectable;
import cm.common.util.functional.Holder;

import com.badlogic.gdx.utils.a_2;

import java.util.Comparator;

import org.junit.Test;

public class ArrayOpsTest {
	private static a_2<String> array(String... items) {
		a_2<String> a = new a_2<>();
		for (String s : items) a.a(s);
		return a;
	}

	@Test public void sortIsStableAndRemovalKeepsOrder() {
		a_2<String> a = array("bb", "a", "cc", "d", "ee");
		// Sorting by length keeps equal lengths in input order: "a" before "d", and "bb", "cc",
		// "ee" as given.
		ArrayOps.sortInPlace(a, Comparator.comparingInt(String::length));
		assertEquals("[a, d, bb, cc, ee]", a.toString());

		// Removes each item of length 2, returning true as something went; "a" and "d" keep their
		// order.
		assertTrue(ArrayOps.removeMatching(a, 2, (item, length) -> item.length() == length));
		assertEquals("[a, d]", a.toString());
		// "d" is already present, so nothing is added; "e" is appended and pop returns it from the
		// end.
		assertFalse(ArrayOps.addIfAbsent(a, "d"));
		assertTrue(ArrayOps.addIfAbsent(a, "e"));
		assertEquals("e", ArrayOps.pop(a));
	}

	@Test public void uniquenessTreatsARepeatedNullAsUnique() {
		assertFalse(ArrayOps.isUniqueByComparator(array("a", "b", "a")));
		// Two nulls still count as unique for the comparator check, while two equal strings do
		// not.
		assertTrue(ArrayOps.isUniqueByComparator(array(null, "b", null)));
		assertTrue(ArrayOps.isUniqueByEquals(array("a", "b")));
	}

	static final class Item implements Selectable, Holder<String> {
		final String key;
		boolean selected;
		Item(String key) { this.key = key; }
		@Override public void setSelected(boolean selected) { this.selected = selected; }
		@Override public boolean isSelected() { return selected; }
		@Override public String getKey() { return key; }
		@Override public void accept(String value) {}
	}

	@Test public void selectingByKeyLeavesOnlyThatOneSelected() {
		Item a = new Item("a"), b = new Item("b"), c = new Item("c");
		a.selected = true;
		Selectable.SelectableUtils.selectByKey("b", a, b, c);
		assertFalse(a.selected);
		assertTrue(b.selected);
		assertArrayEquals(new String[] { "b" }, Selectable.SelectableUtils.selectedValues(String.class, a, b, c));
		// A key that no item has leaves the selection as it was.
		Selectable.SelectableUtils.selectByKey("x", a, b, c);
		assertTrue(b.selected);
		// Neither a nor c is selected, so the result is null.
		assertNull(Selectable.SelectableUtils.firstSelected(a, c));
	}
}
