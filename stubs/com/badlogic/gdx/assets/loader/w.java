// Stand-in for libGDX's TextureLoader (obfuscated assets.loader.w): makes a Texture from the texture
// data in the parameters (e), else from the image file, and applies the parameters' filters (f, g).
package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class w extends u<Texture, w.b> {
	public w(i resolver) { super(resolver); }

	@Override public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, b parameter) {
		return null;
	}

	@Override public Texture a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, b parameter) {
		boolean mipMaps = parameter != null && parameter.c;
		com.badlogic.gdx.graphics.d data = parameter != null && parameter.e != null ? parameter.e
			: new com.badlogic.gdx.graphics.glutils.o(new Pixmap(file), null, mipMaps);
		Texture texture = new Texture(data);
		if (parameter != null) texture.b(parameter.f, parameter.g);
		return texture;
	}

	/** TextureParameter: c genMipMaps, e texture data, f/g min and mag filters */
	public static class b extends com.badlogic.gdx.a.e<Texture> {
		public boolean c;
		public com.badlogic.gdx.graphics.d e;
		public Texture.TextureFilter f = Texture.TextureFilter.Nearest, g = Texture.TextureFilter.Nearest;
	}
}
