// Stand-in for libGDX's scene2d InputListener under its plain name; one type with the obfuscated
// h, which it extends: touchDown is h's a(event, x, y, pointer, button).
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends h {
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return false; }

	@Override public boolean a(InputEvent event, float x, float y, int pointer, int button) {
		return touchDown(event, x, y, pointer, button);
	}
}
