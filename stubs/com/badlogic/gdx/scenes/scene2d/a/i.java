// Stand-in for the project's counting action (obfuscated a.i): d counts the seconds it has acted,
// up to startWeight (its cap); b(delta) adds them, b() starts the count again. Done when the count
// reaches the cap.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class i extends Action {
	public float d;
	public float startWeight;

	public i(float startWeight) { this.startWeight = startWeight; }

	@Override public boolean act(float delta) {
		b(delta);
		return d >= startWeight;
	}

	protected void b(float delta) { d = Math.min(startWeight, d + delta); }

	public void b() { d = 0; }

	@Override public void restart() { b(); }
}
