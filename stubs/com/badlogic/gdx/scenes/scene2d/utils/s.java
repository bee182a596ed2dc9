// Stand-in for the project's input catcher (obfuscated utils.s): the listener a takes every input
// event that reaches it (marks it handled and stops it), so that an overlay that captures with it
// keeps touches and keys from the actors inside it.
package com.badlogic.gdx.scenes.scene2d.utils;

public final class s implements com.badlogic.gdx.scenes.scene2d.f {
	public static final s a = new s();

	@Override public boolean a(com.badlogic.gdx.scenes.scene2d.e event) {
		if (!(event instanceof com.badlogic.gdx.scenes.scene2d.InputEvent)) return false;
		event.b();
		return true;
	}
}
