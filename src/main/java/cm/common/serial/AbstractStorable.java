/*
 * Base for key-value stores that persist themselves through a NamedStorage. Changes set a dirty
 * flag, and saveIfDirty or flush push the data out through the serializer's reset, while dispose
 * calls its isVersioned and tells the listener. A subclass must call init once before saving;
 * without init, saveNow does nothing. The serializer comes from the static factory when one is
 * set, otherwise from the app context. The static tracker is told of each dispose only when
 * assertions are enabled.
 */
package cm.common.serial;

import cm.common.gdx.app.AppContext;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;

abstract public class AbstractStorable<M> extends BaseStorage<M> {

	private static final boolean assertionsOff = !AbstractStorable.class.desiredAssertionStatus();

	public static void clearTracker() {
		tracker = null;
	}

	private static transient Callbacks.Consumer<AbstractStorable> tracker;

	private static Callbacks.Supplier<NamedStorage> serializerFactory;

	public static void setSerializerFactory(final Callbacks.Supplier<NamedStorage> ser) {
		serializerFactory = ser;
	}

	protected transient boolean dirty;

	private transient NamedStorage serializer;

	/**
	 * Clears the data and marks it dirty, so the next saveIfDirty writes the empty state.
	 */
	public final void reset()//
	{
		clear();
		dirty = true;
	}

	/**
	 * @return value's were saved
	 */
	public boolean saveIfDirty()//
	{
		if (isDirty()) {
			flush();
			return true;
		}
		return false;
	}

	public final void flush()//
	{
		// dirty is cleared before each save, so anything that marks the store dirty during
		// saveNow, such as the listener, causes one more pass.
		do {
			dirty = false;
			saveNow();
		} while (isDirty());
	}

	public SerializeHelper getSerializer() {
		return serializer;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void markDirty() {
		dirty = true;
	}

	/**
	 * Removing an absent key, or one whose value is null, leaves the dirty flag as it was.
	 */
	public final Object removeDirty(final M key) {
		final Object result = remove(key);
		if (result != null) {
			dirty = true;
		}
		return result;
	}

	protected final void init(final String fileName, final String pwd, final VersionedSerializer versionedSerializable) {
		init(fileName, pwd, versionedSerializable, 0);
	}

	protected final void init(final String fileName, final String pwd, final VersionedSerializer versionedSerializable,
	                          final int maxVersion) {
		// init may run only once per instance.
		assert serializer == null;
		final NamedStorage s;
		if (serializerFactory == null) {
			s = AppContext.instance.logger.create();
		} else {
			s = serializerFactory.get();
		}
		s.setName(fileName);
		s.setCryptKey(pwd);
		serializer = s;
		// Every slot from 0 to maxVersion gets the same serializer; with maxVersion 2, slots 0, 1
		// and 2 are set.
		for (int i = 0; i < maxVersion + 1; i++) {
			// grow the serializer's slots so that index i exists
			if (serializer.serializers.length <= i) {
				final VersionedSerializer[] grown = new VersionedSerializer[i + 1];
				ArrayOps.copy(serializer.serializers, grown);
				serializer.serializers = grown;
			}
			serializer.serializers[i] = versionedSerializable;
		}
	}


	public void dispose() {

		// For FileStorage, isVersioned reads the stored file; the listener is then told with
		// false, whereas saveNow tells it with true after writing.
		serializer.isVersioned();

		if (listener != null) {
			listener.accept(serializer, false);
		}

		if (!assertionsOff && tracker != null) {
			tracker.accept(this);
		}
	}

	protected abstract void clear();

	/**
	 * Writes through the serializer, if any, and notifies the listener.
	 */
	protected void saveNow() {
		if (serializer != null) {
			serializer.reset();

			if (listener != null) {
				listener.accept(serializer, true);
			}
		}
	}

	private transient Callbacks.BiConsumer<SerializeHelper, Boolean> listener;

	protected abstract Object remove(M key);
}
