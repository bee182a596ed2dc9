// Stand-in for libGDX's utils.ObjectSet (obfuscated x): a items without nulls, iterated in insertion
// order. Field a = size, items the values; a(T) adds, b(T) removes, c(T) tells whether it holds the value, b() is the
// iterator (x.a, whose field a says whether another value is left).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class x<T> implements Iterable<T> {
	public int a;
	/** The values, as a collection. */
	public final LinkedHashSet<T> items;

	public x() { this(51); }
	public x(int initialCapacity) { items = new LinkedHashSet<>(Math.max(4, initialCapacity)); }

	/** add: false when already present */
	public boolean a(T value) {
		if (value == null) throw new IllegalArgumentException("key cannot be null.");
		boolean added = items.add(value);
		a = items.size();
		return added;
	}

	/** remove */
	public boolean b(T value) {
		boolean removed = items.remove(value);
		a = items.size();
		return removed;
	}

	/** contains */
	public boolean c(T value) { return value != null && items.contains(value); }

	/** clear */
	public void a() {
		items.clear();
		a = 0;
	}

	/** iterator */
	public a<T> b() { return new a<>(this); }

	@Override public Iterator<T> iterator() { return b(); }

	@Override public String toString() { return items.toString(); }

	public static class a<T> implements Iterator<T> {
		public boolean a;
		private final x<T> owner;
		private final Iterator<T> it;

		public a(x<T> items) {
			owner = items;
			it = items.items.iterator();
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
			owner.a = owner.items.size();
		}
	}
}
