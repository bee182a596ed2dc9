// Stand-in for the scene graph's plain container group (obfuscated c): a g with a shared scratch
// IntBuffer G (16 ints, for GL queries) and b(root), which returns the topmost c directly under the
// given root (the overlay layer), or the root's first c child.
// Helpers that reach descendants by name (the first found, as o(name)): f(name) finds one, a(group,
// name) one in another group; e(actor)/f(actor) give an actor's stage x/y;
// j(name) shows it, g(name) hides it, c(name, visible) sets it; i(name) shows it as the only visible
// one among its siblings, touchable, and h(name) the same but untouchable; a(names...) and
// b(names...) hide the named ones, c(names...) shows them, a(visible, names...) sets them;
// b(name, text) sets a text child's text; a(name, listener) adds a listener to it, a(name, actions...)
// gives it actions, z()/A() the centre x/y in the parent, a(name, touchable) sets its touchability, a(name, change) adds a change listener.
package com.badlogic.gdx.scenes.scene2d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class c extends g implements com.badlogic.gdx.scenes.scene2d.ui.a {
	public static final IntBuffer G = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asIntBuffer();

	@Override public void a(b actor) { super.a(actor); }

	public static c b(g root) {
		for (int i = root.H.b - 1; i >= 0; i--) if (root.H.a(i) instanceof c) return (c)root.H.a(i);
		return root instanceof c ? (c)root : null;
	}

	/** The centre in the parent's coordinates: z() x, A() y. */
	public float z() { return getX() + getWidth() / 2; }

	public float A() { return getY() + getHeight() / 2; }

	public <T extends b> T f(String name) { return o(name); }

	/** The first descendant of the group with the name. */
	public static <T extends b> T a(g group, String name) { return group == null || name == null ? null : group.<T>o(name); }

	/** The actor's position in stage coordinates: e(actor) x, f(actor) y. */
	public float e(b actor) { return actor.b(new com.badlogic.gdx.math.Vector2()).x; }

	public float f(b actor) { return actor.b(new com.badlogic.gdx.math.Vector2()).y; }

	public void j(String name) { c(name, true); }

	public void g(String name) { c(name, false); }

	public void c(String name, boolean visible) {
		b actor = o(name);
		if (actor != null) actor.b(visible);
	}

	public void a(boolean visible, String... names) { for (String name : names) c(name, visible); }

	public void a(String... names) { a(false, names); }

	public void b(String... names) { a(false, names); }

	public void c(String... names) { a(true, names); }

	public void i(String name) { only(name, Touchable.enabled); }

	public void h(String name) { only(name, Touchable.disabled); }

	private void only(String name, Touchable touchable) {
		b actor = o(name);
		if (actor == null) return;
		Group parent = actor.getParent();
		if (parent != null) for (int i = 0; i < parent.H.b; i++) parent.H.a(i).b(parent.H.a(i) == actor);
		actor.b(true);
		actor.a(touchable);
	}

	public void b(String name, CharSequence text) {
		b actor = o(name);
		if (actor instanceof cm.common.gdx.builder.TextSink) ((cm.common.gdx.builder.TextSink)actor).accept(text);
	}

	public void a(String name, f listener) {
		b actor = o(name);
		if (actor != null) actor.a(listener);
	}

	public void a(String name, a_2... actions) {
		b actor = o(name);
		if (actor != null) for (a_2 action : actions) actor.a(action);
	}

	public void a(String name, Touchable touchable) {
		b actor = o(name);
		if (actor != null) actor.a(touchable);
	}

	public void a(String name, ActorPropertyChange.a<?> change) {
		b actor = o(name);
		if (actor != null) actor.a(change);
	}
}
