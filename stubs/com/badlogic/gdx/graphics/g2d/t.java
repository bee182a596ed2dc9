// Stand-in for libGDX's TextureRegion (obfuscated g2d.t): a rectangle of a texture. w the texture,
// x/y/z/A the u, v, u2, v2 coordinates, B/C the width and height in pixels.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class t {
	public Texture w;
	public float x, y, z, A;
	public int B, C;

	public t() {}

	public t(Texture texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public t(Texture texture, int x, int y, int width, int height) {
		w = texture;
		a(x, y, width, height);
	}

	public t(t region) {
		w = region.w;
		x = region.x; y = region.y; z = region.z; A = region.A;
		B = region.B; C = region.C;
	}

	/** setRegion in pixels */
	public void a(int x, int y, int width, int height) {
		float invW = 1f / Math.max(1, w.getWidth()), invH = 1f / Math.max(1, w.getHeight());
		this.x = x * invW;
		this.y = y * invH;
		z = (x + width) * invW;
		A = (y + height) * invH;
		B = Math.abs(width);
		C = Math.abs(height);
	}
}
