// Stand-in for the asset manager the game builds (obfuscated a.h, an AssetManager): it starts with the
// loaders for the library's types, each resolving names through the given resolver: textures
// (assets.loader.w), texture atlases, particle effects, music (the game's assets.loader.k), sounds,
// and asset bundles (the game's assets.loader.a_2). The game adds its own loaders with a(type, loader).
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.loader.i;

public class h extends g {
	public h(i resolver) {
		a(com.badlogic.gdx.graphics.Texture.class, new com.badlogic.gdx.assets.loader.w(resolver));
		a(com.badlogic.gdx.graphics.g2d.s.class, new com.badlogic.gdx.graphics.g2d.s.Loader(resolver));
		a(com.badlogic.gdx.graphics.g2d.h.class, new com.badlogic.gdx.graphics.g2d.h.Loader(resolver));
		a(com.badlogic.gdx.b.a.class, new com.badlogic.gdx.assets.loader.k(resolver));
		a(com.badlogic.gdx.b.b.class, new com.badlogic.gdx.assets.loader.t.Loader(resolver));
		a(cm.common.gdx.api.assets2.AssetBundle.class, new com.badlogic.gdx.assets.loader.a_2(resolver, this));
	}
}
