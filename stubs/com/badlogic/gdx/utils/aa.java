// Stand-in for libGDX's utils.Pool (obfuscated aa): keeps freed objects for reuse. a() makes a new
// object, b() obtains one, a(T) frees one (resetting it when it is an aa.a or a Pool.Poolable),
// field d holds the free objects.
package com.badlogic.gdx.utils;

public abstract class aa<T> {
	public final int max;
	public int peak;
	public final a_2<T> d;

	public aa() { this(16, Integer.MAX_VALUE); }
	public aa(int initialCapacity) { this(initialCapacity, Integer.MAX_VALUE); }
	public aa(int initialCapacity, int max) {
		d = new a_2<>(false, initialCapacity);
		this.max = max;
	}

	/** newObject */
	protected abstract T a();

	/** obtain */
	public T b() { return d.b == 0 ? a() : d.a(); }

	/** free */
	public void a(T object) {
		if (object == null) throw new IllegalArgumentException("object cannot be null.");
		if (d.b < max) {
			d.a(object);
			peak = Math.max(peak, d.b);
		}
		reset(object);
	}

	static void reset(Object object) {
		if (object instanceof a) ((a) object).v_();
		else if (object instanceof Pool.Poolable) ((Pool.Poolable) object).reset();
	}

	/** Poolable: v_() resets the object when it is freed. */
	public interface a {
		void v_();
	}
}
