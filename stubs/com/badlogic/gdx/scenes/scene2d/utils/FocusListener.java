// Stand-in for libGDX's scene2d FocusListener: a(focused) hears the keyboard focus move to (true) or
// away from (false) the actor it listens on or, as a capture listener, one of its descendants. The
// stage fires the FocusEvent when its keyboard focus changes.
package com.badlogic.gdx.scenes.scene2d.utils;

public abstract class FocusListener implements com.badlogic.gdx.scenes.scene2d.f {
	public static class FocusEvent extends com.badlogic.gdx.scenes.scene2d.e {
		public boolean focused;
	}

	@Override public boolean a(com.badlogic.gdx.scenes.scene2d.e event) {
		if (!(event instanceof FocusEvent)) return false;
		a(((FocusEvent)event).focused);
		return false;
	}

	public abstract void a(boolean focused);
}
