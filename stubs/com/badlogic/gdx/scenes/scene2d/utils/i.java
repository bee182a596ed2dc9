// Stand-in for libGDX's scene2d Drawable (obfuscated utils.i): a(batch, x, y, width, height) draws
// it; a()/b() left/right width, c()/d() top/bottom height, e()/f() minimum width/height.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface i {
	void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height);
	float a();
	float b();
	float c();
	float d();
	float e();
	float f();
}
