// Stand-in for libGDX's utils.ObjectMap under its plain name; one type with v.
package com.badlogic.gdx.utils;

import java.util.Iterator;

public class ObjectMap<K, V> extends v<K, V> {
	public ObjectMap() { super(); }
	public ObjectMap(int initialCapacity) { super(initialCapacity); }

	public Iterator<Entry<K, V>> entries() {
		final Iterator<v.b<K, V>> it = c();
		// A fresh iterator each call, so nested loops work; libGDX reuses its iterators.
		return new Iterator<Entry<K, V>>() {
			final Entry<K, V> entry = new Entry<>();
			@Override public boolean hasNext() { return it.hasNext(); }
			@Override public Entry<K, V> next() {
				v.b<K, V> e = it.next();
				entry.a = entry.key = e.a;
				entry.b = entry.value = e.b;
				return entry;
			}
			@Override public void remove() { it.remove(); }
		};
	}

	public static class Entry<K, V> extends v.b<K, V> {
		public K key;
		public V value;
	}
}
