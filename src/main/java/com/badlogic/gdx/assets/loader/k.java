/*
 * Loads the object Gdx.audio.b makes from the file: prepare stores it and load returns it once,
 * clearing the field, so a load without a prior prepare returns null; the dependency list is
 * always null.
 */
package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b.a;

/** Loads {@link a} instances. */
public final class k extends c {
	private a a;
	
	@Override public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e parameter) {
		return null;
	}

	@Override public final void a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e parameter) {
		this.a = Gdx.audio.b(file);
	}

	@Override public final Object b(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e parameter) {
		final a current = a;
		a = null;
		return current;
	}
	
	public k(i resolver) {
		super(resolver);
	}
}
