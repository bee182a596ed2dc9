/*
 * Loads distance field fonts in two steps that share field f. The dependency step picks the font
 * file, with parameter c replacing the given one, reuses data cached per file or parses and caches
 * it, and lists either the atlas in parameter d or one Texture per page. The load step picks one
 * of three shaders and builds the font from the atlas region or the page textures, applying scale,
 * shader, the e and f values and color. Load reads whatever the latest dependency call left in f.
 */
package com.badlogic.gdx.assets.loader;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** Loads distance field fonts, drawn with one of three built-in shaders chosen by the parameters. The font data of each file is
 * parsed once and copied for later loads. */
public class h extends c {
	public static final class a extends com.badlogic.gdx.a.e<BitmapFont> {
		/** 字体文件名，可选，设置后替代传入的文件 */
		public String c;
		/** TextureAtlas path */
		public String d;
		
		/**
		 * Passed with f as the two arguments of text.a once the font is built; skipped when the
		 * parameter object is null.
		 */
		public float e;
		public float f;
		/** 字体颜色 */
		public Color g;
		/** 缩放 */
		public float b = 1.0f;
		/** 着色器类型：0 默认，1 描边，2 描边且按描边颜色透明度计算 */
		public int h = 0;
	}

	/**
	 * One shader per type: b_3 for 0, c for 1, d for 2; each is built and passed to the
	 * ShaderManager's a.a on first need, then reused by every later font.
	 */
	private com.badlogic.gdx.graphics.glutils.p b_3;
	private com.badlogic.gdx.graphics.glutils.p c;
	private com.badlogic.gdx.graphics.glutils.p d;

	/**
	 * Font data from the latest dependency call; a dependency call for another font before this
	 * load would change which data is used.
	 */
	private BitmapFont.a f;
	/** 按文件缓存的字体数据 */
	private com.badlogic.gdx.utils.v<String, BitmapFont.a> e = new com.badlogic.gdx.utils.v<>(32);

	public h(i resolver) {
		super(resolver);
	}

	@Override public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
		a parameter = (a) params;
		// The load step makes the same replacement, so both steps resolve the same file.
		if(parameter != null && parameter.c != null) {
			file = a(parameter.c);
		}
		com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> deps = new com.badlogic.gdx.utils.a_2<>();
		
		BitmapFont.a cached = e.a(file.i());
		if(cached != null) {
			// A cache hit yields a new copy: fields b to v are copied as they are, and each
			// non-null row of s gets its own array, while the b entries in those rows stay shared.
			BitmapFont.a copy = new CachedFontDataCopy(this);
			copy.b = cached.b;
			copy.c = cached.c;
			copy.d = cached.d;
			copy.e = cached.e;
			copy.f = cached.f;
			copy.g = cached.g;
			copy.h = cached.h;
			copy.i = cached.i;
			copy.j = cached.j;
			copy.k = cached.k;
			copy.l = cached.l;
			copy.m = cached.m;
			copy.n = cached.n;
			copy.o = cached.o;
			copy.p = cached.p;
			copy.q = cached.q;
			copy.r = cached.r;
			copy.t = cached.t;
			copy.u = cached.u;
			copy.v = cached.v;
			
			BitmapFont.b[][] src = cached.s;
			int len = src.length;
			// dst is the copy's own s and must already have at least len rows; null source rows
			// leave the matching dst row as it was.
			BitmapFont.b[][] dst = copy.s;
			
			// For example, if only row 0 is non-null with 256 entries, dst[0] becomes a new
			// 256-entry array holding the same entries and the other rows are untouched.
			for(int i = 0; i < len; i++) {
				BitmapFont.b[] map = src[i];
				if(map != null) {
					dst[i] = new BitmapFont.b[map.length];
					System.arraycopy(map, 0, dst[i], 0, map.length);
				}
			}
			f = copy;
		} else {
			// On a miss the parsed object itself goes into the cache, so the first font of a file
			// uses the cached data directly and only later requests get copies.
			f = new FileFontData(this, file);
			e.a(file.i(), f);
		}
		
