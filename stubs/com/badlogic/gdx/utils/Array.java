// Stand-in for libGDX's utils.Array under its plain name. One type with the obfuscated a_2: it extends
// a_2 and mirrors a_2's fields as items, size and ordered, kept in step after every call.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
	public T[] items;
	public int size;
	public boolean ordered;
	private T[] lastItems;
	private int lastSize;

	public Array() { super(); push(); }
	public Array(int capacity) { super(capacity); push(); }
	public Array(boolean ordered, int capacity) { super(ordered, capacity); push(); }
	public Array(boolean ordered, int capacity, Class<?> type) { super(ordered, capacity, type); push(); }
	public Array(Class<?> type) { super(type); push(); }
	public Array(a_2<? extends T> array) { super(array); push(); }
	public Array(T[] array) { super(array); push(); }

	@Override final void pull() {
		// A caller may have written the plain fields directly.
		if (size != lastSize) b = size;
		if (items != lastItems) a = items;
		c = ordered;
	}

	@Override final void push() {
		items = lastItems = a;
		size = lastSize = b;
		ordered = c;
	}
}
