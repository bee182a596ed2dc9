// Stand-in for the scene graph's static helpers as the project names them (obfuscated m, extending
// Scene2dUtils). c(v)/d(v) scale a design length by the screen's x/y scale; a(x, y, actors) puts
// each at x, y; a(v)/b(v) scale like c/d; b(actors) stops their actions, c(alpha, actors) sets
// their alpha, d(actors...) takes them out of their parents; a(container, actors) adds each to the container; a(actors, w, h) sizes each;
// f(actors) puts each one's origin at its centre; c(disabled, actors) makes each untouchable or touchable;
// d(actor) packs a label to its text and a group to the span of its children; b(dh, dw, actor) grows the actor by dw, dh (the radio screen's steps: its ranges pair the second with the width);
// a(parent, actor) takes the actor out of any other parent; o(actor) tells whether the actor and
// all its ancestors are visible on a stage; n(actor) whether it and its ancestors take touches;
// p(actor) is the key of the nearest of the actor and its parents that holds one (the model of the item a button sits in); a(visible, array) and b(visible, actors / list) show or hide
// them, a(touchable, actor / buttons[] / collection) lets them take touches; g(actors...) the visible ones, g(actor) brings one to the front; b() checks nothing. Finding and setting by key: S matches an actor's name against a pattern
// (* wildcards; a null pattern matches all), W an actor's class; a(root, key, matcher) and a(root, filter) are the first
// descendant that matches (a(actor, filter) the nearest ancestor), a(root, key, value, matcher, setter) hands the value to every descendant
// that matches through a setter: d text, y a Consumer's value, q_2 a Setter's value, r selection,
// V a listener, v a change listener, h_3 alpha, w y, z a label's format arguments, p a Consumer's value,
// E an image file on an image actor; a PairMatcher serves as a setter too (its test hands the value on);
// a(root, name, setter) shows (b_3) or hides (c_3) the ones named. Over several actors: a/b(visible, actors)
// show or hide, a(four actors) hides them, a/b(alpha, actors) set alphas, c(actors) clear them (a list: takes them out of their parents), e(actors) put their scale and rotation back; a(group, dx, dy) moves one, a(actor, w, h) sizes one, c(actor, x, y) puts one at x, y, a(actor, source) gives it the source's size, b(actor, target) puts it where the target is, c(frame, actor) gives the frame the actor's bounds.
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

	/** Brings the one actor to the front of its parent (a mini-game's HUD over the scene that setupScene added after it, a puzzle's picked slices). */
	public static void g(b actor) { if (actor != null) actor.toFront(); }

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

	/** Puts each one's origin at its centre, so that it scales and turns about it (as h). */
	public static void f(Actor... actors) { for (Actor actor : actors) if (actor != null) actor.d(actor.getWidth() / 2, actor.getHeight() / 2); }

	/** Shows or hides each (callers hide a set with false: goal labels, answer buttons, the slot set a level does not use). */
	@SafeVarargs
	public static <T extends b> void c(boolean visible, T... actors) {
		for (T actor : actors) if (actor != null) actor.b(visible);
	}

	/** Packs (the builders' pack, AnimatedPopup, HopaHintOverlay, HopaBoard.placeItem). IntroScreen, RadioInterceptionScreen, HopaBoard.removeItem and RestoreGameSlot mean "take it out", in the same static form. */
	public static void d(b actor) {
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) ((com.badlogic.gdx.scenes.scene2d.ui.Label)actor).pack();
		else if (actor instanceof Group) actor.c(CreateHelper.b(((Group)actor).H), CreateHelper.c(((Group)actor).H));
	}

	public static void b(float dHeight, float dWidth, b actor) { actor.c(actor.getWidth() + dWidth, actor.getHeight() + dHeight); }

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

	public static Object p(b actor) {
		for (Actor a = actor; a != null; a = a.getParent()) if (a instanceof cm.common.util.functional.Keyed && ((cm.common.util.functional.Keyed<?>) a).getKey() != null) return ((cm.common.util.functional.Keyed<?>) a).getKey();
		return null;
	}

	/** Lets the actor take touches or not (a lock while it turns, a restore round while it animates, a poi while locked, a button's layers under it). */
	public static void a(boolean touchable, b actor) { if (actor != null) actor.a(touchable ? Touchable.enabled : Touchable.disabled); }

	public static void a(boolean visible, com.badlogic.gdx.utils.a_2<? extends b> actors) {
		if (actors != null) for (int i = 0; i < actors.b; i++) actors.a(i).b(visible);
	}

	/** Shows or hides a list's actors (NamedGroup's groups); a list, so that a found actor (ChemicalAnalysisScreen's slots) goes to b(visible, actors...). */
	public static void b(boolean visible, java.util.ArrayList<? extends b> actors) {
		if (actors != null) for (b actor : actors) actor.b(visible);
	}

	public static void b() {}

	/** Shows or hides each. */
	public static void a(boolean visible, Actor... actors) { for (Actor actor : actors) if (actor != null) actor.setVisible(visible); }

	public static void b(boolean visible, Actor... actors) { a(visible, actors); }

	/** Hides the four (the resource bar's shop buttons while the shop is disabled). */
	public static void a(b first, b second, b third, b fourth) { a(false, first, second, third, fourth); }

	/** Lets the buttons of the array take touches or not (DialogScreen's answers wait so until their line is typed); arrays of plain actors are shown or hidden. */
	public static void a(boolean touchable, k[] buttons) { for (k button : buttons) if (button != null) button.a(touchable ? Touchable.enabled : Touchable.disabled); }

	/** Lets the list's actors take touches or not (a jigsaw's slices again after a join, none once the picture is whole; a paused scope's). */
	public static void a(boolean touchable, java.util.Collection<? extends Actor> actors) { if (actors != null) for (Actor actor : actors) actor.a(touchable ? Touchable.enabled : Touchable.disabled); }

	/** Sets the alpha of each. */
	public static void a(float alpha, Actor... actors) { b(alpha, actors); }

	public static void b(float alpha, Actor... actors) { for (Actor actor : actors) if (actor != null) actor.color.a = alpha; }

	/** Clears each (actions, listeners, a group's children): RestoreImageScreen clears its root and last round's parts before it takes them out (d) and builds anew. */
	public static void c(Actor... actors) { for (Actor actor : actors) if (actor != null) actor.E(); }

	public static void c(java.util.Collection<? extends Actor> actors) { for (Actor actor : actors) actor.remove(); }

	/** Moves the group by dx, dy (PuzzleBoard's and PuzzleMiniGame's slices, DialogPopup's content, PuzzleSliceActor). */
	public static void a(g group, float dx, float dy) { group.moveBy(dx, dy); }

	/** Sizes the actor (CluePanel's image; Molecule*Actor's frames, cast to b). */
	public static void a(b actor, float width, float height) { actor.c(width, height); }

	/** Puts the actor at x, y. */
	public static void c(b actor, float x, float y) { actor.a(x, y); }

	/** Lays the frame over the actor: the frame takes its bounds (FlipCard's frames over its two faces). */
	public static void c(b frame, b actor) { frame.a(actor.r_2, actor.s_2, actor.t, actor.u_2); }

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

	/** The first descendant of the root, in tree order, that the filter accepts (its place in that order as index), or null (a cutscene's first Spine actor). */
	public static b a(g root, cm.common.util.array.ArrayFilter<? super b> filter) {
		java.util.ArrayList<b> all = a(root, null, cm.common.util.array.PairMatcher.ALWAYS, new java.util.ArrayList<b>());
		for (int i = 0; i < all.size(); i++) if (filter.test(all.get(i), i)) return all.get(i);
		return null;
	}

	/** Gives the actor the size of the source (a lamp's scene and component take the lamp's, a group its "size" layer's, a frame its label's). */
	public static void a(b actor, b source) { actor.c(source.t, source.u_2); }

	/** Hands a value to an actor. */
	public interface Setter<V> extends cm.common.util.array.PairMatcher<b, V> {
		void a(b actor, V value);

		/** As a matcher, the form the screens write their own setters in: hands the value on and matches nothing. */
		@Override default boolean test(b actor, V value) { a(actor, value); return false; }
	}

	public static final class NameMatcher implements cm.common.util.array.PairMatcher<b, String> {
		public boolean a(b actor, String pattern) { return test(actor, pattern); }

		@Override public boolean test(b actor, String pattern) { return pattern == null || cm.common.util.misc.StringUtils.matches(actor.nameField(), pattern); }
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

	public static final Setter<Number> w = new Setter<Number>() {
		@Override public void a(b actor, Number y) { actor.d(y.floatValue()); }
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

	/** The nearest ancestor of the actor that is of the type, or null. */
	public static <T> T a(Class<T> type, b actor) {
		for (g p = actor == null ? null : actor.getParent(); p != null; p = p.getParent()) if (type.isInstance(p)) return type.cast(p);
		return null;
	}

	/** Gives the actor the action (nothing without an actor). */
	public static void a(b actor, a_2 action) { if (actor != null) actor.a(action); }

	/** Replaces the actor's actions with these, run one after another. */
	public static void b(b actor, a_2[] actions) {
		if (actor == null) return;
		actor.j();
		actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(actions));
	}

	/** Hands every descendant of the root, in tree order, to the filter (which does its work in test). */
	public static void b(g root, cm.common.util.array.ArrayFilter<? super b> filter) {
		java.util.ArrayList<b> all = new java.util.ArrayList<b>();
		a(root, null, cm.common.util.array.PairMatcher.ALWAYS, all);
		for (int i = 0; i < all.size(); i++) filter.test(all.get(i), i);
	}

	/** Collects into the list every descendant of the root that the matcher matches with the key; returns the list. */
	@SuppressWarnings("unchecked")
	public static <T, K, L extends java.util.Collection<T>> L a(g root, K key, cm.common.util.array.PairMatcher<? super b, ? super K> matcher, L out) {
		if (root == null) return out;
		for (int i = 0; i < root.H.b; i++) {
			b actor = root.H.a(i);
			if (matcher.test(actor, key)) out.add((T)actor);
			if (actor instanceof g) a((g)actor, key, matcher, out);
		}
		return out;
	}

	/** Hands the value to the root's descendants through the dispatcher until one takes it (its test gives true). */
	public static <K> boolean b(g root, K value, cm.common.util.array.PairMatcher<? super b, ? super K> dispatcher) {
		if (root == null) return false;
		for (int i = 0; i < root.H.b; i++) {
			b actor = root.H.a(i);
			if (dispatcher.test(actor, value) || actor instanceof g && b((g)actor, value, dispatcher)) return true;
		}
		return false;
	}

	/** The click listener as a plain listener, for b(actor, listener). */
	public static f a(com.badlogic.gdx.scenes.scene2d.utils.f listener) { return listener; }

	/** Adds the listener to the actor. */
	public static void b(b actor, f listener) { if (actor != null) actor.a(listener); }

	/** Puts the actor at the position. */
	public static void a(com.badlogic.gdx.math.Vector2 position, b actor) { actor.a(position.x, position.y); }

	/** Scales the actor. */
	public static void a(b actor, float scale) { actor.h(scale); }

	/** Stops the actions of each (null ones are skipped). */
	public static void a(b[] actors) { if (actors != null) for (b actor : actors) a(actor); }

	public static void a(b actor) { if (actor != null) actor.j(); }

	public static void a(java.util.Collection<? extends b> actors) { if (actors != null) for (b actor : actors) if (actor != null) actor.j(); }

	public static void b(java.util.Collection<? extends b> actors) { a(actors); }

	/** Takes every actor of the rows out of its parent. */
	public static void a(b[][] rows) { for (b[] row : rows) if (row != null) d((Actor[])row); }

	/** Puts each one's transform back, scale 1 and rotation 0, its actions left running (a rejected autopsy tool inside its own sequence, the customization badges, a restore panel and slot before they are fitted). */
	public static void e(b... actors) { for (b actor : actors) if (actor != null) { actor.h(1); actor.i(0); } }

	public static void m(b actor) { a(actor); }

	/** The actor's bounds in stage coordinates, written to out. */
	public static com.badlogic.gdx.math.Rectangle a(b actor, com.badlogic.gdx.math.Rectangle out) {
		com.badlogic.gdx.math.Vector2 corner = actor.b(new com.badlogic.gdx.math.Vector2());
		return out.a(corner.x, corner.y, actor.getWidth() * actor.getScaleX(), actor.getHeight() * actor.getScaleY());
	}

	/** Writes the overlap of r1 and r2 to out; whether they overlap. */
	public static boolean a(com.badlogic.gdx.math.Rectangle r1, com.badlogic.gdx.math.Rectangle r2, com.badlogic.gdx.math.Rectangle out) {
		float x = Math.max(r1.c, r2.c), y = Math.max(r1.d, r2.d);
		out.a(x, y, Math.max(0, Math.min(r1.c + r1.e, r2.c + r2.e) - x), Math.max(0, Math.min(r1.d + r1.f, r2.d + r2.f) - y));
		return !a(out);
	}

	/** Whether the rectangle has no area. */
	public static boolean a(com.badlogic.gdx.math.Rectangle r) { return r.e <= 0 || r.f <= 0; }

	/** Sets the actor's origin. */
	public static void e(b actor, float x, float y) { actor.d(x, y); }

	/** Scales the actor down, keeping its aspect, so that it fits in width by height. */
	public static void f(b actor, float width, float height) {
		float scale = Math.min(width / actor.getWidth(), height / actor.getHeight());
		if (scale < 1) actor.h(scale);
	}

	/** Sets the actor's size. */
	public static void d(b actor, float width, float height) { actor.c(width, height); }

	/** Puts the actor where the target is on the stage (a jigsaw slice's shadow follows its slice each frame). */
	public static void b(b actor, b target) { CreateHelper.a(actor, target); }

	/** Stops the actions of both (the intro's root and panel as it closes), as b(actors...). */
	public static void b(c root, c panel) { b(new b[]{root, panel}); }

	/** Moves each by the offset. */
	public static void b(float dx, float dy, b... actors) { for (b actor : actors) if (actor != null) actor.moveBy(dx, dy); }

	/** Puts each one's origin at its centre. */
	public static void h(b... actors) { for (b actor : actors) if (actor != null) actor.d(actor.getWidth() / 2, actor.getHeight() / 2); }

	/** Lets each pass touches to its children only. */
	public static void i(b... actors) { for (b actor : actors) if (actor != null) actor.a(Touchable.childrenOnly); }

	/** The actor's text when it shows one, else its name. */
	public static CharSequence j(Actor actor) {
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) return ((com.badlogic.gdx.scenes.scene2d.ui.Label)actor).getText();
		return actor == null ? null : actor.nameField();
	}

	/** The actor for debug text: its name, class and state letters. */
	public static String k(Actor actor) { return actor == null ? "null" : actor.nameField() + " " + actor.getClass().getSimpleName() + " " + actor.y(); }

	/** The root of the actor's tree (its topmost ancestor, or itself). */
	public static Group c(b actor) {
		Actor root = actor;
		while (root.getParent() != null) root = root.getParent();
		return root instanceof Group ? (Group)root : null;
	}

	/** Whether the actor is there and visible. */
	public static boolean l(Actor actor) { return actor != null && actor.isVisible(); }

	/** Names each unnamed actor with the value. */
	public static final Setter<Object> A = new Setter<Object>() {
		@Override public void a(b actor, Object value) { if (actor.nameField() == null) actor.setName(String.valueOf(value)); }
	};

	/** Matches an actor whose name starts with the key. */
	public static final cm.common.util.array.PairMatcher<b, String> a_4 = new cm.common.util.array.PairMatcher<b, String>() {
		@Override public boolean test(b actor, String prefix) { return actor.nameField() != null && actor.nameField().startsWith(prefix); }
	};

	/** The gap between actors that ArrayOps.centerMultilineLayer leaves. */
	public static final float aa = 10;

	/** Takes the actors of the lists out of their parents and empties the lists. */
	public static void a(java.util.Collection<? extends b> first, java.util.Collection<? extends b> second, java.util.Collection<? extends b> third) {
		for (java.util.Collection<? extends b> list : java.util.Arrays.asList(first, second, third)) {
			c(list);
			list.clear();
		}
	}

	/** Fades the actor in (shown) or out (then hidden) over the duration, after the delay. */
	public static void a(boolean show, float duration, float delay, b actor) {
		if (actor == null) return;
		actor.j();
		if (show) actor.b(true);
		a_2 fade = com.badlogic.gdx.scenes.scene2d.a.b.d(show ? 1 : 0, duration, null);
		actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(delay), fade, com.badlogic.gdx.scenes.scene2d.a.b.a(show)));
	}

	/** Gives each one (null ones are skipped) the colour. */
	@SafeVarargs
	public static <T extends b> void a(com.badlogic.gdx.graphics.Color color, T... actors) { for (T actor : actors) if (actor != null) actor.a(color); }
}
