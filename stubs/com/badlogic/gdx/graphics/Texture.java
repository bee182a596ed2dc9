// Stand-in for libGDX's graphics.Texture: a texture (graphics.c) made from texture data; its filter and
// wrap enums. a(manager) sets the asset manager that leak detection reports to.
package com.badlogic.gdx.graphics;

public class Texture extends c {
	public enum TextureFilter { Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear }

	public enum TextureWrap { MirroredRepeat, ClampToEdge, Repeat }

	static com.badlogic.gdx.a.g assetManager;

	public Texture(d data) { super(data); }

	public static void a(com.badlogic.gdx.a.g manager) { assetManager = manager; }
}