		if(parameter != null && parameter.d != null) {
			deps.a(new com.badlogic.gdx.a.b(parameter.d, com.badlogic.gdx.graphics.g2d.s.class));
		} else {
			for(int i = 0; i < f.b.length; i++) {
				com.badlogic.gdx.c.a resolve = a(f.b[i]);
				w.b p = new w.b();
				// Any parameter object switches both texture filters to Linear; with none, the
				// texture parameter keeps its own defaults.
				if(parameter != null) {
					p.f = Texture.TextureFilter.Linear;
					p.g = Texture.TextureFilter.Linear;
				}
				deps.a(new com.badlogic.gdx.a.b(resolve, Texture.class, p));
			}
		}
		return deps;
	}

	@Override public final void a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
	}

	@Override public final Object b(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
		a parameter = (a) params;
		if(parameter != null && parameter.c != null) {
			file = a(parameter.c);
		}
		float scale = parameter == null ? 1.0f : parameter.b;
		com.badlogic.gdx.graphics.glutils.p shader;
		// Type 0, or no parameter object, uses the plain shader in b_3; types 1 and 2 add an
		// outline.
		if(parameter != null && parameter.h != 0) {
			switch (parameter.h) {
				case 1:
					if(c == null) {
						ShaderManager compiler = AppCore.getService(ShaderManager.class);
						// Type 1 mixes outline color and vertex color by smoothstep of the
						// distance between u_lower and u_upper, then fades alpha between the two
						// smoothstep edge uniforms.
						shader = new com.badlogic.gdx.graphics.g2d.d(
							"attribute vec4 a_position;\n"
								+ "attribute vec4 a_color;\n"
								+ "attribute vec2 a_texCoord0;\n"
								+ "uniform mat4 u_projTrans;\n"
								+ "varying vec4 v_color;\n"
								+ "varying vec2 v_texCoords;\n"
								+ "\n"
								+ "void main()\n"
								+ "{\n"
								+ "   v_color = a_color;\n"
								+ "   v_texCoords = a_texCoord0;\n"
								+ "   gl_Position =  u_projTrans * a_position;\n"
								+ "}\n",
							"#ifdef GL_ES\n"
								+ "   #define LOWP lowp\n"
								+ "   precision mediump float;\n"
								+ "#else\n"
								+ "   #define LOWP\n"
								+ "#endif\n"
								+ "uniform LOWP vec4 outlineColor;\n"
								+ "uniform sampler2D u_texture;\n"
								+ "uniform float u_lower;\n"
								+ "uniform float u_upper;\n"
								+ "uniform float u_smoothstepEdge0;\n"
								+ "uniform float u_smoothstepEdge1;\n"
								+ "varying LOWP vec4 v_color;\n"
								+ "varying vec2 v_texCoords;\n"
								+ "void main() {\n"
								+ "float distance = texture2D(u_texture, v_texCoords).a;\n"
								+ "float outlineFactor = smoothstep(u_lower, u_upper, distance);\n"
								+ "vec4 color = mix(vec4(outlineColor.rgb, outlineColor.a * v_color.a), v_color, outlineFactor);\n"
								+ "float alpha = smoothstep(u_smoothstepEdge0, u_smoothstepEdge1, distance);\n"
								+ "gl_FragColor = vec4(color.rgb, color.a * alpha);\n"
								+ "}");
						compiler.a.a(shader);
						c = shader;
					} else {
						shader = c;
					}
					break;
				case 2:
					if(d == null) {
						ShaderManager compiler = AppCore.getService(ShaderManager.class);
						// Type 2 matches type 1 but multiplies the mixed alpha by outline alpha
						// once more; outline alpha 0.5 with mixed alpha 1.0 gives 0.5 before the
						// edge fade.
						shader = new com.badlogic.gdx.graphics.g2d.d(
							"attribute vec4 a_position;\n"
								+ "attribute vec4 a_color;\n"
								+ "attribute vec2 a_texCoord0;\n"
								+ "uniform mat4 u_projTrans;\n"
								+ "varying vec4 v_color;\n"
								+ "varying vec2 v_texCoords;\n"
								+ "\n"
								+ "void main()\n"
								+ "{\n"
								+ "   v_color = a_color;\n"
								+ "   v_texCoords = a_texCoord0;\n"
								+ "   gl_Position =  u_projTrans * a_position;\n"
								+ "}\n",
							"#ifdef GL_ES\n" + "   #define LOWP lowp\n" + "   precision mediump float;\n" + "#else\n" + "   #define LOWP\n" + "#endif\n"
								+ "uniform LOWP vec4 outlineColor;\n"
								+ "uniform sampler2D u_texture;\n"
								+ "uniform float u_lower;\n"
								+ "uniform float u_upper;\n"
								+ "uniform float u_smoothstepEdge0;\n"
								+ "uniform float u_smoothstepEdge1;\n"
								+ "varying LOWP vec4 v_color;\n"
								+ "varying vec2 v_texCoords;\n"
								+ "void main() {\n"
								+ "float distance = texture2D(u_texture, v_texCoords).a;\n"
								+ "float outlineFactor = smoothstep(u_lower, u_upper, distance);\n"
								+ "vec4 color = mix(vec4(outlineColor.rgb, outlineColor.a * v_color.a), v_color, outlineFactor);\n"
								+ "color.a = color.a * outlineColor.a;\n" // 按描边颜色透明度计算
								+ "float alpha = smoothstep(u_smoothstepEdge0, u_smoothstepEdge1, distance);\n"
								+ "gl_FragColor = vec4(color.rgb, color.a * alpha);\n"
								+ "}");
						compiler.a.a(shader);
						d = shader;
					} else {
						shader = d;
					}
					break;
				// Any other type fails the assert when assertions are on; otherwise the font gets
				// a null shader.
				default:
					assert false : "invalid shader type: " + parameter.h;
					shader = null;
					break;
			}
		} else if(b_3 == null) {
			ShaderManager compiler = AppCore.getService(ShaderManager.class);
			// The plain shader takes alpha from smoothstep of the distance between u_lower and
			// u_upper times vertex alpha, with no outline uniforms.
			shader = new com.badlogic.gdx.graphics.g2d.d(
				"attribute vec4 a_position;\n"
					+ "attribute vec4 a_color;\n"
					+ "attribute vec2 a_texCoord0;\n"
					+ "uniform mat4 u_projTrans;\n"
					+ "varying vec4 v_color;\n"
					+ "varying vec2 v_texCoords;\n"
					+ "\n"
					+ "void main()\n"
					+ "{\n"
					+ "   v_color = a_color;\n"
					+ "   v_texCoords = a_texCoord0;\n"
					+ "   gl_Position =  u_projTrans * a_position;\n"
					+ "}\n",
				"#ifdef GL_ES\n" + "   #define LOWP lowp\n" + "   precision mediump float;\n" + "#else\n" + "   #define LOWP\n" + "#endif\n"
					+ "uniform sampler2D u_texture;\n"
					+ "uniform float u_lower;\n"
					+ "uniform float u_upper;\n"
					+ "varying LOWP vec4 v_color;\n"
					+ "varying vec2 v_texCoords;\n"
					+ "void main() {\n"
					+ "float distance = texture2D(u_texture, v_texCoords).a;\n"
					+ "float alpha = smoothstep(u_lower, u_upper, distance);\n"
					+ "gl_FragColor = vec4(v_color.rgb, alpha * v_color.a);\n"
					+ "}");
			compiler.a.a(shader);
			b_3 = shader;
		} else {
			shader = b_3;
		}

		com.badlogic.gdx.graphics.g2d.c text;
		if(parameter != null && parameter.d != null) {
			com.badlogic.gdx.graphics.g2d.s atlas = manager.a(parameter.d, com.badlogic.gdx.graphics.g2d.s.class);
			String regionName = file.b(f.b[0]).l().toString();
			com.badlogic.gdx.graphics.g2d.s.a region = atlas.a(regionName);
			if(region == null) {
				throw new GdxRuntimeException("Could not find font region " + regionName + " in atlas " + parameter.d);
			}
			// The whole font uses that single atlas region; parameter is non-null here, so e, f
			// and color are always applied.
			text = new com.badlogic.gdx.graphics.g2d.c(f, com.badlogic.gdx.utils.a_2.b(new com.badlogic.gdx.graphics.g2d.t[]{region}));
			text.a(scale);
			text.a = shader;
			text.a(parameter.e, parameter.f);
			text.setColor(parameter.g);
		} else {
			// One region per page, fetched by page name in page order, so region index matches
			// page index.
			int pageCount = f.b.length;
			com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.t> regions = new com.badlogic.gdx.utils.a_2<>(pageCount);
			for(int i = 0; i < pageCount; i++) {
				regions.a(new com.badlogic.gdx.graphics.g2d.t(manager.a(f.b[i], Texture.class)));
			}
			text = new com.badlogic.gdx.graphics.g2d.c(f, regions);
			text.a(scale);
			text.a = shader;
			if(parameter != null) {
				text.a(parameter.e, parameter.f);
				text.setColor(parameter.g);
			}
		}
		return text;
	}

	/** 从文件读取的字体数据，取字形时始终以 {@code false} 作为最后一个参数 */
	static final class FileFontData extends BitmapFont.a {
		final h loader;
		FileFontData(h outer, com.badlogic.gdx.c.a fontFile) {
			super(fontFile, false);
			this.loader = outer;
		}
		
		@Override public final void a(com.badlogic.gdx.graphics.g2d.e.a layout, CharSequence str, int start, int end, boolean markup) {
			super.a(layout, str, start, end, false);
		}
	}

	/** 缓存字体数据的副本，取字形时始终以 {@code false} 作为最后一个参数 */
	static final class CachedFontDataCopy extends BitmapFont.a {
		final h loader;
		CachedFontDataCopy(h outer) {
			this.loader = outer;
		}
		
		@Override public final void a(com.badlogic.gdx.graphics.g2d.e.a layout, CharSequence str, int start, int end, boolean markup) {
			super.a(layout, str, start, end, false);
		}
	}
}
