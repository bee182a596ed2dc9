// Stand-in for libGDX's scene2d Action under its plain name; one type with the obfuscated a_2,
// which it extends: act(delta), setActor, setTarget, getActor, getTarget, restart and reset stand
// for a(delta), a(actor), b(target), d(), c(), e_() and v_().
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action extends a_2 {
	public abstract boolean act(float delta);

	@Override public boolean a(float delta) { return act(delta); }

	public void setActor(Actor actor) { a((b)actor); }

	public void setTarget(Actor target) { b((b)target); }

	public b getActor() { return d(); }

	public b getTarget() { return c(); }

	public void restart() {}

	@Override public final void e_() { restart(); }
}
