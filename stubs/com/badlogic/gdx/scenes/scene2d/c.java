// Stand-in for the scene graph's plain container group (obfuscated c): a g with a shared scratch
// IntBuffer G (16 ints, for GL queries) and b(root), which returns the topmost c directly under the
// given root (the overlay layer), or the root's first c child; z()/A() its centre x/y in the parent,
// e(actor)/f(actor) an actor's stage x/y.
// Helpers that reach descendants by name (the first found, as o(name)): f(name) finds one, a(group,
// name) one in another group, a(type, names...) several; j(name) shows it, g(name) hides it,
// c(name, visible) / a(name, visible) set it, a(names...) and b(names...) hide several, c(names...)
// shows them, a(visible, names...) sets them; i(name) shows it as the only visible one among its
// siblings, touchable, h(name) the same but untouchable; b(name, text) sets a text child's text,
// a(name, value) / c(name, value) hand it a value (an image takes a file or an atlas name), b(name, args...) give a label's pattern its
// arguments, a(alpha, names...) set alphas; a(name, listener), a(name, actions...), a(name,
// touchable) and a(name, change) give it a listener, actions, a touchability, a change listener.
// Plain names: setText(name, text) b, hideChild g, showChild j, findWidget o, setChildrenVisible a(visible,
// names), setImage(name, image) gives an ImageSetter child the image.
// a(actor, actions...) replaces an actor's actions with a sequence; d(x, y, width, height) or
// d(actor) limit where the group takes touches (its clip), w() lifts the limit.
package com.badlogic.gdx.scenes.scene2d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class c extends g implements com.badlogic.gdx.scenes.scene2d.ui.a {
	public static final IntBuffer G = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asIntBuffer();
	private float[] area;
	/** The layer, as the buttons' debug text prints it ("lr"); nothing in the project sets or reads it otherwise. */
	public Object F;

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

	/** The plain names the game's widgets call these helpers by. */
	public void setText(String name, CharSequence text) { b(name, text); }

	/** Shows the text on its text child (or itself, when it takes text). */
	public void setText(Object value) {
		CharSequence text = value instanceof CharSequence ? (CharSequence)value : String.valueOf(value);
		if (this instanceof cm.common.gdx.builder.TextSink) { ((cm.common.gdx.builder.TextSink)this).accept(text); return; }
		b child = m.a(this, null, new cm.common.util.array.PairMatcher<b, Object>() {
			@Override public boolean test(b actor, Object key) { return actor instanceof cm.common.gdx.builder.TextSink; }
		});
		if (child != null) ((cm.common.gdx.builder.TextSink)child).accept(text);
	}

	/** Stops its actions. */
	public void reset() { j(); }

	public void hideChild(String name) { g(name); }

	public void showChild(String name) { j(name); }

	public <T extends b> T findWidget(String name) { return o(name); }

	public void setChildrenVisible(boolean visible, String... names) { a(visible, names); }

	/** Shows the image on the named child, when it takes images. */
	public void setImage(String name, String image) { cm.common.gdx.builder.ImageSetter.ImageSetters.applyImage(image, o(name)); }

	public void a(String name, f listener) {
		b actor = o(name);
		if (actor != null) actor.a(listener);
	}

	public void a(String name, a_2 action) { a(name, new a_2[] {action}); }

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

	public void a(String name, boolean visible) { c(name, visible); }

	/** Hands the value to the named child: a Consumer takes it, a text child shows it, an image shows a file or an atlas name ("atlas>region") (a case card's preview). */
	@SuppressWarnings("unchecked")
	public void a(String name, Object value) {
		b actor = o(name);
		if (actor instanceof cm.common.util.functional.Consumer) ((cm.common.util.functional.Consumer<Object>)actor).accept(value);
		else if (actor instanceof cm.common.gdx.builder.TextSink) ((cm.common.gdx.builder.TextSink)actor).accept(String.valueOf(value));
		else if (value instanceof com.badlogic.gdx.c.a) m.E.a(actor, (com.badlogic.gdx.c.a)value);
		else if (value instanceof CharSequence) cm.common.gdx.builder.ImageSetter.ImageSetters.applyImage(value.toString(), actor);
	}

	public void c(String name, long value) { a(name, (Object)value); }

	/** Gives the named label's text pattern its format arguments. */
	public void b(String name, Object... args) {
		b actor = o(name);
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) ((com.badlogic.gdx.scenes.scene2d.ui.Label)actor).setFormatArgs(args);
	}

	public void a(float alpha, String... names) {
		for (String name : names) {
			b actor = o(name);
			if (actor != null) actor.color.a = alpha;
		}
	}

	/** The named descendants, in the order of the names (null where none). */
	@SuppressWarnings("unchecked")
	public <T extends b> T[] a(Class<T> type, String... names) {
		T[] found = (T[])java.lang.reflect.Array.newInstance(type, names.length);
		for (int i = 0; i < names.length; i++) found[i] = o(names[i]);
		return found;
	}

	/** Replaces the actor's actions with these, run one after another. */
	public static void a(b actor, a_2... actions) {
		if (actor == null) return;
		actor.j();
		actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(actions));
	}

	/** Limits where it takes touches to the rectangle (its own coordinates); w() lifts the limit. */
	public void d(float x, float y, float width, float height) { area = new float[] {x, y, width, height}; }

	/** Limits where it takes touches to the actor's bounds (in this group's coordinates). */
	public void d(b actor) {
		com.badlogic.gdx.math.Vector2 corner = actor.a((Actor)this, new com.badlogic.gdx.math.Vector2());
		d(corner.x, corner.y, actor.getWidth() * actor.getScaleX(), actor.getHeight() * actor.getScaleY());
	}

	public void w() { area = null; }

	@Override public b a(float x, float y, boolean touchable) {
		if (touchable && area != null && (x < area[0] || y < area[1] || x >= area[0] + area[2] || y >= area[1] + area[3])) return null;
		return super.a(x, y, touchable);
	}
}
