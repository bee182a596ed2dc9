// Stand-in for the project's progress-sized group (obfuscated ui.w): a container group that shows
// the fraction i (0..1) of its full size E x F (taken from its size the first time), by its width:
// k(fraction) and b(fraction) set it. I is the child that moves with the fraction (its first child
// unless set), C and a the weights its subclasses keep.
package com.badlogic.gdx.scenes.scene2d.ui;

public class w extends com.badlogic.gdx.scenes.scene2d.c {
	public float i = 1, E, F, C, a;
	public com.badlogic.gdx.scenes.scene2d.b I;

	@Override protected void s() {
		if (E == 0 && F == 0) {
			E = getWidth();
			F = getHeight();
		}
	}

	public void k(float fraction) {
		i = Math.max(0, Math.min(1, fraction));
		c(E * i, F);
	}

	public void b(float fraction) { k(fraction); }

	@Override public void a(int index, com.badlogic.gdx.scenes.scene2d.Actor actor) {
		super.a(index, actor);
		if (I == null) I = (com.badlogic.gdx.scenes.scene2d.b)actor;
	}
}
