/*
 * Store that forwards reads, writes and saves to another AbstractStorable while keeping its own
 * dirty flag in step with it. The wrapper counts as dirty when either flag is set, and saving
 * through it clears both.
 */
package cm.common.serial;

public class AbstractStorableWrapper<M> extends AbstractStorable<M> {

	protected final AbstractStorable<M> wrapped;

	public AbstractStorableWrapper(final AbstractStorable<M> storageable) {
		wrapped = storageable;
	}

	@Override
	public final void dispose() {
		wrapped.dispose();
	}

	@Override
	public final boolean saveIfDirty() {
		final boolean result = wrapped.saveIfDirty();
		if (result) {
			dirty = false;
		}
		return result;
	}

	@Override
	public final void markDirty() {
		super.markDirty();
		wrapped.dirty = true;
	}

	@Override
	public final boolean isDirty() {
		return dirty || wrapped.isDirty();
	}

	@Override
	protected final void saveNow() {
		wrapped.dirty = false;
		dirty = false;
		// Both flags are cleared before the wrapped save, so a change made during it shows up as
		// dirty again.
		wrapped.saveNow();
	}

	@Override
	public <T> T getOrDefault(final M key, final T default_) {
		return wrapped.getOrDefault(key, default_);
	}

	@Override
	public <T> T getAs(final M key, final Class<T> type) {
		return wrapped.getAs(key, type);
	}

	@Override
	public Object put(final M key, final Object value) {
		final Object result = wrapped.put(key, value);
		// The wrapper copies the wrapped flag after each change, so the two flags stay in step.
		dirty = wrapped.dirty;
		return result;
	}

	@Override
	protected final Object remove(final M key) {
		final Object result = wrapped.remove(key);
		dirty = wrapped.dirty;
		return result;
	}

	@Override
	public final SerializeHelper getSerializer() {
		return wrapped.getSerializer();
	}

	@Override
	protected final void clear() {
		// reset on the wrapped store both clears it and marks it dirty.
		wrapped.reset();
	}

	@Override
	public String toString() {
		return "AbstractStorableWrapper [storage=" + wrapped + "]";
	}
}
