// Stand-in for libGDX's scene2d Actor under its plain name; one type with the obfuscated b, which
// extends it. Holds the state in the plain fields (x, y, width, height, origin, scale, rotation,
// name); b mirrors them under the obfuscated names and sync() keeps the two in step.
// Obfuscated members: a(f) addListener, c(f) addCaptureListener, b(f) removeListener,
// a(InputEvent) fire, a(e, capture) notify, a(x, y, touchable) hit, a(float) act,
// a(batch, parentAlpha) draw, a(a_2) addAction, a(a_2...) adds them as a sequence, b(a_2) removeAction, j() clearActions,
// i() remove, o() isVisible, b(boolean) setVisible, a(Touchable) setTouchable, c(boolean) setDebug,
// a(x, y) setPosition, c(w, h) setSize, a(x, y, w, h) setBounds, c(x) setX, d(y) setY, e(w) setWidth,
// f(h) setHeight, f() centre y, g(sx) setScaleX, b(dx, dy) moveBy, d(x, y) setOrigin, h(s) setScale, e(sx, sy) setScale, i(r) setRotation,
// e(int) setZIndex, u() getZIndex, q() right, p() top, a(Color) / b(r, g, b, a)
// setColor, a(Vector2) stageToLocal, b(Vector2) and c(Vector2) localToStage,
// a(ascendant, Vector2) localToAscendant, b(actor) isDescendantOf, c(actor) isAscendantOf,
// a(g) setParent, a(l) setStage, m() hasParent, n() touchable itself, y() debug flags,
// k() clearListeners, E() clear (actions and listeners), r()/s() position/size-changed hooks, a(ActorPropertyChange.a) adds a change listener (stage, parent,
// size, visibility and rotation changes are told to them).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ah;

