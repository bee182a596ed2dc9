// Stand-in for the scene graph's static helpers as the project names them (obfuscated m, extending
// Scene2dUtils). c(v)/d(v) scale a design length by the screen's x/y scale; a(dx, dy, actors) moves
// each by dx, dy; a(container, actors) adds each to the container; a(actors, w, h) sizes each;
// f(actors) sizes each to its parent; c(disabled, actors) makes each untouchable or touchable;
// d(actor) packs a label to its text and a group to the span of its children; b(x, y, actor) puts the actor at x, y;
// a(parent, actor) takes the actor out of any other parent; o(actor) tells whether the actor and
// all its ancestors are visible on a stage; n(actor) whether it and its ancestors take touches;
// p(actor) is the actor's name.
package com.badlogic.gdx.scenes.scene2d;

import cm.common.gdx.api.screen.ScreenSize;

public class m extends Scene2dUtils {
	public static float c(float length) { return length * ScreenSize.scaleX; }

	public static float d(float length) { return length * ScreenSize.scaleY; }

	@SafeVarargs
	public static <T extends b> void a(float dx, float dy, T... actors) {
		for (T actor : actors) actor.d(dx, dy);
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
}
