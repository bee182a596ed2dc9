// Stand-in for libGDX's OrthographicCamera (obfuscated graphics.h): a camera with a zoom (m).
package com.badlogic.gdx.graphics;

public class h extends a {
	public float m = 1;

	public h() {}

	public h(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		positionX = viewportWidth / 2;
		positionY = viewportHeight / 2;
		a();
	}

	@Override float zoom() { return m; }
}
