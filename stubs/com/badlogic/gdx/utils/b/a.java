// Stand-in for libGDX's ExtendViewport (obfuscated utils.b.a): keeps at least the minimum world
// size in view and extends the world along the longer side, up to the maximum, to fill the screen.
package com.badlogic.gdx.utils.b;

public class a extends d {
	private final float minWidth, minHeight, maxWidth, maxHeight;

	public a(float minWidth, float minHeight, float maxWidth, float maxHeight) {
		super(minWidth, minHeight);
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	@Override protected void fit(int screenWidth, int screenHeight) {
		float scale = Math.min(screenWidth / minWidth, screenHeight / minHeight);
		b = Math.min(Math.max(minWidth, screenWidth / scale), maxWidth);
		c = Math.min(Math.max(minHeight, screenHeight / scale), maxHeight);
		this.screenWidth = Math.round(b * scale);
		this.screenHeight = Math.round(c * scale);
		screenX = (screenWidth - this.screenWidth) / 2;
		screenY = (screenHeight - this.screenHeight) / 2;
	}
}
