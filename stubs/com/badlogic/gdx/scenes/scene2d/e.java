// Stand-in for libGDX's scene2d Event (obfuscated e): d stage, e target actor, f listener actor,
// g capture, h bubbles, i handled, j stopped, k cancelled; a() handle, b() stop, c() cancel.
// Pooled: v_() resets it.
package com.badlogic.gdx.scenes.scene2d;

public class e implements com.badlogic.gdx.utils.aa.a {
	public l d;
	public b e, f;
	public boolean g, h = true, i, j, k;

	public void a() { i = true; }

	public void b() { j = true; }

	public void c() { k = true; j = true; i = true; }

	@Override public void v_() {
		d = null; e = f = null; g = false; h = true; i = j = k = false;
	}
}
