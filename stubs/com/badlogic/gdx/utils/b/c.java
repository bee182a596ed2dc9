// Stand-in for libGDX's FitViewport (obfuscated utils.b.c): the whole world shows, scaled evenly to
// fit the screen, centred with bars on the two sides that are left over.
package com.badlogic.gdx.utils.b;

public class c extends d {
	public c(float worldWidth, float worldHeight) { super(worldWidth, worldHeight); }

	@Override protected void fit(int screenWidth, int screenHeight) {
		float scale = Math.min(screenWidth / b, screenHeight / c);
		this.screenWidth = Math.round(b * scale);
		this.screenHeight = Math.round(c * scale);
		screenX = (screenWidth - this.screenWidth) / 2;
		screenY = (screenHeight - this.screenHeight) / 2;
	}
}
