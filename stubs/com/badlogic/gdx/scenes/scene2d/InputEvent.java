// Stand-in for libGDX's scene2d InputEvent: a type, b/c stage x/y, l pointer, m button, n key code,
// o character, p scroll amount, q related actor (the one entered from or exited to).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputEvent extends e {
	public enum Type { touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped }

	public Type a;
	public float b, c;
	public int l, m, n, p;
	public char o;
	public b q;

	/** The stage position in the actor's local coordinates. */
	public Vector2 a(Actor actor, Vector2 v) { return actor.a(v.set(b, c)); }

	public boolean isTouchFocusCancel() { return b == Integer.MIN_VALUE || c == Integer.MIN_VALUE; }

	@Override public void v_() {
		super.v_();
		a = null; b = c = 0; l = m = n = p = 0; o = 0; q = null;
	}

	@Override public String toString() { return String.valueOf(a); }
}
