// Stand-in for libGDX's utils.ObjectMap (obfuscated v): a hash map without null keys, iterated in
// insertion order. Field a = size; v.b is an entry (a = key, b = value); v.e iterates the values.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class v<K, V> {
	public int a;
	final LinkedHashMap<K, V> map;

	public v() { this(51); }
	public v(int initialCapacity) { map = new LinkedHashMap<>(Math.max(4, initialCapacity)); }

	/** get */
	public V a(K key) { return map.get(key); }

	/** get, or the default when the key is absent */
	public V b(K key, V defaultValue) {
		V value = map.get(key);
		return value != null || map.containsKey(key) ? value : defaultValue;
	}

	/** put: returns the old value */
	public V a(K key, V value) {
		if (key == null) throw new IllegalArgumentException("key cannot be null.");
		V old = map.put(key, value);
		a = map.size();
		return old;
	}

	/** remove: returns the removed value */
	public V b(K key) {
		V old = map.remove(key);
		a = map.size();
		return old;
	}

	/** containsKey */
	public boolean c(K key) { return key != null && map.containsKey(key); }

	/** clear */
	public void a() {
		map.clear();
		a = 0;
	}

	/** entries: an iterator that is also iterable, as for-each loops use it */
	public interface Entries<K, V> extends Iterator<b<K, V>>, Iterable<b<K, V>> {
		@Override default Iterator<b<K, V>> iterator() { return this; }
	}

	public Entries<K, V> c() {
		final Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
		return new Entries<K, V>() {
			final b<K, V> entry = new b<>();
			@Override public boolean hasNext() { return it.hasNext(); }
			@Override public b<K, V> next() {
				Map.Entry<K, V> e = it.next();
				entry.a = e.getKey();
				entry.b = e.getValue();
				return entry;
			}
			@Override public void remove() { it.remove(); a = map.size(); }
		};
	}

	/** values */
	public e<V> d() { return new e<>(this); }

	/** keys */
	public Iterator<K> e() { return track(map.keySet().iterator()); }

	// The plain names, as callers of utils.ObjectMap also use them.
	public V get(K key) { return a(key); }
	public V get(K key, V defaultValue) { return b(key, defaultValue); }
	public V put(K key, V value) { return a(key, value); }
	public V remove(K key) { return b(key); }
	public boolean containsKey(K key) { return c(key); }
	public void clear() { a(); }
	public Iterator<K> keys() { return e(); }

	<X> Iterator<X> track(final Iterator<X> it) {
		return new Iterator<X>() {
			@Override public boolean hasNext() { return it.hasNext(); }
			@Override public X next() { return it.next(); }
			@Override public void remove() { it.remove(); a = map.size(); }
		};
	}

	@Override public String toString() { return map.toString(); }

	/** An entry: a = key, b = value. */
	public static class b<K, V> {
		public K a;
		public V b;
		@Override public String toString() { return a + "=" + b; }
	}

	/** Iterates the values; remove takes the current entry out of the map. */
	public static class e<V> implements Iterator<V>, Iterable<V> {
		private final Iterator<V> it;
		public e(v<?, V> map) { it = map.track(map.map.values().iterator()); }
		@Override public boolean hasNext() { return it.hasNext(); }
		@Override public V next() { return it.next(); }
		@Override public void remove() { it.remove(); }
		@Override public Iterator<V> iterator() { return this; }
	}
}