public class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public String name;
	public final Color color = new Color(1, 1, 1, 1);
	private boolean visible = true, debug;
	Touchable touchable = Touchable.enabled;
	l stage;
	g parent;
	final ah<f> listeners = new ah<f>(0), captureListeners = new ah<f>(0);
	final com.badlogic.gdx.utils.a_2<a_2> actions = new com.badlogic.gdx.utils.a_2<a_2>(0);

	/** Keeps the mirrored fields of b in step; plain Actor has none. */
	void sync() {}

	// --- tree ---
	public l getStage() { return stage; }

	public g getParent() { return parent; }

	public void a(l stage) {
		l old = this.stage;
		this.stage = stage;
		if (this instanceof b) ((b)this).j_2 = stage;
		if (old != stage) change(stage != null ? ActorPropertyChange.PropertyType.SetStage : ActorPropertyChange.PropertyType.RemoveStage, old, stage);
	}

	protected void a(g parent) {
		g old = this.parent;
		this.parent = parent;
		if (this instanceof b) ((b)this).k_2 = parent;
		if (old != parent) change(parent != null ? ActorPropertyChange.PropertyType.AddParent : ActorPropertyChange.PropertyType.RemoveFromParent, old, parent);
	}

	private void change(ActorPropertyChange.PropertyType type, Object previous, Object current) {
		ActorPropertyChange.a(this, type, previous, current);
	}

	/** Adds an ActorPropertyChange listener to this actor. */
	public void a(ActorPropertyChange.a<?> listener) { if (this instanceof b) ActorPropertyChange.a((b)this, listener); }

	public boolean hasParent() { return parent != null; }

	public boolean m() { return parent != null; }

	/** Removes this actor from its parent. */
	public boolean i() { return parent != null && parent.g((b)this); }

	public boolean remove() { return i(); }

	public boolean b(Actor actor) {
		for (Actor p = this; p != null; p = p.parent) if (p == actor) return true;
		return false;
	}

	public boolean c(Actor actor) { return actor != null && actor.b(this); }

	public void e(int index) {
		if (parent == null) return;
		ah<b> children = parent.H;
		if (children.b <= 1 || !children.c((b)this, true)) return;
		if (index >= children.b) children.a((b)this); else children.b(Math.max(index, 0), (b)this);
	}

	public void setZIndex(int index) { e(index); }

	public int u() { return parent == null ? -1 : parent.H.b(this, true); }

	public void toFront() { e(Integer.MAX_VALUE); }

	public void toBack() { e(0); }

	// --- visibility, touchability ---
	public boolean o() { return visible; }

	public boolean isVisible() { return visible; }

	public void b(boolean visible) {
		if (this.visible == visible) return;
		this.visible = visible;
		change(ActorPropertyChange.PropertyType.Visibility, !visible, visible);
	}

	public void setVisible(boolean visible) { b(visible); }

	public Touchable getTouchable() { return touchable; }

	public void a(Touchable touchable) {
		this.touchable = touchable;
		if (this instanceof b) ((b)this).p = touchable;
	}

	public void setTouchable(Touchable touchable) { a(touchable); }

	/** Whether it takes touches itself. */
	public boolean n() { return touchable == Touchable.enabled; }

	/** Its state in letters, for debug text: v visible, t touchable, c children only. */
	public String y() { return (visible ? "v" : "") + (touchable == Touchable.enabled ? "t" : touchable == Touchable.childrenOnly ? "c" : ""); }

	public void c(boolean debug) {
		this.debug = debug;
		if (this instanceof b) ((b)this).q_2 = debug;
	}

	public boolean getDebug() { return this instanceof b ? ((b)this).q_2 : debug; }

	// --- geometry ---
	/** positionChanged */
	protected void r() {}

	/** sizeChanged */
	protected void s() {}

	public void originChanged() {}

	public void a(float x, float y) {
		sync();
		if (this.x != x || this.y != y) { this.x = x; this.y = y; sync(); r(); }
	}

	public void setPosition(float x, float y) { a(x, y); }

	public void c(float x) { sync(); a(x, y); }

	public void d(float y) { sync(); a(x, y); }

	public void moveBy(float dx, float dy) { sync(); a(x + dx, y + dy); }

	public void b(float dx, float dy) { moveBy(dx, dy); }

	public void c(float width, float height) {
		sync();
		if (this.width != width || this.height != height) {
			this.width = width;
			this.height = height;
			sync();
			s();
			change(ActorPropertyChange.PropertyType.Size, null, this);
		}
	}

	public void setSize(float width, float height) { c(width, height); }

	public void e(float width) { sync(); c(width, height); }

	public void f(float height) { sync(); c(width, height); }

	public void a(float x, float y, float width, float height) { a(x, y); c(width, height); }

	public void setBounds(float x, float y, float width, float height) { a(x, y, width, height); }

	public void d(float x, float y) { sync(); originX = x; originY = y; sync(); originChanged(); }

	public void setOrigin(float x, float y) { d(x, y); }

	public void h(float scale) { e(scale, scale); }

	public void e(float scaleX, float scaleY) { sync(); this.scaleX = scaleX; this.scaleY = scaleY; sync(); }

	public void g(float scaleX) { sync(); e(scaleX, scaleY); }

	public void i(float degrees) {
		sync();
		if (rotation == degrees) return;
		rotation = degrees;
		sync();
		change(ActorPropertyChange.PropertyType.Rotation, null, degrees);
	}

	public float q() { sync(); return x + width; }

	public float p() { sync(); return y + height; }

	/** The y of its centre. */
	public float f() { sync(); return y + height / 2; }

	public float getX() { sync(); return x; }

	public float getY() { sync(); return y; }

	public float getWidth() { sync(); return width; }

	public float getHeight() { sync(); return height; }

	public float getScaleX() { sync(); return scaleX; }

	public float getScaleY() { sync(); return scaleY; }

	public float getRotation() { sync(); return rotation; }

	public CharSequence getName() { sync(); return name; }

	/** The name itself (getName may be overridden to tell something else, as a Named's text). */
	String nameField() { sync(); return name; }

	public void setName(String name) { sync(); this.name = name; sync(); }

	public void a(Color color) { this.color.set(color); }

	public void b(float r, float g, float b, float a) { color.set(r, g, b, a); }

	// --- coordinates (rotation and scale about the origin, as the renderer draws them) ---
	/** parent to local */
	public Vector2 parentToLocalCoordinates(Vector2 v) {
		sync();
		float px = v.x - x - originX, py = v.y - y - originY;
		if (rotation != 0) {
			double r = Math.toRadians(-rotation);
			float c = (float)Math.cos(r), s = (float)Math.sin(r);
			float t = px * c - py * s;
			py = px * s + py * c;
			px = t;
		}
		v.x = px / (scaleX == 0 ? 1 : scaleX) + originX;
		v.y = py / (scaleY == 0 ? 1 : scaleY) + originY;
		return v;
	}

	/** local to parent */
	public Vector2 d(Vector2 v) {
		sync();
		float px = (v.x - originX) * scaleX, py = (v.y - originY) * scaleY;
		if (rotation != 0) {
			double r = Math.toRadians(rotation);
			float c = (float)Math.cos(r), s = (float)Math.sin(r);
			float t = px * c - py * s;
			py = px * s + py * c;
			px = t;
		}
		v.x = px + originX + x;
		v.y = py + originY + y;
		return v;
	}

	/** stage to local */
	public Vector2 a(Vector2 v) {
		if (parent != null) parent.a(v);
		return parentToLocalCoordinates(v);
	}

	/** local to stage */
	public Vector2 b(Vector2 v) { return a((Actor)null, v); }

	/** local to stage, as LockpickComponent takes its pick's pivot */
	public Vector2 c(Vector2 v) { return b(v); }

	/** local to the given ascendant (null: the stage) */
	public Vector2 a(Actor ascendant, Vector2 v) {
		for (Actor a = this; a != null && a != ascendant; a = a.parent) a.d(v);
		return v;
	}

	public Vector2 localToStageCoordinates(Vector2 v) { return b(v); }

	public Vector2 stageToLocalCoordinates(Vector2 v) { return a(v); }

	/** The deepest actor at the local point, or null. */
	public b a(float x, float y, boolean touchable) {
		sync();
		if (touchable && this.touchable != Touchable.enabled) return null;
		if (!visible) return null;
		return x >= 0 && x < width && y >= 0 && y < height && this instanceof b ? (b)this : null;
	}

	// --- listeners and events ---
	public boolean a(f listener) {
		if (listener != null && !listeners.a(listener, true)) listeners.a(listener);
		return true;
	}

	public boolean addListener(f listener) { return a(listener); }

	public boolean b(f listener) { return listeners.c(listener, true); }

	public boolean c(f listener) {
		if (listener != null && !captureListeners.a(listener, true)) captureListeners.a(listener);
		return true;
	}

	public ah<f> getListeners() { return listeners; }

	/** Removes all listeners. */
	public void k() {
		listeners.d();
		captureListeners.d();
	}

	/** clear: the actions and listeners. */
	/** clear, as l(): the actions and listeners (a group's l() clears its children). */
	public void l() { E(); }

	public void E() {
		j();
		k();
	}

	/** Fires the event at this actor: capture from the root down, then to this actor, then
	 * bubbling up. Returns whether it was cancelled. */
	public boolean a(e event) {
		if (event.d == null) event.d = stage;
		event.e = (b)this;
		com.badlogic.gdx.utils.a_2<Actor> path = new com.badlogic.gdx.utils.a_2<Actor>(8);
		for (Actor p = parent; p != null; p = p.parent) path.a(p);
		for (int i = path.b - 1; i >= 0; i--) {
			path.a(i).a(event, true);
			if (event.j) return event.k;
		}
		a(event, true);
		if (event.j) return event.k;
		a(event, false);
		if (!event.h || event.j) return event.k;
		for (int i = 0; i < path.b; i++) {
			path.a(i).a(event, false);
			if (event.j) return event.k;
		}
		return event.k;
	}

	public boolean fire(e event) { return a(event); }

	/** Hands the event to this actor's capture or normal listeners. Returns whether it was
	 * cancelled. */
	public boolean a(e event, boolean capture) {
		if (event.e == null) throw new IllegalArgumentException("The event target cannot be null.");
		ah<f> list = capture ? captureListeners : listeners;
		if (list.b == 0) return event.k;
		event.f = (b)this;
		event.g = capture;
		if (event.d == null) event.d = stage;
		Object[] items = list.h();
		for (int i = 0, n = list.b; i < n; i++) {
			f listener = (f)items[i];
			if (listener.a(event)) {
				event.i = true;
				if (event instanceof InputEvent) {
					InputEvent ie = (InputEvent)event;
					if (ie.a == InputEvent.Type.touchDown && event.d != null)
						event.d.a(listener, event.f, event.e, ie.l, ie.m);
				}
			}
		}
		list.i();
		return event.k;
	}

	// --- actions and frames ---
	public void a(a_2 action) {
		action.a((b)this);
		actions.a(action);
	}

	public void addAction(a_2 action) { a(action); }

	/** Gives it the actions, one after another. */
	public void a(a_2... actions) { a(com.badlogic.gdx.scenes.scene2d.a.b.c(actions)); }

	public void b(a_2 action) {
		if (actions.c(action, true)) action.a((b)null);
	}

	public void j() {
		for (int i = actions.b - 1; i >= 0; i--) actions.a(i).a((b)null);
		actions.d();
	}

	public com.badlogic.gdx.utils.a_2<a_2> getActions() { return actions; }

	public boolean hasActions() { return actions.b > 0; }

	/** Ticks the actions; those that finish are removed. */
	public void a(float delta) {
		sync();
		for (int i = 0; i < actions.b; i++) {
			a_2 action = actions.a(i);
			if (action.a(delta) && i < actions.b) {
				int at = actions.a(i) == action ? i : actions.b(action, true);
				if (at != -1) {
					actions.b(at);
					action.a((b)null);
					i--;
				}
			}
		}
		sync();
	}

	public void act(float delta) { a(delta); }

	/** Draws the debug outline: nothing, as the renderer draws nothing. */
	public void a(com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes) {}

	/** Draws nothing by itself. */
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {}

	@Override public String toString() {
		sync();
		return name != null ? name : getClass().getSimpleName();
	}
}
