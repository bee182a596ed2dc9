// Stand-in for the pooled pair of screen-sized frame buffers (obfuscated g2d.i) that clipping and
// post-processing draw through: k and j are the two buffers, i and h their colour textures.
// d() (re)makes them at the screen's size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.c;

public class i {
	public c j, k;
	public Texture h, i;

	public i() { d(); }

	public void d() {
		int width = Gdx.graphics.a(), height = Gdx.graphics.b();
		if (k != null && k.width == width && k.height == height) return;
		k = new c(width, height);
		j = new c(width, height);
		i = k.a;
		h = j.a;
	}
}
