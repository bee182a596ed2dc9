// Stand-in for libGDX's scene2d InputListener (obfuscated h): sorts input events by type.
// a(event, x, y, pointer, button) touchDown, b(...) touchUp, a(event, x, y, pointer) touchDragged,
// c(event, x, y) mouseMoved, a(event, x, y, pointer, fromActor) enter, b(event, x, y, pointer,
// toActor) exit (its default hands on to a(event, pointer, toActor)), b(event, x, y, amount) scrolled, a(event, keycode) keyDown, b(event, keycode) keyUp,
// a(event, character) keyTyped; x and y are in the listener actor's coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class h implements f {
	private static final Vector2 tmp = new Vector2();

	@Override public boolean a(e e) {
		if (!(e instanceof InputEvent)) return false;
		InputEvent event = (InputEvent)e;
		switch (event.a) {
		case keyDown: return a(event, event.n);
		case keyUp: return b(event, event.n);
		case keyTyped: return a(event, event.o);
		default:
		}
		event.a(event.f, tmp);
		float x = tmp.x, y = tmp.y;
		switch (event.a) {
		case touchDown: return a(event, x, y, event.l, event.m);
		case touchUp: b(event, x, y, event.l, event.m); return true;
		case touchDragged: a(event, x, y, event.l); return true;
		case mouseMoved: return c(event, x, y);
		case scrolled: return b(event, x, y, event.p);
		case enter: a(event, x, y, event.l, event.q); return false;
		case exit: b(event, x, y, event.l, event.q); return false;
		default: return false;
		}
	}

	public boolean a(InputEvent event, float x, float y, int pointer, int button) { return false; }

	public void b(InputEvent event, float x, float y, int pointer, int button) {}

	public void a(InputEvent event, float x, float y, int pointer) {}

	public boolean c(InputEvent event, float x, float y) { return false; }

	public void a(InputEvent event, float x, float y, int pointer, b fromActor) {}

	public void b(InputEvent event, float x, float y, int pointer, b toActor) { a(event, pointer, toActor); }

	public void a(InputEvent event, int pointer, b toActor) {}

	public boolean b(InputEvent event, float x, float y, int amount) { return false; }

	public boolean a(InputEvent event, int keycode) { return false; }

	public boolean b(InputEvent event, int keycode) { return false; }

	public boolean a(InputEvent event, char character) { return false; }
}
