// Stand-in for libGDX's scene2d ClickListener under its plain name; one type with utils.f. A click
// (f's a(event, x, y)) is handed to clicked.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends f {
	@Override public void a(InputEvent event, float x, float y) { clicked(event, x, y); }

	public void clicked(InputEvent event, float x, float y) {}
}
