// Stand-in for libGDX's utils.ObjectSet (obfuscated x): a set without nulls, iterated in insertion
// order. Field a = size, items its capacity (an int: StoragePopup sizes a list by it); a(T) adds, b(T) removes, c(T)
// tells whether it holds the value, b() is the iterator (x.a, whose field a says whether another value is left).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class x<T> implements Iterable<T> {
	public int a, items;
	final LinkedHashSet<T> values;

	public x() { this(51); }
	public x(int initialCapacity) {
		items = Math.max(4, initialCapacity);
		values = new LinkedHashSet<>(items);
	}

	/** add: false when already present */
	public boolean a(T value) {
		if (value == null) throw new IllegalArgumentException("key cannot be null.");
		boolean added = values.add(value);
		a = values.size();
		items = Math.max(items, a);
		return added;
	}

	/** remove */
	public boolean b(T value) {
		boolean removed = values.remove(value);
		a = values.size();
		return removed;
	}

	/** contains */
	public boolean c(T value) { return value != null && values.contains(value); }

	/** clear */
	public void a() {
		values.clear();
		a = 0;
	}

	/** iterator */
	public a<T> b() { return new a<>(this); }

	@Override public Iterator<T> iterator() { return b(); }

	@Override public String toString() { return values.toString(); }

	public static class a<T> implements Iterator<T> {
		public boolean a;
		private final x<T> owner;
		private final Iterator<T> it;

		public a(x<T> items) {
			owner = items;
			it = items.values.iterator();
			a = it.hasNext();
		}

		@Override public boolean hasNext() { return a; }
		@Override public T next() {
			T value = it.next();
			a = it.hasNext();
			return value;
		}
		@Override public void remove() {
			it.remove();
			owner.a = owner.values.size();
		}
	}
}
