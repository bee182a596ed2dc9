// Stand-in for libGDX's SynchronousAssetLoader (obfuscated a.a.c): one type with the game's
// assets.loader.c, which it hands on to.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.assets.loader.i;

public abstract class c<T, P extends com.badlogic.gdx.a.e<T>> extends com.badlogic.gdx.assets.loader.c<T, P> {
	public c(i resolver) { super(resolver); }
}
