/*
 * Abstract map-style store whose typed getters all go through getOrDefault, with a default that
 * also fixes the boxed return type; getInt's default is 0. Subclasses supply getOrDefault, getAs
 * and put.
 */
package cm.common.serial;

import cm.common.util.impl.ArrayMap;

import java.util.ArrayList;

/**
 * The simple map interface providing primitive types support.
 */
abstract public class BaseStorage<M> {

	protected static Class<?> classOf(final Object value) {
		return value != null ? value.getClass() : null;
	}

	public static final transient Float zeroFloat = 0f;

	/**
	 * Returns null when no list is stored under the key.
	 */
	public final <T> ArrayList<T> getList(final M key) {
		return getOrDefault(key, null);
	}

	public final <T> ArrayList<T> getOrCreateList(final M key) {
		ArrayList<T> result = getList(key);
		// When nothing is stored, a new empty list is put under the key and returned, so later
		// calls find it there.
		if (result == null) {
			result = new ArrayList<>();
			put(key, result);
		}
		return result;
	}

	public final <K, V> ArrayMap<K, V> getMap(final M key)//
	{
		return getOrDefault(key, null);
	}

	public final int getInt(final M key) {
		return getOrDefault(key, 0);
	}

	public final boolean getBoolean(final M key, final boolean default_) {
		return getOrDefault(key, default_);
	}

	public final long getLong(final M key, final long default_) {
		return getOrDefault(key, default_);
	}

	public final String getString(final M key, final String default_) {
		return getOrDefault(key, default_);
	}

	public abstract <T> T getAs(final M key, final Class<T> type);

	public abstract Object put(final M key, Object value);

	/**
	 * @return value created at subclass or default value.
	 */
	public abstract <T> T getOrDefault(M key, T default_);

}
