// Stand-in for libGDX's utils.ArrayMap as the project names it (obfuscated b_2): keys and values in
// parallel arrays. a(key, value) puts, a(key) gets, b(key) tells whether the key is there; iterated as
// ObjectMap entries (v.b) in order.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class b_2<K, V> implements Iterable<v.b<K, V>> {
	private final ArrayList<K> keys = new ArrayList<>();
	private final ArrayList<V> values = new ArrayList<>();

	/** The entries in order, as for-each loops take them (one entry, refilled at each step). */
	@Override public java.util.Iterator<v.b<K, V>> iterator() {
		return new java.util.Iterator<v.b<K, V>>() {
			int i;
			final v.b<K, V> entry = new v.b<>();
			@Override public boolean hasNext() { return i < keys.size(); }
			@Override public v.b<K, V> next() { entry.a = keys.get(i); entry.b = values.get(i++); return entry; }
		};
	}

	/** put: returns the index */
	public int a(K key, V value) {
		int i = keys.indexOf(key);
		if (i == -1) {
			keys.add(key);
			values.add(value);
			return keys.size() - 1;
		}
		values.set(i, value);
		return i;
	}

	/** get, or null */
	public V a(K key) {
		int i = keys.indexOf(key);
		return i == -1 ? null : values.get(i);
	}

	/** containsKey */
	public boolean b(K key) { return keys.contains(key); }
}
