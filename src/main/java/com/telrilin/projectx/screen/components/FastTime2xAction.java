/*
 * Makes an action whose per-frame hook ignores the percent it is given and calls updateAnimations
 * on the result of d(), cast to SpineActor. It passes the delta that a(float) stored in elapsed
 * just before delegating to the superclass.
 */
package com.telrilin.projectx.screen.components;

import com.badlogic.gdx.scenes.scene2d.a.ak;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.particles.actor.SpineActor;

public final class FastTime2xAction extends ak {
	private float elapsed;

	public FastTime2xAction(float duration) {
		super(duration);
	}

	public FastTime2xAction() {
	}

	@Override
	protected void b(float percent) {
		((SpineActor) d()).updateAnimations(elapsed);
	}

	@Override
	protected void f() {
		super.f();
	}

	@Override
	public void b(b actor) {
		super.b(actor);
	}

	@Override
	public boolean a(float delta) {
		// elapsed holds only the latest frame's delta, not a running total.
		this.elapsed = delta;
		return super.a(delta);
	}
}
