/*
 * Enum-keyed store that keeps each value in an array slot at its key's ordinal and serializes
 * itself as a short count followed by every slot. put marks the store dirty only when a slot's
 * value actually changes, and read and write clear the flag. With assertions enabled, each keyed
 * access also checks the enum against its stored constant names and checks values against the
 * key's TypeProvider type. The last key used is kept so toString can print constant names.
 */
package cm.common.serial;

import cm.common.util.array.ArrayUtils;
import cm.common.util.impl.ProtectedInt;
import cm.common.util.impl.TypeProvider;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.IOException;

public class EnumStorage<M extends Enum<M>>//
		extends AbstractStorable
		implements VersionedSerializer {

	private static final boolean assertionsOff =
			!EnumStorage.class.desiredAssertionStatus();

	/**
	 * Only toString uses this, to find the enum's constant names.
	 */
	private transient M lastKey;

	/**
	 * This constructor skips init, so the store has no serializer and saveNow writes nothing.
	 */
	public EnumStorage() {
	}

	private EnumStorage(final String name, final String password, final int versionedIntarval) {
		// A name of exactly .bin is rejected.
		assert assertionsOff || !".bin".equals(name) : "Please provide storage name";
		// The store is its own serializer for every version slot from 0 to versionedIntarval.
		init(name, password, this, versionedIntarval);
	}

	public EnumStorage(final String name, final String password,
	                   final SerializeHelper.Serializer<?>... arraySerializers
	) {
		this(name, password, 0);
		setSerializers(arraySerializers);
	}

	public EnumStorage(final String name, final String password, final int versionedIntarval,
	                   final SerializeHelper.Serializer<?>... arraySerializers
	) {
		this(name, password, versionedIntarval);
		setSerializers(arraySerializers);
	}

	/**
	 * Indexed by ordinal; grows on demand and never shrinks.
	 */
	Object[] values = ArrayUtils.EMPTY_OBJECT_ARRAY;
	private SerializeHelper.Serializer[] serializers = SerializeHelper.builtinSerializers;

	@Override
	public final void write(final SerialWriter output)//
			throws IOException {
		output.writeShort(values.length);
		for (final Object v : values) {
			output.writeObject(v, serializers);
		}
		// Writing counts as saving, so dirty is cleared here as well.
		dirty = false;
	}

	private void setSerializers(final SerializeHelper.Serializer<?>[] arraySerializers) {
		if (arraySerializers != null && SerializeHelper.builtinSerializers != null) {
			final SerializeHelper.Serializer[] list = new SerializeHelper.Serializer[arraySerializers.length + SerializeHelper.builtinSerializers.length];
			System.arraycopy(SerializeHelper.builtinSerializers, 0, list, 0, SerializeHelper.builtinSerializers.length);
			System.arraycopy(arraySerializers, 0, list, SerializeHelper.builtinSerializers.length,
					arraySerializers.length);
			serializers = list;
		} else if (SerializeHelper.builtinSerializers != null) {
			serializers = SerializeHelper.builtinSerializers;
		} else if (arraySerializers != null) {
			serializers = arraySerializers;
		}
	}

	@Override
	public final void read(final SerialReader input)//
			throws IOException {
		// Existing slots are nulled first, so slots beyond the stored count end up empty; an array
		// of 5 read from a count of 3 keeps slots 3 and 4 null.
		ArrayUtils.clear(values);
		final int size = input.readShort();
		if (size > values.length) {
			final Object[] temp = new Object[size];
			ArrayUtils.copy(values, temp);
			values = temp;
		}
		for (int i = 0; i < size; i++) {
			values[i] = input.readObject(serializers);
		}

		dirty = false;
	}

	public final Object put(final M key, final Object value) {
		assert assertionsOff || EnumModificationAssertHelper.checkEnumConstants(key);
		lastKey = key;
		assert assertionsOff || checkValue(key, value);

		final int ordinal = key.ordinal();
		// An ordinal past the end grows the array to the enum's full constant count, so one growth
		// covers every key of that enum.
		if (!ArrayUtils.isValidIndex(values, ordinal)) {
			final Object[] temp = new Object[key.getDeclaringClass().getEnumConstants().length];
			ArrayUtils.copy(values, temp);
			values = temp;
		}

		final Object previous = values[ordinal];
		values[ordinal] = value;

		// Once the store is dirty, no comparison is needed; otherwise null over null, or an equal
		// value such as 5 over 5, leaves it clean.
		if (!isDirty()) {
			if (previous == null ? previous != value : !previous.equals(value)) {
				dirty = true;
			}
		}
		return previous;
	}

	/**
	 * Accepts any value assignable to the key's TypeProvider type, and also a ProtectedInt where
	 * Integer is declared; any other mismatch throws AssertionError.
	 */
	private static boolean checkValue(final Enum<?> key, final Object value) {
		if (value != null && key instanceof TypeProvider) {
			if (!assertionsOff &&
					!((TypeProvider) key).getType().isAssignableFrom(value.getClass())) {
				if (((TypeProvider) key).getType() != Integer.class ||
						value.getClass() != ProtectedInt.class) {
					throw new AssertionError(
							"class " + ((TypeProvider) key).getType() + " vs " +
									value.getClass());
				}
			}
		}
		return true;
	}

	public final <T> T getOrDefault(final M key, final T default_) {
		assert assertionsOff || EnumModificationAssertHelper.checkEnumConstants(key);
		lastKey = key;

		return getAtOrDefault(key.ordinal(), default_);
	}

	@SuppressWarnings("unchecked")
	private <T> T getAtOrDefault(final int ordinal, final T default_) {
		T value = default_;
		try {
			// A null slot also yields default_, so a stored null and a missing ordinal both return
			// the default.
			final Object v = ArrayUtils.getOrDefault(values, ordinal, default_);
			if (v != null) {
				value = (T) v;
			}
		} catch (final ClassCastException e) {
			CommonUtils.failWithCause("ClassCastException; expected " + classOf(default_.getClass()) + " existed "
					+ classOf(ArrayUtils.getOrDefault(values, ordinal, default_)), e);
			return null;
		}
		return value;
	}

	public final <T> T getAs(final M key, final Class<T> type) {
		assert assertionsOff || EnumModificationAssertHelper.checkEnumConstants(key);
		lastKey = key;
		assert assertionsOff || checkValue(key, ArrayUtils.get(values, key.ordinal()));

		T value;
		try {
			value = (T) ArrayUtils.get(values, key.ordinal());
		} catch (final ClassCastException e) {
			CommonUtils.failWithCause("ClassCastException; expected " + type + " existed "
					+ classOf(ArrayUtils.get(values, key.ordinal())), e);
			return null;
		}
		return value;
	}

	@Override
	public String toString() {
		// On WebGL a fixed message is returned instead of the dump.
		if (Gdx.app.getType() != Application.ApplicationType.WebGL) {

			final StringBuilder sb = new StringBuilder();
			final SerializeHelper sh = getSerializer();
			sb.append(getClass().getSimpleName()).append(' ');
			// getCryptKey on a NamedStorage returns its name, so the header shows the storage
			// name.
			sb.append(sh == null ? "no serializer" : sh.getCryptKey()).append('\n');
			// Without a last key no enum class is known, so slots are labelled by index.
			if (lastKey != null) {
				final Object[] enum_ = lastKey.getDeclaringClass().getEnumConstants();
				for (int i = 0; i < values.length; i++) {
					final Object obj = ArrayUtils.get(enum_, i);
					sb.append(obj != null ? ((Enum<?>) obj).name() : null).append(':');
					ArrayUtils.append(sb, values[i]);
					sb.append('\n');
				}
			} else {
				for (int i = 0; i < values.length; i++) {
					sb.append("id ").append(i).append(':');
					ArrayUtils.append(sb, values[i]);
					sb.append('\n');
				}
			}
			return sb.toString();
		}
		return "WebGl doesn't support reflection";
	}

	@Override
	protected final void clear() {
		for (int i = 0, size = values.length; i < size; i++) {
			values[i] = null;
		}
	}

	/**
	 * Unlike put, removing does not set dirty; removeDirty from the base class does.
	 */
	@Override
	public final Object remove(final Object key) {
		final M enum_ = (M) key;
		assert assertionsOff || EnumModificationAssertHelper.checkEnumConstants(enum_);
		lastKey = enum_;
		final int ordinal = enum_.ordinal();
		final Object value;
		// An ordinal beyond the array returns null.
		if (ArrayUtils.isValidIndex(values, ordinal)) {
			value = values[ordinal];
			values[ordinal] = null;
		} else {
			value = null;
		}
		return value;
	}

	/**
	 * These Object-typed overloads implement the base class methods, which the class extends
	 * without a type argument, by casting the key to M.
	 */
	@Override
	public final Object getAs(final Object key, final Class type) {
		return getAs((M) key, type);
	}

	@Override
	public final Object put(final Object key, final Object value) {
		return put((M) key, value);
	}

	@Override
	public final Object getOrDefault(final Object key, final Object default_) {
		return getOrDefault((M) key, default_);
	}
}
