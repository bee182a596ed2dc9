// Stand-in for the renderer's shader service (graphics.g2d.ShaderManager): compiles nothing. a holds the
// shaders registered with it, c is the glow shader, Shaders the built-in shaders (l each one's
// program), d_3 the tint images drawn with those shaders take. a(drawable, x, y) gives the tile
// shader's uniforms, b() ends a pass drawn with a shader.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class ShaderManager {
	public enum Shaders {
		ColorSilhouetteShader, GradientAlphaShader, GrayscaleShader, OnePassBlurShader, TilePatchShader, TwoTextureShader;

		public final d l = new d(name() + ".vert", name() + ".frag");
	}

	public static final Color d_3 = new Color(1, 1, 1, 1);

	public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.glutils.p> a = new com.badlogic.gdx.utils.a_2<>();
	public final d c = new d("GlowShader.vert", "GlowShader.frag");

	public static n[] a(Object drawable, float x, float y) {
		return new n[] {new n("u_tile", x, y)};
	}

	public static void b() {}
}
