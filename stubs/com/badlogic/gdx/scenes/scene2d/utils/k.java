// Stand-in for libGDX's NinePatchDrawable (obfuscated utils.k): a drawable (utils.c) of a nine patch
// (g2d.f) whose left, right, top and bottom insets are the patch's splits and whose minimum size is
// the patch's total size; the renderer draws nothing. The outer (utils.m) and tiled (utils.r) patch
// drawables extend it.
package com.badlogic.gdx.scenes.scene2d.utils;

public class k extends c {
	public k(com.badlogic.gdx.graphics.g2d.f patch) {
		b = patch.c;
		c = patch.d;
		d = patch.e;
		e = patch.f;
		f_3 = patch.g;
		g = patch.h;
	}
}
