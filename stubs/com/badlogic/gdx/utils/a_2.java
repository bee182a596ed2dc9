// Stand-in for libGDX's utils.Array (the growable array), called by its obfuscated name a_2.
// Fields: a = items, b = size, c = ordered. utils.Array extends it with the plain names.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("unchecked")
public class a_2<T> implements Iterable<T> {
	public T[] a;
	public int b;
	public boolean c;

	public a_2() { this(true, 16); }
	public a_2(int capacity) { this(true, capacity); }
	public a_2(boolean ordered, int capacity) { c = ordered; a = (T[]) new Object[capacity]; }
	public a_2(boolean ordered, int capacity, Class<?> type) {
		c = ordered;
		a = (T[]) java.lang.reflect.Array.newInstance(type, capacity);
	}
	public a_2(Class<?> type) { this(true, 16, type); }
	public a_2(int capacity, Class<?> type) { this(true, capacity, type); }
	public a_2(a_2<? extends T> array) {
		this(array.c, array.b, array.a.getClass().getComponentType());
		b = array.b;
		System.arraycopy(array.a, 0, a, 0, b);
	}
	public a_2(T[] array) {
		this(true, array.length, array.getClass().getComponentType());
		b = array.length;
		System.arraycopy(array, 0, a, 0, b);
	}

	/** with: an array holding the given items */
	public static <T> a_2<T> b(T[] array) { return new a_2<>(array); }

	/** Hooks for utils.Array, which mirrors the fields under plain names. */
	void pull() {}
	void push() {}
	/** Hook for ah, called before the items change in place. */
	void beforeChange() {}

	/** add */
	public void a(T value) {
		pull(); beforeChange();
		if (b == a.length) grow(Math.max(8, (int) (b * 1.75f)));
		a[b++] = value;
		push();
	}


	/** addAll: the first count items of the array */
	public void a(T[] array, int count) {
		pull();
		c(count);
		System.arraycopy(array, 0, a, b, count);
		b += count;
		push();
	}

	/** get */
	public T a(int index) {
		pull();
		if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
		return a[index];
	}

	/** set */
	public void a(int index, T value) {
		pull(); beforeChange();
		if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
		a[index] = value;
	}


	/** insert */
	public void b(int index, T value) {
		pull(); beforeChange();
		if (index > b) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + b);
		if (b == a.length) grow(Math.max(8, (int) (b * 1.75f)));
		if (c) System.arraycopy(a, index, a, index + 1, b - index);
		else a[b] = a[index];
		b++;
		a[index] = value;
		push();
	}

	/** contains, by identity or equals */
	public boolean a(T value, boolean identity) { return b(value, identity) != -1; }

	/** indexOf, by identity or equals */
	public int b(Object value, boolean identity) {
		pull();
		for (int i = 0; i < b; i++) {
			Object it = a[i];
			if (identity || value == null ? it == value : value.equals(it)) return i;
		}
		return -1;
	}

	/** removeValue */
	public boolean c(T value, boolean identity) {
		int i = b(value, identity);
		if (i == -1) return false;
		b(i);
		return true;
	}

	/** removeIndex */
	public T b(int index) {
		pull(); beforeChange();
		if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
		T value = a[index];
		b--;
		if (c) System.arraycopy(a, index + 1, a, index, b - index);
		else a[index] = a[b];
		a[b] = null;
		push();
		return value;
	}

	/** pop: removes and returns the last item */
	public T a() {
		pull(); beforeChange();
		if (b == 0) throw new IllegalStateException("Array is empty.");
		T value = a[--b];
		a[b] = null;
		push();
		return value;
	}

	/** peek: the last item */
	public T b() {
		pull();
		if (b == 0) throw new IllegalStateException("Array is empty.");
		return a[b - 1];
	}

	/** first */
	public T c() {
		pull();
		if (b == 0) throw new IllegalStateException("Array is empty.");
		return a[0];
	}

	/** clear */
	public void d() {
		pull(); beforeChange();
		Arrays.fill(a, 0, b, null);
		b = 0;
		push();
	}

	/** ensureCapacity: makes room for that many more items */
	public T[] c(int additional) {
		pull();
		if (b + additional > a.length) grow(Math.max(8, b + additional));
		return a;
	}

	/** setSize: grows or truncates to that size, returns the items */
	public T[] d(int size) {
		pull(); beforeChange();
		if (size > a.length) grow(Math.max(8, size));
		if (size < b) Arrays.fill(a, size, b, null);
		b = size;
		push();
		return a;
	}




	// The plain names, as callers of utils.Array also use them.
	public void add(T value) { a(value); }
	public void addAll(a_2<? extends T> array) {
		array.pull();
		c(array.b);
		for (int i = 0; i < array.b; i++) a(array.a[i]);
	}
	public void a(a_2<? extends T> array) { addAll(array); }
	public void a(java.util.Comparator<? super T> comparator) {
		pull(); beforeChange();
		Arrays.sort(a, 0, b, comparator);
		push();
	}
	public T get(int index) { return a(index); }
	public void set(int index, T value) { a(index, value); }
	public boolean contains(T value, boolean identity) { return a(value, identity); }
	public int indexOf(T value, boolean identity) { return b(value, identity); }
	public boolean removeValue(T value, boolean identity) { return c(value, identity); }
	public T removeIndex(int index) { return b(index); }
	public T remove(int index) { return b(index); }
	public T pop() { return a(); }
	public T peek() { return b(); }
	public T first() { return c(); }
	public void clear() { d(); }
	public T[] ensureCapacity(int additional) { return c(additional); }

	void grow(int capacity) {
		a = Arrays.copyOf(a, capacity);
		push();
	}

	/**
	 * A fresh iterator each call, so nested loops over one array work; libGDX reuses its iterators
	 * and throws when they are nested. A second remove before next throws IllegalStateException
	 * here.
	 */
	@Override public Iterator<T> iterator() {
		pull();
		return new Iterator<T>() {
			int i;
			boolean removed;
			@Override public boolean hasNext() { return i < b; }
			@Override public T next() {
				if (i >= b) throw new NoSuchElementException(String.valueOf(i));
				removed = false;
				return a[i++];
			}
			@Override public void remove() {
				if (removed) throw new IllegalStateException();
				b(--i);
				removed = true;
			}
		};
	}

	/**
	 * Hashes the items whether or not the array is ordered; libGDX gives an unordered array the
	 * identity hash.
	 */
	@Override public int hashCode() {
		pull();
		int h = 1;
		for (int i = 0; i < b; i++) h = h * 31 + (a[i] == null ? 0 : a[i].hashCode());
		return h;
	}

	/**
	 * Compares items whether or not either array is ordered; libGDX returns false when either is
	 * unordered.
	 */
	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof a_2)) return false;
		a_2<?> other = (a_2<?>) o;
		pull();
		other.pull();
		if (other.b != b) return false;
		for (int i = 0; i < b; i++) if (a[i] == null ? other.a[i] != null : !a[i].equals(other.a[i])) return false;
		return true;
	}

	@Override public String toString() {
		pull();
		java.lang.StringBuilder sb = new java.lang.StringBuilder(32).append('[');
		for (int i = 0; i < b; i++) {
			if (i > 0) sb.append(", ");
			sb.append(a[i]);
		}
		return sb.append(']').toString();
	}
}
