// Stand-in for the asset manager's loaded-asset callback (obfuscated a.d), as the game's
// assets.loader.g implements it: a(type, fileName, asset, directMainThread).
package com.badlogic.gdx.a;

public interface d {
	void a(Class<?> assetType, String fileName, Object asset, boolean directMainThread);
}
