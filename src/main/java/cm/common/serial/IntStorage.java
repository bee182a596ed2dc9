/*
 * Wrapper that keeps Integer values as ProtectedInt objects in the wrapped store and unwraps them
 * again when an Integer is asked for. Other value types pass straight through to the wrapped
 * store.
 */
package cm.common.serial;

import cm.common.util.impl.ProtectedInt;

public final class IntStorage<M> extends AbstractStorableWrapper<M> {

	IntStorage(final AbstractStorable<M> wrapMe) {
		super(wrapMe);
	}

	@Override
	public final Object put(final M key, final Object value) {
		Object result;
		// An existing ProtectedInt is updated in place and marked dirty here, since put on the
		// wrapped store is not called in that case; the result is the value just set.
		if (value != null && value instanceof Integer) {
			final ProtectedInt protectedInt = super.getAs(key, ProtectedInt.class);
			if (protectedInt != null) {
				protectedInt.setValue((Integer) value);
				markDirty();
				result = protectedInt.getValue();
			} else {
				result = super.put(key, new ProtectedInt((Integer) value));
			}
		} else {
			result = super.put(key, value);
		}
		return result;
	}

	/**
	 * Always marks the store dirty, even when the value is unchanged.
	 */
	public final void putInt(final M key, final int value) {
		final ProtectedInt protectedInt = super.getAs(key, ProtectedInt.class);
		if (protectedInt != null) {
			protectedInt.setValue(value);
		} else {
			super.put(key, new ProtectedInt(value));
		}
		markDirty();
	}

	public final int getInt2(final M key) {
		final ProtectedInt result = super.getAs(key, ProtectedInt.class);
		// Returns 0 when no ProtectedInt is stored.
		return result != null ? result.getValue() : 0;
	}

	@Override
	public final <T> T getOrDefault(final M key, final T default_) {
		// Only an Integer default triggers unwrapping: with default 7 and a stored ProtectedInt of
		// 3, 3 is returned, and with nothing stored the call falls through and returns 7.
		if (default_ != null && default_.getClass() == Integer.class) {
			final ProtectedInt result = super.getAs(key, ProtectedInt.class);
			if (result != null) {
				return (T) (Integer) result.getValue();
			}
		}
		return super.getOrDefault(key, default_);
	}

	@Override
	public final <T> T getAs(final M key, final Class<T> type) {
		if (type == Integer.class) {
			final ProtectedInt result = super.getAs(key, ProtectedInt.class);
			if (result != null) {
				return (T) (Integer) result.getValue();
			}
		}
		return super.getAs(key, type);
	}
}
