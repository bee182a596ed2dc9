// Stand-in for libGDX's ObjectMap entries iterator as the project names it (w.a): reusable, a(map)
// points it at a map (null lets go of it), field b says whether an entry is left, a() returns it.
package com.badlogic.gdx.utils;

import java.util.Iterator;

public class w {
	public static class a<K, V> {
		public boolean b;
		private Iterator<v.b<K, V>> it;

		public a() {}

		/** reset to the start of the given map's entries */
		public void a(v<K, V> map) {
			it = map == null ? null : map.c();
			b = it != null && it.hasNext();
		}

		/** next entry */
		public v.b<K, V> a() {
			v.b<K, V> entry = it.next();
			b = it.hasNext();
			return entry;
		}
	}
}
