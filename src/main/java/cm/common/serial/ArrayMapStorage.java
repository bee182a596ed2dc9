/*
 * Map-backed store that keeps entries in an ArrayMap and acts as its own VersionedSerializer,
 * writing the entry count followed by each key and value and reading them back in the same order.
 * Values go through a serializer list made of the built-in serializers followed by any extra ones
 * given to the constructor. Typed lookups through getOrDefault and getAs report a type mismatch
 * through CommonUtils.failWithCause and return null.
 */
package cm.common.serial;

import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.CommonUtils;

import java.io.IOException;
import java.util.Map;

/**
 * @param <M> map key type
 */
public class ArrayMapStorage<M, O> extends AbstractStorable<M>
		implements VersionedSerializer {

	protected final ArrayMap<M, O> map;
	protected SerializeHelper.Serializer[] serializers = SerializeHelper.builtinSerializers;

	private ArrayMapStorage(final ArrayMap<M, O> map, final SerializeHelper.Serializer<?>... arraySerializers) {
		this.map = map;
		// A varargs parameter is an empty array rather than null when no extras are passed, so
		// this branch is the usual one; with b builtins and one extra the list holds b + 1
		// entries, builtins first.
		if (arraySerializers != null && SerializeHelper.builtinSerializers != null) {
			final SerializeHelper.Serializer[] list = new SerializeHelper.Serializer[arraySerializers.length + SerializeHelper.builtinSerializers.length];
			System.arraycopy(SerializeHelper.builtinSerializers, 0, list, 0, SerializeHelper.builtinSerializers.length);
			System.arraycopy(arraySerializers, 0, list, SerializeHelper.builtinSerializers.length, arraySerializers.length);
			serializers = list;
		} else if (SerializeHelper.builtinSerializers != null) {
			serializers = SerializeHelper.builtinSerializers;
		} else if (arraySerializers != null) {
			serializers = arraySerializers;
		}
	}

	public final ArrayMap<M, O> getMap() {
		return map;
	}

	public ArrayMapStorage(final Class<M> keyType, final Class<O> valueType, final SerializeHelper.Serializer<?>... arraySerializers) {
		this(new ArrayMap<M, O>(keyType, valueType, (byte) 0), arraySerializers);
	}

	@Override
	public final void write(final SerialWriter output)//
			throws IOException {
		final ArrayMap<M, O> map = this.map;
		final SerializeHelper.Serializer[] serializers = this.serializers;
		final com.badlogic.gdx.utils.Array items = SerializeHelper.arrayPool.b();
		final int size = map.size;
		// keys first, then values, in one pooled array
		items.c(size * 2);
		items.a(map.keys, size);
		items.a(map.values, size);
		output.writeInt(size);
		// Each key is taken from index i and its value from index size + i, so the stream
		// alternates key, value.
		for (int i = 0; i < size; i++) {
			output.writeObject(items.a[i], serializers);
			output.writeObject(items.a[size + i], serializers);
		}
		SerializeHelper.arrayPool.a(items);
	}

	@Override
	public final void read(final SerialReader input)//
			throws IOException {
		final Map map = this.map;
		final SerializeHelper.Serializer[] serializers = this.serializers;
		// The map is emptied first, so the result holds only what was read.
		map.clear();
		final int size = input.readInt();
		for (int i = 0; i < size; i++) {
			// Java evaluates arguments left to right, so the key is read before its value,
			// matching write.
			map.put(input.readObject(serializers), input.readObject(serializers));
		}
	}

	@Override
	public Object put(final M key, final Object value) {
		return map.put(key, (O) value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T getOrDefault(final M key, final T default_) {
		T value = default_;
		final int index = map.indexOfKey(key);
		// An absent key returns default_, but a key present with a null value returns null.
		if (index != -1) {
			try {
				value = (T) map.values[index];
			} catch (final ClassCastException e) {
				CommonUtils.failWithCause("ClassCastException; expected " + classOf(default_.getClass()) + " existed "
						+ classOf(map.values[index]), e);
				return null;
			}
		}
		return value;
	}

	@Override
	public final <T> T getAs(final M key, final Class<T> type) {
		T value;
		try {
			value = (T) map.get(key, false);
		} catch (final ClassCastException e) {
			CommonUtils.failWithCause("ClassCastException; expected " + type + " existed "
					+ classOf(map.get(key, false)), e);
			return null;
		}
		return value;
	}

	@Override
	public final Object remove(final M key) {
		return map.remove(key);
	}

	@Override
	protected final void clear() {
		map.clear();
	}
}
