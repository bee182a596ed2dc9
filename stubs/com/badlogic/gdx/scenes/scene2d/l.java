// Stand-in for libGDX's scene2d Stage (obfuscated l): the input processor that hit-tests touches
// against the actor tree under its root e, fires input events at the actor hit (capture, target,
// bubbling), keeps touch focus so the drag and the lift of a touch reach the listeners that handled
// its touch-down, fires enter/exit as pointers move between actors, and acts and draws the tree.
// Stage coordinates are the viewport's (c) world, y up; r is the debug shape renderer.
// d batch, e root, f scratch vector, g/h/i/j per-pointer over actor, touched, screen x, screen y,
// k/l mouse screen x/y, m actor under the mouse, static b debug enabled, s/t/u/v debug settings;
// a(Vector2) screenToStage, a(x, y) hit, a(over, x, y, pointer) fireEnterAndExit,
// a(actor) setKeyboardFocus, b(actor) setScrollFocus, a(listener, listenerActor, target, pointer,
// button) addTouchFocus, c() cancelTouchFocus, a(actor, except) disableDebug, a(float) act, a() draw, d(actor) addActor, a(action) addAction.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;

public class l extends com.badlogic.gdx.e_2 implements com.badlogic.gdx.utils.k {
	public static boolean b;
	public com.badlogic.gdx.graphics.g2d.a d;
	public g e;
	public final Vector2 f = new Vector2();
	public final b[] g = new b[20];
	public final boolean[] h = new boolean[20];
	public final int[] i = new int[20], j = new int[20];
	public int k, l;
	public b m;
	public boolean s, t, u;
	public com.badlogic.gdx.scenes.scene2d.ui.Table.Debug v = com.badlogic.gdx.scenes.scene2d.ui.Table.Debug.none;
	public com.badlogic.gdx.utils.b.d c;
	public com.badlogic.gdx.graphics.glutils.ShapeRenderer r;
	private b keyboardFocus, scrollFocus;
	private final a_2<Object[]> touchFocuses = new a_2<Object[]>(true, 4);

	public l(com.badlogic.gdx.utils.b.d viewport, com.badlogic.gdx.graphics.g2d.a batch) {
		c = viewport;
		d = batch;
		e = new g();
		e.a(this);
	}

	/** A stage showing worldWidth x worldHeight, fitted to the screen. */
	public l(float worldWidth, float worldHeight, com.badlogic.gdx.graphics.g2d.a batch) {
		this(new com.badlogic.gdx.utils.b.c(worldWidth, worldHeight), batch);
	}

	public g getRoot() { return e; }

	public float width() { return c.b; }

	public float height() { return c.c; }

	public void d(Actor actor) { e.a(actor); }

	/** Gives the root an action. */
	public void a(com.badlogic.gdx.scenes.scene2d.a_2 action) { e.a(action); }

	/** Screen coordinates (y down) to stage coordinates (y up), in place. */
	public Vector2 a(Vector2 v) { return c.a(v); }

	/** The deepest touchable actor at the stage point, or null. */
	public b a(float x, float y) {
		Vector2 local = e.parentToLocalCoordinates(new Vector2(x, y));
		return e.a(local.x, local.y, true);
	}

	public void a(float delta) {
		for (int p = 0; p < g.length; p++) {
			b over = g[p];
			if (!h[p]) {
				if (over != null) {
					g[p] = null;
					a(f.set(i[p], j[p]));
					InputEvent event = event(InputEvent.Type.exit, f.x, f.y, p, 0);
					event.q = over;
					over.a(event);
					ab.a(event);
				}
			} else g[p] = a(over, i[p], j[p], p);
		}
		e.a(delta);
	}

	public void a() {
		if (!e.o()) return;
		c.a.a();
		d.a(c.a.f);
		d.a();
		e.a(d, 1);
		d.b();
	}

	/** Fires exit on the actor the pointer left and enter on the one it is now over; returns that one. */
	public b a(b over, int screenX, int screenY, int pointer) {
		a(f.set(screenX, screenY));
		b now = a(f.x, f.y);
		if (now == over) return over;
		if (over != null) {
			InputEvent event = event(InputEvent.Type.exit, f.x, f.y, pointer, 0);
			event.q = now;
			over.a(event);
			ab.a(event);
		}
		if (now != null) {
			InputEvent event = event(InputEvent.Type.enter, f.x, f.y, pointer, 0);
			event.q = over;
			now.a(event);
			ab.a(event);
		}
		return now;
	}

	private InputEvent event(InputEvent.Type type, float x, float y, int pointer, int button) {
		InputEvent event = ab.b(InputEvent.class);
		event.d = this;
		event.a = type;
		event.b = x;
		event.c = y;
		event.l = pointer;
		event.m = button;
		return event;
	}

	@Override public boolean b(int screenX, int screenY, int pointer, int button) {
		if (pointer < 0 || pointer >= h.length) return false;
		h[pointer] = true;
		i[pointer] = screenX;
		j[pointer] = screenY;
		a(f.set(screenX, screenY));
		InputEvent event = event(InputEvent.Type.touchDown, f.x, f.y, pointer, button);
		b target = a(f.x, f.y);
		if (target == null) {
			if (e.getTouchable() == Touchable.enabled) e.a(event);
		} else target.a(event);
		boolean handled = event.i;
		ab.a(event);
		return handled;
	}

