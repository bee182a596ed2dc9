// Stand-in for libGDX's Viewport (obfuscated utils.b.d): maps the screen onto a world of b x c
// units seen by the camera a (an OrthographicCamera). a(screenWidth, screenHeight) updates the
// screen area and the camera; a(Vector2) turns a screen point (y down) into world coordinates.
package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.math.Vector2;

public abstract class d {
	public final com.badlogic.gdx.graphics.h a = new com.badlogic.gdx.graphics.h();
	public float b, c;
	public int screenX, screenY, screenWidth, screenHeight;

	protected d(float worldWidth, float worldHeight) {
		b = worldWidth;
		c = worldHeight;
	}

	/** Sets the world size and the screen area for a screen of the given size. */
	protected abstract void fit(int screenWidth, int screenHeight);

	public void a(int screenWidth, int screenHeight) {
		fit(screenWidth, screenHeight);
		a.viewportWidth = b;
		a.viewportHeight = c;
		a.positionX = b / 2;
		a.positionY = c / 2;
		a.a();
	}

	public Vector2 a(Vector2 screen) {
		if (screenWidth <= 0 || screenHeight <= 0) return screen.set(screen.x, c - screen.y);
		int total = screenY * 2 + screenHeight;
		return screen.set((screen.x - screenX) * b / screenWidth, (total - screen.y - screenY) * c / screenHeight);
	}
}
