/*
 * Keeps assets of class b reported with directMainThread true in a v table keyed by file name,
 * created on first store; before that, a returns false and b returns null.
 */
package com.badlogic.gdx.assets.loader;

public class g<T> implements com.badlogic.gdx.a.d {
	com.badlogic.gdx.utils.v<String, T> a;
	Class<T> b;
	
	public g(Class<T> type) {
		this.b = type;
	}
	
	public final boolean a(String name) {
		return a != null && a.c(name);
	}
	
	public final T b(String name) {
		return a == null ? null : a.b(name);
	}

	@Override public final void a(Class<?> assetType, String fileName, Object asset, boolean directMainThread) {
		if(directMainThread && assetType == b) {
			if(a == null) {
				a = new com.badlogic.gdx.utils.v<>(20);
			}
			assert !a.c(fileName);
			a.a(fileName, (T) asset);
		}
	}
}
