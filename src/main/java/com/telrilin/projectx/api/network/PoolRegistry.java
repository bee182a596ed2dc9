/*
 * Keeps one libGDX Pool per callback-runnable class, each built with an initial capacity of 10 and
 * a maximum of 10. The overridden obtain methods store the owning pool on each object, so the
 * runnable can return itself to that pool after its callback runs. Because reset clears the pool
 * reference, an object must be taken through these pools, run once and not touched afterwards.
 */
package com.telrilin.projectx.api.network;

import cm.common.util.Callbacks.BiConsumer;
import cm.common.util.Callbacks.BooleanConsumer;
import cm.common.util.Callbacks.Consumer;
import cm.common.util.Callbacks.IntConsumer;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.v;

public final class PoolRegistry {
	private final v<Class, Pool> pools = new v<>();
	{
		// Setting pool inside obtain is what lets run() free the object. Objects made without it
		// have a null pool.
		registerPool(PooledBiCallback.class, new Pool<PooledBiCallback>(10, 10) {
			@Override
			protected final PooledBiCallback newObject() {
				return new PooledBiCallback();
			}

			@Override
			public final PooledBiCallback obtain() {
				PooledBiCallback result = super.obtain();
				result.pool = this;
				return result;
			}
		});
		registerPool(PooledCallback.class, new Pool<PooledCallback>(10, 10) {
			@Override
			protected final PooledCallback newObject() {
				return new PooledCallback();
			}

			@Override
			public final PooledCallback obtain() {
				PooledCallback result = super.obtain();
				result.pool = this;
				return result;
			}
		});
		registerPool(PooledBoolCallback.class, new Pool<PooledBoolCallback>(10, 10) {
			@Override
			protected final PooledBoolCallback newObject() {
				return new PooledBoolCallback();
			}

			@Override
			public final PooledBoolCallback obtain() {
				PooledBoolCallback result = super.obtain();
				result.pool = this;
				return result;
			}
		});
		registerPool(PooledIntCallback.class, new Pool<PooledIntCallback>(10, 10) {
			@Override
			protected final PooledIntCallback newObject() {
				return new PooledIntCallback();
			}

			@Override
			public final PooledIntCallback obtain() {
				PooledIntCallback result = super.obtain();
				result.pool = this;
				return result;
			}
		});
	}

	private <T> void registerPool(Class<T> clazz, Pool<T> pool) {
		pools.c(clazz);
		pools.a(clazz, pool);
	}
	
	/**
	 * Each pool is locked around obtain, and around free in run(), because a task can be obtained
	 * on a network thread and freed on the main thread.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T obtain(Class<T> clazz) {
		Pool pool = pools.a(clazz);
		synchronized (pool) {
			return (T) pool.obtain();
		}
	}
	
	/**
	 * Used to deliver a single value, often null, to a Consumer later on the thread that runs the
	 * returned Runnable.
	 */
	public final <T> Runnable createCallbackTask(Consumer<T> callback, T value) {
		PooledCallback<T> pooledCallback= obtain(PooledCallback.class);
		pooledCallback.callback = callback;
		pooledCallback.value = value;
		return pooledCallback;
	}
	
	// pooled callback runnables
	public static class PooledBoolCallback implements Pool.Poolable, Runnable {
		BooleanConsumer callback;
		boolean value;
		Pool<PooledBoolCallback> pool;

		@Override
		public void run() {
			// A null callback is skipped, but the object is still returned to its pool.
			if (callback != null) {
				callback.accept(value);
			}
			// Freeing resets the fields, so nothing may read them after this point.
			synchronized (pool) {
				pool.free(this);
			}
		}

		@Override
		public final void reset() {
			callback = null;
			value = false;
			pool = null;
		}
	}

	public static class PooledIntCallback implements Pool.Poolable, Runnable {
		IntConsumer callback;
		int value;
		Pool<PooledIntCallback> pool;

		@Override
		public void run() {
			if (callback != null) {
				callback.accept(value);
			}
			synchronized (pool) {
				pool.free(this);
			}
		}

		@Override
		public final void reset() {
			callback = null;
			value = 0;
			pool = null;
		}
	}

	public static class PooledCallback<T> implements Pool.Poolable, Runnable {
		Consumer<T> callback;
		T value;
		Pool<PooledCallback<T>> pool;

		@Override
		public void run() {
			if (callback != null) {
				callback.accept(value);
			}
			synchronized (pool) {
				pool.free(this);
			}
		}

		@Override
		public final void reset() {
			callback = null;
			value = null;
			pool = null;
		}
	}
	
	/**
	 * NetworkTask uses this to pass null, null to a BiConsumer when a request fails.
	 */
	public static class PooledBiCallback<T, P> implements Pool.Poolable, Runnable {
		BiConsumer<T, P> callback;
		T first;
		P second;
		Pool<PooledBiCallback<T, P>> pool;

		@Override
		public void run() {
			if (callback != null) {
				callback.accept(first, second);
			}
			synchronized (pool) {
				pool.free(this);
			}
		}

		@Override
		public final void reset() {
			callback = null;
			first = null;
			second = null;
			pool = null;
		}
	}
	
}
