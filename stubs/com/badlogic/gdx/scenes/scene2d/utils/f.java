// Stand-in for libGDX's scene2d ClickListener (obfuscated utils.f): a tap that goes down and up on
// the actor (within a small tap square) is a click, passed to a(event, x, y) (clicked).
// q pressed pointer, r pressed button, c() isOver (hovered or pressed), b_() isPressed,
// d() cancel (the touch that is down does not click).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.h;

public class f extends h {
	public float tapSquareSize = 14;
	public int q = -1, r = -1;
	private float downX = -1, downY = -1;
	private boolean pressed, over, cancelled;

	public void a(InputEvent event, float x, float y) {}

	@Override public boolean a(InputEvent event, float x, float y, int pointer, int button) {
		if (pressed) return false;
		pressed = true;
		q = pointer;
		r = button;
		downX = x;
		downY = y;
		return true;
	}

	@Override public void a(InputEvent event, float x, float y, int pointer) {
		if (pointer != q || cancelled) return;
		pressed = a(event.f, x, y);
		if (!pressed) downX = downY = -1;
	}

	@Override public void b(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer != q) return;
		if (!cancelled && a(event.f, x, y) && !event.isTouchFocusCancel()) a(event, x, y);
		pressed = false;
		q = r = -1;
		cancelled = false;
	}

	@Override public void a(InputEvent event, float x, float y, int pointer, b fromActor) {
		if (pointer == -1 && !cancelled) over = true;
	}

	@Override public void b(InputEvent event, float x, float y, int pointer, b toActor) {
		if (pointer == -1 && !cancelled) over = false;
		super.b(event, x, y, pointer, toActor);
	}

	/** Whether the point (in the actor's coordinates) is over the actor or still near the touch-down. */
	public boolean a(b actor, float x, float y) {
		b hit = actor.a(x, y, true);
		if (hit != null && hit.b(actor)) return true;
		return downX != -1 && Math.abs(x - downX) < tapSquareSize && Math.abs(y - downY) < tapSquareSize;
	}

	public boolean c() { return over || pressed; }

	public boolean b_() { return pressed; }

	public void d() {
		if (q == -1) return;
		cancelled = true;
		pressed = false;
	}
}
