// Stand-in for libGDX's scene2d Action as the project names it (obfuscated a_2); the plain Action
// extends it. a(delta) acts (true when done), a(actor) setActor, b(actor) setTarget, d() getActor,
// c() getTarget (a(b) hands on to a(Actor)), e_() restart, v_() resets it when its pool takes it back. The plain fields actor,
// target and pool, and b_3 (the target under its obfuscated name), are kept equal by the setters.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Pool;

public abstract class a_2 implements com.badlogic.gdx.utils.aa.a {
	public Actor actor, target;
	public b b_3;
	public Pool<?> pool;

	public abstract boolean a(float delta);

	public void a(b actor) { a((Actor)actor); }

	public void a(Actor actor) {
		this.actor = actor;
		if (target == null) b((b)actor);
		if (actor == null && pool != null) {
			@SuppressWarnings({"unchecked", "rawtypes"}) Pool<a_2> p = (Pool)pool;
			pool = null;
			p.free(this);
		}
	}

	public void b(b target) { this.target = b_3 = target; }

	public b d() { return (b)actor; }

	public b c() { return (b)target; }

	public void e_() {}

	public void reset() {
		actor = target = b_3 = null;
		pool = null;
		e_();
	}

	@Override public void v_() { reset(); }

	@Override public String toString() {
		String name = getClass().getSimpleName();
		return name.endsWith("Action") ? name.substring(0, name.length() - 6) : name;
	}
}
