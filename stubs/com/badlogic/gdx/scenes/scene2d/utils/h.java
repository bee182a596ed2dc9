// Stand-in for libGDX's scene2d DragListener (obfuscated utils.h): an InputListener that takes the
// first pointer that goes down on its actor (touch-down returns true, so the drag and the lift come
// back to it) and lets it go on the lift; q the pointer held (-1 none).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class h extends com.badlogic.gdx.scenes.scene2d.h {
	public int q = -1;

	@Override public boolean a(InputEvent event, float x, float y, int pointer, int button) {
		if (q != -1) return false;
		q = pointer;
		return true;
	}

	@Override public void b(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer == q) q = -1;
	}
}
