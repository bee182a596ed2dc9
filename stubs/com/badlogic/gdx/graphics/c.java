// Stand-in for libGDX's texture (obfuscated graphics.c, the type Texture extends): uploads nothing; it
// keeps its data's size, its filters and its wraps. a(data) (re)loads from texture data, b(min, mag)
// sets the filters, b(u, v) the wraps, a(unit) binds it to a texture unit.
package com.badlogic.gdx.graphics;

public class c implements com.badlogic.gdx.utils.k {
	d data;
	int width, height;
	public Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest, magFilter = Texture.TextureFilter.Nearest;
	public Texture.TextureWrap uWrap = Texture.TextureWrap.ClampToEdge, vWrap = Texture.TextureWrap.ClampToEdge;

	public c(d data) { a(data); }

	public void a(d data) {
		if (!data.a()) data.b();
		this.data = data;
		width = data.getWidth();
		height = data.getHeight();
	}

	public void b(Texture.TextureFilter min, Texture.TextureFilter mag) {
		minFilter = min;
		magFilter = mag;
	}

	public void b(Texture.TextureWrap u, Texture.TextureWrap v) {
		uWrap = u;
		vWrap = v;
	}

	public void a(int unit) {
		com.badlogic.gdx.Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0 + unit);
	}

	public int getWidth() { return width; }

	public int getHeight() { return height; }

	public d getTextureData() { return data; }

	@Override public void dispose() {}
}
