// Stand-in for libGDX's utils.ArrayMap as the project names it (obfuscated b_2): keys and values in
// parallel arrays. a(key, value) puts, a(key) gets, b(key) tells whether the key is there.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class b_2<K, V> {
	private final ArrayList<K> keys = new ArrayList<>();
	private final ArrayList<V> values = new ArrayList<>();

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
