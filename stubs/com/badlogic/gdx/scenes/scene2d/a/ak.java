// Stand-in for libGDX's TemporalAction as the project names it (obfuscated a.ak): the game's
// TemporalAction under the obfuscated member names. f duration, g time, h interpolation (kept in
// step with the plain fields around each act), e() begin, b(percent) update, f() end, g() finish.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public abstract class ak extends TemporalAction {
	public float f, g;
	public com.badlogic.gdx.math.d h;
	private float lastF, lastG;
	private com.badlogic.gdx.math.d lastH;

	public ak() {}

	public ak(float duration) {
		super(duration);
		push();
	}

	private void pull() {
		if (f != lastF) duration = f;
		if (g != lastG) time = g;
		if (h != lastH) interpolation = h;
	}

	private void push() {
		f = lastF = duration;
		g = lastG = time;
		h = lastH = interpolation instanceof com.badlogic.gdx.math.d ? (com.badlogic.gdx.math.d)interpolation : null;
	}

	@Override public boolean act(float delta) {
		pull();
		try {
			return super.act(delta);
		} finally {
			push();
		}
	}

	@Override protected final void begin() { e(); }

	protected void e() {}

	@Override protected final void update(float percent) { b(percent); }

	protected abstract void b(float percent);

	@Override protected final void end() { f(); }

	protected void f() {}

	public void g() {
		pull();
		completeNow();
		push();
	}

	@Override public void restart() {
		super.restart();
		push();
	}

	@Override public void reset() {
		super.reset();
		push();
	}
}
