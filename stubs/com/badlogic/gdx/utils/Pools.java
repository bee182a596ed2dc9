// Stand-in for libGDX's utils.Pools: one pool per class, making objects as the program makes instances
// (LangHelper.newInstance: the class resolver it sets, else the no-argument constructor). The project also
// calls it as g and ab, which extend it: a(Class) is get, b(Class) obtain, a(Object...) frees each object.
package com.badlogic.gdx.utils;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class Pools {
	private static final HashMap<Class<?>, Pool<?>> pools = new HashMap<>();

	public static synchronized <T> Pool<T> get(final Class<T> type) {
		Pool<T> pool = (Pool<T>) pools.get(type);
		if (pool == null) {
			pool = new Pool<T>(4, 100) {
				@Override protected T newObject() {
					return cm.common.util.functional.LangHelper.newInstance(type);
				}
			};
			pools.put(type, pool);
		}
		return pool;
	}

	public static <T> T obtain(Class<T> type) { return get(type).obtain(); }

	public static void free(Object object) {
		if (object == null) throw new IllegalArgumentException("object cannot be null.");
		((Pool<Object>) get(object.getClass())).free(object);
	}

	public static <T> Pool<T> a(Class<T> type) { return get(type); }
	public static <T> T b(Class<T> type) { return obtain(type); }
	public static void a(Object object) { free(object); }
	public static void a(Object... objects) { for (Object o : objects) free(o); }
}
