// Stand-in for the scene graph's static helpers as the project names them (obfuscated m, extending
// Scene2dUtils). c(v)/d(v) scale a design length by the screen's x/y scale; a(x, y, actors) puts
// each at x, y; a(v)/b(v) scale like c/d; b(actors) stops their actions, c(alpha, actors) sets
// their alpha, d(actors...) takes them out of their parents; a(container, actors) adds each to the container; a(actors, w, h) sizes each;
// f(actors) sizes each to its parent; c(disabled, actors) makes each untouchable or touchable;
// d(actor) packs a label to its text and a group to the span of its children; b(x, y, actor) puts the actor at x, y;
// a(parent, actor) takes the actor out of any other parent; o(actor) tells whether the actor and
// all its ancestors are visible on a stage; n(actor) whether it and its ancestors take touches;
// p(actor) is the actor's name; a(visible, actor / array) and b(visible, actors / list) show or hide
// them; b() checks nothing. Finding and setting by key: S matches an actor's name against a pattern
// (* wildcards; a null pattern matches all), W an actor's class; a(root, key, matcher) is the first
// descendant that matches, a(root, key, value, matcher, setter) hands the value to every descendant
// that matches through a setter: d text, y a Consumer's value, q_2 a Setter's value, r selection,
// V a listener, v a change listener, h_3 alpha, w y, z a label's format arguments, p a Consumer's value,
// E an image file on an image actor; a PairMatcher serves as a setter too (its test hands the value on);
// a(root, name, setter) shows (b_3) or hides (c_3) the ones named. Over several actors: a/b(visible, actors)
// show or hide, a/b(alpha, actors) set alphas, c(actors) take them out of their parents; a(actor, x, y) puts one at x, y, a(source, actor) gives it the source's size.
package com.badlogic.gdx.scenes.scene2d;

import cm.common.gdx.api.screen.ScreenSize;

public class m extends Scene2dUtils {
	public static float c(float length) { return length * ScreenSize.scaleX; }

	public static float d(float length) { return length * ScreenSize.scaleY; }

	/** a(v)/b(v) scale a scene length along x/y, as c/d. */
	public static float a(float length) { return c(length); }

	public static float b(float length) { return d(length); }

	/** The scene's width (DialogueBase centres the keyword row on it). */
	public static float a() { return ScreenSize.width; }

	/** The visible ones of the actors, in order (DialogueBase lays out only the shown keyword slots). */
	public static b[] g(b... actors) { return java.util.Arrays.stream(actors).filter(actor -> actor != null && actor.isVisible()).toArray(b[]::new); }

	/** Stops each one's actions (null ones are skipped). */
	@SafeVarargs
	public static <T extends b> void b(T... actors) {
		for (T actor : actors) if (actor != null) actor.j();
	}

	/** Sets each one's alpha (null ones are skipped). */
	@SafeVarargs
	public static <T extends b> void c(float alpha, T... actors) {
		for (T actor : actors) if (actor != null) actor.color.a = alpha;
	}

	/** Takes each one out of its parent (a null array or null ones are skipped). */
	public static void d(Actor... actors) {
		if (actors != null) for (Actor actor : actors) if (actor != null) actor.i();
	}

	@SafeVarargs
	public static <T extends b> void a(float dx, float dy, T... actors) {
		for (T actor : actors) actor.a(dx, dy);
	}

	@SafeVarargs
	public static <T extends b> void a(com.badlogic.gdx.scenes.scene2d.ui.a container, T... actors) {
		if (container != null) for (T actor : actors) container.a(actor);
	}

	public static <T extends b> void a(T[] actors, int width, int height) {
		for (T actor : actors) actor.c(width, height);
	}

	@SafeVarargs
	public static <T extends b> void f(T... actors) {
		for (T actor : actors) CreateHelper.c(actor.getParent(), actor);
	}

	@SafeVarargs
	public static <T extends b> void c(boolean disabled, T... actors) {
		for (T actor : actors) actor.a(disabled ? Touchable.disabled : Touchable.enabled);
	}

