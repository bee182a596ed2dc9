package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/** Loads textures. The texture data is taken from the parameters or read from the file (KTX data for KTX and ZKTX files) while preparing;
 * loading then reloads the given texture or creates a new one and applies the filters and wraps from the parameters. */
public final class f extends c {
	a a = new a();

	@Override public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
		return null;
	}

	/**
	 * Texture data comes from parameter d with texture c when d is set. Otherwise data is read
	 * from the file: KTX data for KTX or ZKTX names, image data for any other.
	 */
	@Override public final void a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
		b parameter = (b) params;
		a.a = fileName;
		if(parameter != null && parameter.d != null) {
			a.b = parameter.d;
			a.c = parameter.c;
		} else {
			a.c = null;
			
			if(parameter != null) {
				a.c = parameter.c;
			}
			
			// This is a substring test, so a name such as "a.ktx.png" also matches.
			if(fileName.contains(".ktx") || fileName.contains(".zktx")) { //$NON-NLS-1$ //$NON-NLS-2$
				a.b = new com.badlogic.gdx.graphics.glutils.m(file, false);
			} else {
				a.b = new cm.common.gdx.api.assets.FileImageData(file);
			}
		}

		// Data that is not yet prepared is prepared here, before the load step uses it.
		if(!a.b.a()) {
			a.b.b();
		}
	}

	/**
	 * Returns null when no state exists. Texture c is reloaded with the data when given, otherwise
	 * a new texture is created. Filters e, f and wraps g, h apply only when parameters are passed.
	 */
	@Override public final Object b(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
		b parameter = (b) params;
		if(a == null) {
			return null;
		}
		
		com.badlogic.gdx.graphics.c texture;
		if(a.c != null) {
			texture = a.c;
			texture.a(a.b);
		} else {
			texture = new com.badlogic.gdx.graphics.c(a.b);
		}

		if(parameter != null) {
			texture.b(parameter.e, parameter.f);
			texture.b(parameter.g, parameter.h);
		}
		return texture;
	}

	protected f() {
		super(null);
	}

	/** 纹理加载参数 **/
	public static final class b extends com.badlogic.gdx.a.e<com.badlogic.gdx.graphics.c> {
		/** 纹理格式，默认空 */
		public Pixmap.Format b = null;
		/** 已存在的纹理，为空则创建新的 */
		public com.badlogic.gdx.graphics.c c = null;

		/** 预创建的纹理数据，可选 */
		public com.badlogic.gdx.graphics.d d = null;
		public Texture.TextureFilter e = Texture.TextureFilter.Nearest;
		public Texture.TextureFilter f = Texture.TextureFilter.Nearest;
		public Texture.TextureWrap g = Texture.TextureWrap.ClampToEdge;
		public Texture.TextureWrap h = Texture.TextureWrap.ClampToEdge;
	}

	public static final class a {
		String a;
		com.badlogic.gdx.graphics.d b;
		com.badlogic.gdx.graphics.c c;
	}
}
