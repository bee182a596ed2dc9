package cm.common.util.impl;

import java.lang.reflect.Array;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Keys and values in two parallel arrays, typed by the given classes, looked up by a linear scan.
 * An ordered map keeps insertion order on removal; an unordered one moves its last entry into the
 * gap. Fields are read directly by the storage code; it is also a java.util.Map.
 */
@SuppressWarnings("unchecked")
public class ArrayMap<K, V> extends AbstractMap<K, V> implements Iterable<V> {
	public final Class<K> keyClass;
	public final Class<V> valueClass;
	public K[] keys;
	public V[] values;
	public int size;
	public boolean ordered;

	public ArrayMap(final Class<K> keyClass, final Class<V> valueClass) {
		this(keyClass, valueClass, true, 16);
	}

	/** Flag bit 1 makes the map ordered. */
	public ArrayMap(final Class<K> keyClass, final Class<V> valueClass, final byte flags) {
		this(keyClass, valueClass, (flags & 1) != 0, 16);
	}

	public ArrayMap(final Class<K> keyClass, final Class<V> valueClass, final boolean ordered, final int capacity) {
		this.keyClass = keyClass;
		this.valueClass = valueClass;
		this.ordered = ordered;
		keys = (K[]) Array.newInstance(keyClass == null ? Object.class : keyClass, capacity);
		values = (V[]) Array.newInstance(valueClass == null ? Object.class : valueClass, capacity);
	}

	/** Sets the value of the key, adding the pair when the key is new; returns the old value. */
	@Override
	public V put(final K key, final V value) {
		int index = indexOfKey(key);
		if (index == -1) {
			if (size == keys.length) {
				final int capacity = Math.max(8, (int) (size * 1.75f));
				keys = Arrays.copyOf(keys, capacity);
				values = Arrays.copyOf(values, capacity);
			}
			index = size++;
			keys[index] = key;
		}
		final V old = values[index];
		values[index] = value;
		return old;
	}

	public void putAll(final ArrayMap<? extends K, ? extends V> map) {
		for (int i = 0; i < map.size; i++) put(map.keys[i], map.values[i]);
	}

	/** The index of the key (by equals), or -1. */
	public int indexOfKey(final Object key) {
		return indexOfKey(key, false);
	}

	private int indexOfKey(final Object key, final boolean identity) {
		for (int i = 0; i < size; i++) {
			final K k = keys[i];
			if (identity || key == null ? k == key : key.equals(k)) return i;
		}
		return -1;
	}

	@Override
	public boolean containsKey(final Object key) {
		return indexOfKey(key) != -1;
	}

	@Override
	public V get(final Object key) {
		return get(key, false);
	}

	/** The value of the key, compared by identity or by equals; null when absent. */
	public V get(final Object key, final boolean identity) {
		final int i = indexOfKey(key, identity);
		return i == -1 ? null : values[i];
	}

	public V getValue(final K key, final boolean identity) {
		return get(key, identity);
	}

	public K getKeyAt(final int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		return keys[index];
	}

	@Override
	public int size() {
		return size;
	}

	/** Removes the pair of the key; returns its value, or null. */
	public V removeKey(final Object key) {
		final int i = indexOfKey(key);
		return i == -1 ? null : removeIndex(i);
	}

	@Override
	public V remove(final Object key) {
		return removeKey(key);
	}

	public V removeIndex(final int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		final V value = values[index];
		size--;
		if (ordered) {
			System.arraycopy(keys, index + 1, keys, index, size - index);
			System.arraycopy(values, index + 1, values, index, size - index);
		} else {
			keys[index] = keys[size];
			values[index] = values[size];
		}
		keys[size] = null;
		values[size] = null;
		return value;
	}

	@Override
	public void clear() {
		Arrays.fill(keys, 0, size, null);
		Arrays.fill(values, 0, size, null);
		size = 0;
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return new AbstractSet<Map.Entry<K, V>>() {
			@Override
			public int size() {
				return size;
			}

			@Override
			public Iterator<Map.Entry<K, V>> iterator() {
				return new Iterator<Map.Entry<K, V>>() {
					int next;
					boolean removable;

					@Override
					public boolean hasNext() {
						return next < size;
					}

					@Override
					public Map.Entry<K, V> next() {
						if (next >= size) throw new NoSuchElementException();
						removable = true;
						final int i = next++;
						return new SimpleEntry<K, V>(keys[i], values[i]) {
							@Override
							public V setValue(final V value) {
								values[i] = value;
								return super.setValue(value);
							}
						};
					}

					@Override
					public void remove() {
						if (!removable) throw new IllegalStateException();
						removable = false;
						removeIndex(--next);
					}
				};
			}
		};
	}

	/** Iterates the values in order. */
	@Override
	public Iterator<V> iterator() {
		return java.util.Arrays.asList(values).subList(0, size).iterator();
	}
}
