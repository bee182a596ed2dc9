// Stand-in for libGDX's FrameBuffer (obfuscated glutils.c): renders nothing; keeps its size and its
// colour texture (a). c() binds it (begin); the static d() binds the screen again (end).
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class c implements com.badlogic.gdx.utils.k {
	private static int handles;
	public final int width, height, handle = ++handles;
	public final Texture a;

	public c(int width, int height) {
		this.width = width;
		this.height = height;
		a = new Texture(new o(new Pixmap(width, height, Pixmap.Format.RGBA8888), null, false));
	}

	public void c() {
		Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, handle);
		Gdx.gl20.glViewport(0, 0, width, height);
	}

	public static void d() {
		Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, 0);
	}

	@Override public void dispose() {}
}
