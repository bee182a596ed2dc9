// Stand-in for libGDX's utils.Pool under its plain name; one type with aa (newObject, obtain and
// free are aa's a(), b() and a(T)).
package com.badlogic.gdx.utils;

public abstract class Pool<T> extends aa<T> {
	public Pool() { super(); }
	public Pool(int initialCapacity) { super(initialCapacity); }
	public Pool(int initialCapacity, int max) { super(initialCapacity, max); }

	protected abstract T newObject();

	@Override protected final T a() { return newObject(); }
	@Override public T b() { return obtain(); }
	@Override public void a(T object) { free(object); }

	public T obtain() { return super.b(); }
	public void free(T object) { super.a(object); }

	public interface Poolable {
		void reset();
	}
}
