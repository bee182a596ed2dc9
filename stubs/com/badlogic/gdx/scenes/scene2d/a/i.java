// Stand-in for the project's counting action (obfuscated a.i): d counts the seconds it has acted,
// up to its limit; b(delta) adds them, b() starts the count again. Done when the count reaches the
// limit.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class i extends Action {
	public float d;
	private final float limit;

	public i(float limit) { this.limit = limit; }

	@Override public boolean act(float delta) {
		b(delta);
		return d >= limit;
	}

	protected void b(float delta) { d = Math.min(limit, d + delta); }

	public void b() { d = 0; }

	@Override public void restart() { b(); }
}