	public static void d(b actor) {
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) ((com.badlogic.gdx.scenes.scene2d.ui.Label)actor).pack();
		else if (actor instanceof Group) actor.c(CreateHelper.b(((Group)actor).H), CreateHelper.c(((Group)actor).H));
	}

	public static void b(float x, float y, b actor) { actor.a(x, y); }

	public static void a(g parent, b actor) {
		if (actor.getParent() != null && actor.getParent() != parent) actor.i();
	}

	public static boolean o(b actor) {
		if (actor == null || actor.getStage() == null) return false;
		for (Actor a = actor; a != null; a = a.getParent()) if (!a.o()) return false;
		return true;
	}

	public static boolean n(b actor) {
		for (Actor a = actor; a != null; a = a.getParent()) if (a.getTouchable() == Touchable.disabled) return false;
		return actor != null && actor.getTouchable() == Touchable.enabled;
	}

	public static String p(b actor) { return actor == null ? null : actor.getName(); }

	public static void a(boolean visible, b actor) { if (actor != null) actor.b(visible); }

	public static void a(boolean visible, com.badlogic.gdx.utils.a_2<? extends b> actors) {
		if (actors != null) for (int i = 0; i < actors.b; i++) actors.a(i).b(visible);
	}

	public static void b(boolean visible, java.util.Collection<? extends b> actors) {
		if (actors != null) for (b actor : actors) actor.b(visible);
	}

	public static void b() {}

	/** Shows or hides each. */
	public static void a(boolean visible, Actor... actors) { for (Actor actor : actors) if (actor != null) actor.setVisible(visible); }

	public static void b(boolean visible, Actor... actors) { a(visible, actors); }

	public static void a(boolean visible, java.util.Collection<? extends Actor> actors) { if (actors != null) for (Actor actor : actors) actor.setVisible(visible); }

	/** Sets the alpha of each. */
	public static void a(float alpha, Actor... actors) { b(alpha, actors); }

	public static void b(float alpha, Actor... actors) { for (Actor actor : actors) if (actor != null) actor.color.a = alpha; }

	/** Takes each out of its parent. */
	public static void c(Actor... actors) { for (Actor actor : actors) if (actor != null) actor.remove(); }

	public static void c(java.util.Collection<? extends Actor> actors) { for (Actor actor : actors) actor.remove(); }

	/** Puts the actor at x, y. */
	public static void a(b actor, float x, float y) { actor.a(x, y); }

	public static void c(b actor, float x, float y) { a(actor, x, y); }

	/** Moves the actor by the offset. */
	public static void a(b actor, com.badlogic.gdx.math.Vector2 offset) { actor.moveBy(offset.x, offset.y); }

	/** Sets the actor's size. */
	public static void b(b actor, float width, float height) { actor.c(width, height); }

	/** The nearest ancestor of the actor that the filter accepts (its depth above the actor as index), or null. */
	public static g a(b actor, cm.common.util.array.ArrayFilter<? super b> filter) {
		int depth = 1;
		for (g p = actor.getParent(); p != null; p = p.getParent(), depth++) if (filter.test(p, depth)) return p;
		return null;
	}

	/** Gives the actor the size of the source. */
	public static void a(b source, b actor) { actor.c(source.t, source.u_2); }

	/** Hands a value to an actor. */
	public interface Setter<V> extends cm.common.util.array.PairMatcher<b, V> {
		void a(b actor, V value);

		/** As a matcher, the form the screens write their own setters in: hands the value on and matches nothing. */
		@Override default boolean test(b actor, V value) { a(actor, value); return false; }
	}

	public static final class NameMatcher implements cm.common.util.array.PairMatcher<b, String> {
		public boolean a(b actor, String pattern) { return test(actor, pattern); }

		@Override public boolean test(b actor, String pattern) { return pattern == null || cm.common.util.misc.StringUtils.matches(actor.getName(), pattern); }
	}

	public static final NameMatcher S = new NameMatcher();

	public static final cm.common.util.array.PairMatcher<b, Class<?>> W = new cm.common.util.array.PairMatcher<b, Class<?>>() {
		@Override public boolean test(b actor, Class<?> type) { return type.isInstance(actor); }
	};

	@SuppressWarnings("unchecked")
	public static <T extends b, K> T a(g root, K key, cm.common.util.array.PairMatcher<? super b, ? super K> matcher) {
		if (root == null) return null;
		for (int i = 0; i < root.H.b; i++) if (matcher.test(root.H.a(i), key)) return (T)root.H.a(i);
		for (int i = 0; i < root.H.b; i++) {
			if (!(root.H.a(i) instanceof g)) continue;
			T found = a((g)root.H.a(i), key, matcher);
			if (found != null) return found;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <K, V> void a(g root, K key, V value, cm.common.util.array.PairMatcher<? super b, ? super K> matcher, cm.common.util.array.PairMatcher<?, ? super V> setter) {
		if (root == null) return;
		for (int i = 0; i < root.H.b; i++) {
			b actor = root.H.a(i);
			if (matcher.test(actor, key)) ((cm.common.util.array.PairMatcher<b, V>)setter).test(actor, value);
			if (actor instanceof g) a((g)actor, key, value, matcher, setter);
		}
	}

	public static void a(g root, String name, Setter<Object> setter) { a(root, name, null, S, setter); }

	public static final Setter<Object> b_3 = new Setter<Object>() {
		@Override public void a(b actor, Object value) { actor.b(true); }
	};

	public static final Setter<Object> c_3 = new Setter<Object>() {
		@Override public void a(b actor, Object value) { actor.b(false); }
	};

	public static final Setter<CharSequence> d = new Setter<CharSequence>() {
		@Override public void a(b actor, CharSequence text) { if (actor instanceof cm.common.gdx.builder.TextSink) ((cm.common.gdx.builder.TextSink)actor).accept(text); }
	};

	public static final Setter<Object> y = new Setter<Object>() {
		@SuppressWarnings("unchecked")
		@Override public void a(b actor, Object value) { if (actor instanceof cm.common.util.functional.Consumer) ((cm.common.util.functional.Consumer<Object>)actor).accept(value); }
	};

	public static final Setter<Object> q_2 = new Setter<Object>() {
		@SuppressWarnings("unchecked")
		@Override public void a(b actor, Object value) { if (actor instanceof cm.common.util.functional.Setter) ((cm.common.util.functional.Setter<Object>)actor).set(value); }
	};

	public static final Setter<Boolean> r = new Setter<Boolean>() {
		@Override public void a(b actor, Boolean selected) { if (actor instanceof cm.common.util.Selectable) ((cm.common.util.Selectable)actor).setSelected(selected); }
	};

	public static final Setter<f> V = new Setter<f>() {
		@Override public void a(b actor, f listener) { actor.a(listener); }
	};

	@SuppressWarnings("rawtypes")
	public static final Setter<ActorPropertyChange.a> v = new Setter<ActorPropertyChange.a>() {
		@Override public void a(b actor, ActorPropertyChange.a change) { actor.a((ActorPropertyChange.a<?>)change); }
	};

	public static final Setter<Float> h_3 = new Setter<Float>() {
		@Override public void a(b actor, Float alpha) { actor.color.a = alpha; }
	};

	public static final Setter<Float> w = new Setter<Float>() {
		@Override public void a(b actor, Float y) { actor.d(y.floatValue()); }
	};

	/** Hands the value to a Consumer (a SpineActor takes its command processor so). */
	public static final Setter<Object> p = y;

	/** Shows the image file on an image actor, through the asset cache's file region. */
	public static final Setter<com.badlogic.gdx.c.a> E = new Setter<com.badlogic.gdx.c.a>() {
		@Override public void a(b actor, com.badlogic.gdx.c.a file) { if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.e) ((com.badlogic.gdx.scenes.scene2d.ui.e)actor).a(cm.common.gdx.app.AppCore.getService(cm.common.gdx.api.assets.AssetCacheApi.class).getFileRegion(file)); }
	};

	public static final Setter<Object[]> z = new Setter<Object[]>() {
		@Override public void a(b actor, Object[] args) { if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) ((com.badlogic.gdx.scenes.scene2d.ui.Label)actor).setFormatArgs(args); }
	};
}
