// Stand-in for the project's scroll-bound helper (obfuscated ui.b): a group bound to a list (its
// model d_4, a ui.r) that every frame (a(delta)) calls a() to fit its decorations to where the
// list's content is scrolled. h(actor) and i(actor) give it the top (c) and bottom (b_5)
// decorations.
package com.badlogic.gdx.scenes.scene2d.ui;

public class b extends p<r> {
	public com.badlogic.gdx.scenes.scene2d.b c, b_5;

	public b h(com.badlogic.gdx.scenes.scene2d.b top) {
		c = top;
		return this;
	}

	public b i(com.badlogic.gdx.scenes.scene2d.b bottom) {
		b_5 = bottom;
		return this;
	}

	/** Fits the decorations to the list's scroll; nothing by itself. */
	public void a() {}

	@Override public void a(float delta) {
		super.a(delta);
		a();
	}
}