	@Override public boolean a(int screenX, int screenY, int pointer) {
		if (pointer < 0 || pointer >= h.length) return false;
		i[pointer] = screenX;
		j[pointer] = screenY;
		k = screenX;
		l = screenY;
		if (touchFocuses.b == 0) return false;
		a(f.set(screenX, screenY));
		return toFocuses(InputEvent.Type.touchDragged, pointer, -1);
	}

	@Override public boolean a(int screenX, int screenY, int pointer, int button) {
		if (pointer < 0 || pointer >= h.length) return false;
		h[pointer] = false;
		i[pointer] = screenX;
		j[pointer] = screenY;
		if (touchFocuses.b == 0) return false;
		a(f.set(screenX, screenY));
		return toFocuses(InputEvent.Type.touchUp, pointer, button);
	}

	private boolean toFocuses(InputEvent.Type type, int pointer, int button) {
		InputEvent event = event(type, f.x, f.y, pointer, button < 0 ? 0 : button);
		Object[][] focuses = touchFocuses.b == 0 ? new Object[0][] : new Object[touchFocuses.b][];
		for (int n = 0; n < touchFocuses.b; n++) focuses[n] = touchFocuses.a(n);
		for (Object[] focus : focuses) {
			if ((Integer)focus[3] != pointer || (button >= 0 && (Integer)focus[4] != button)) continue;
			if (type == InputEvent.Type.touchUp && !touchFocuses.c(focus, true)) continue;
			event.e = (b)focus[2];
			event.f = (b)focus[1];
			if (((f)focus[0]).a(event)) event.a();
		}
		boolean handled = event.i;
		ab.a(event);
		return handled;
	}

	@Override public boolean a(int screenX, int screenY) {
		k = screenX;
		l = screenY;
		a(f.set(screenX, screenY));
		b target = a(f.x, f.y);
		if (target == null) target = e;
		InputEvent event = event(InputEvent.Type.mouseMoved, f.x, f.y, 0, 0);
		target.a(event);
		boolean handled = event.i;
		ab.a(event);
		return handled;
	}

	@Override public boolean c(int amount) {
		b target = scrollFocus == null ? e : scrollFocus;
		InputEvent event = event(InputEvent.Type.scrolled, 0, 0, 0, 0);
		event.p = amount;
		target.a(event);
		boolean handled = event.i;
		ab.a(event);
		return handled;
	}

	@Override public boolean a(int keycode) { return key(InputEvent.Type.keyDown, keycode, (char)0); }

	@Override public boolean b(int keycode) { return key(InputEvent.Type.keyUp, keycode, (char)0); }

	@Override public boolean a(char character) { return key(InputEvent.Type.keyTyped, 0, character); }

	private boolean key(InputEvent.Type type, int keycode, char character) {
		b target = keyboardFocus == null ? e : keyboardFocus;
		InputEvent event = event(type, 0, 0, 0, 0);
		event.n = keycode;
		event.o = character;
		target.a(event);
		boolean handled = event.i;
		ab.a(event);
		return handled;
	}

	public void a(f listener, b listenerActor, b target, int pointer, int button) {
		for (int n = 0; n < touchFocuses.b; n++) {
			Object[] focus = touchFocuses.a(n);
			if (focus[0] == listener && focus[1] == listenerActor && focus[2] == target && (Integer)focus[3] == pointer) return;
		}
		touchFocuses.a(new Object[] {listener, listenerActor, target, pointer, button});
	}

	/** Sends touchUp at (MIN_VALUE, MIN_VALUE) to every touch focus, so that none clicks. */
	public void c() {
		if (touchFocuses.b == 0) return;
		Object[][] focuses = new Object[touchFocuses.b][];
		for (int n = 0; n < focuses.length; n++) focuses[n] = touchFocuses.a(n);
		touchFocuses.d();
		InputEvent event = event(InputEvent.Type.touchUp, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, 0);
		for (Object[] focus : focuses) {
			event.e = (b)focus[2];
			event.f = (b)focus[1];
			event.l = (Integer)focus[3];
			event.m = (Integer)focus[4];
			((f)focus[0]).a(event);
		}
		ab.a(event);
	}

	/** Drops the focus and the touch focuses an actor that leaves the stage held. */
	void a(Actor actor, boolean removed) {
		for (int n = touchFocuses.b - 1; n >= 0; n--) {
			Object[] focus = touchFocuses.a(n);
			if (((Actor)focus[1]).b(actor) || ((Actor)focus[2]).b(actor)) touchFocuses.b(n);
		}
		if (keyboardFocus != null && keyboardFocus.b(actor)) a((b)null);
		if (scrollFocus != null && scrollFocus.b(actor)) b((b)null);
	}

	/** Moves the keyboard focus, telling the old and new actors through a FocusEvent. */
	public boolean a(b actor) {
		if (keyboardFocus == actor) return true;
		b old = keyboardFocus;
		keyboardFocus = actor;
		if (old != null) focus(old, false);
		if (actor != null) focus(actor, true);
		return true;
	}

	private void focus(b actor, boolean focused) {
		FocusListener.FocusEvent event = new FocusListener.FocusEvent();
		event.d = this;
		event.focused = focused;
		actor.a(event);
	}

	public b getKeyboardFocus() { return keyboardFocus; }

	/** Turns debug drawing off for the actor and its descendants, except for one of them. */
	public void a(Actor actor, Actor except) {
		if (actor != except) actor.c(false);
		if (actor instanceof Group) {
			Group group = (Group)actor;
			for (int n = 0; n < group.H.b; n++) a(group.H.a(n), except);
		}
	}

	public boolean b(b actor) { scrollFocus = actor; return true; }

	@Override public void dispose() { e.l(); }
}
