// Stand-in for libGDX's scene2d Group under its plain name; the obfuscated g extends it. Children
// are held in H (a snapshot array of b), also reachable as the plain children.
// Obfuscated members: a(actor) addActor, a(index, actor) addActorAt, b(before, actor)
// addActorBefore, a(after, actor) addActorAfter, g(actor) removeActor, l() clearChildren, o(name) and b(name) findActor, F() debugAll, E() clear, x() lay out again,
// I transform. A group is a container (ui.a) that its a(actor) adds to.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ah;

public class Group extends b implements com.badlogic.gdx.scenes.scene2d.ui.a {
	public final ah<b> H = new ah<b>(4, b.class);
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final Array<Actor> children = (Array)H;
	public boolean I;

	public void a(Actor actor) { a(-1, actor); }

	@Override public void a(b actor) { a((Actor) actor); }

	public void addActor(Actor actor) { a(actor); }

	public void a(int index, Actor actor) {
		b child = (b)actor;
		if (child.parent != null) child.parent.g(child);
		if (index < 0 || index >= H.b) H.a(child); else H.b(index, child);
		child.a((g)this);
		child.a(stage);
		childrenChanged();
	}

	public void b(Actor before, Actor actor) {
		int index = H.b(before, true);
		a(index == -1 ? 0 : index, actor);
	}

	public void a(Actor after, Actor actor) {
		int index = H.b(after, true);
		a(index == -1 ? -1 : index + 1, actor);
	}

	public boolean g(Actor actor) {
		if (!H.c((b)actor, true)) return false;
		l stage = this.stage;
		if (stage != null) stage.a((b)actor, true);
		actor.a((g)null);
		actor.a((l)null);
		childrenChanged();
		return true;
	}

	public boolean removeActor(Actor actor) { return g(actor); }

	public void l() {
		Object[] items = H.h();
		for (int i = 0, n = H.b; i < n; i++) {
			((Actor)items[i]).a((g)null);
			((Actor)items[i]).a((l)null);
		}
		H.i();
		H.d();
		childrenChanged();
	}

	public void clearChildren() { l(); }

	protected void childrenChanged() {}

	/** clear: the actions, listeners and children. */
	@Override public void E() {
		super.E();
		l();
	}

	/** Lays the children out again: tells the group's change listeners (those that place children
	 * against it) its size again, and has each child group do the same. */
	public void x() {
		ActorPropertyChange.a(this, ActorPropertyChange.PropertyType.Size, null, this);
		for (int i = 0; i < H.b; i++) if (H.a(i) instanceof Group) ((Group)H.a(i)).x();
	}

	public void F() {
		c(true);
		for (int i = 0; i < H.b; i++) {
			b child = H.a(i);
			if (child instanceof Group) ((Group)child).F(); else child.c(true);
		}
	}

	/** The first descendant with the name, searching each level before going deeper. */
	@SuppressWarnings("unchecked")
	public <T extends b> T o(String name) {
		for (int i = 0; i < H.b; i++) if (name.equals(H.a(i).nameField())) return (T)H.a(i);
		for (int i = 0; i < H.b; i++) {
			b child = H.a(i);
			if (child instanceof Group) {
				b found = ((Group)child).o(name);
				if (found != null) return (T)found;
			}
		}
		return null;
	}

	public <T extends b> T findActor(String name) { return o(name); }

	public <T extends b> T b(String name) { return o(name); }

	@Override public void a(l stage) {
		super.a(stage);
		for (int i = 0; i < H.b; i++) H.a(i).a(stage);
	}

	@Override public void a(float delta) {
		super.a(delta);
		Object[] items = H.h();
		for (int i = 0, n = H.b; i < n; i++) ((Actor)items[i]).a(delta);
		H.i();
	}

	@Override public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		Object[] items = H.h();
		for (int i = 0, n = H.b; i < n; i++) {
			Actor child = (Actor)items[i];
			if (child.o()) child.a(batch, parentAlpha * color.a);
		}
		H.i();
	}

	@Override public b a(float x, float y, boolean touchable) {
		if (touchable && getTouchable() == Touchable.disabled) return null;
		if (!o()) return null;
		Vector2 point = new Vector2();
		for (int i = H.b - 1; i >= 0; i--) {
			b child = H.a(i);
			child.parentToLocalCoordinates(point.set(x, y));
			b hit = child.a(point.x, point.y, touchable);
			if (hit != null) return hit;
		}
		if (touchable && getTouchable() == Touchable.childrenOnly) return null;
		return super.a(x, y, touchable);
	}
}
