// Stand-in for libGDX's AsynchronousAssetLoader (obfuscated assets.loader.u): a loader whose a(manager,
// fileName, file, parameter) makes the asset in one call once its dependencies have loaded.
package com.badlogic.gdx.assets.loader;

public abstract class u<T, P extends com.badlogic.gdx.a.e<T>> extends b<T, P> {
	public u(i resolver) { super(resolver); }

	public abstract T a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, P parameter);
}
