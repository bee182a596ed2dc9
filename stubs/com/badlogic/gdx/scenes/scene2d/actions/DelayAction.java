// Stand-in for libGDX's DelayAction: waits delay seconds, then runs its action (if any) to its end.
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends DelegateAction {
	public float delay, elapsed;

	/** Counts the time; true once the delay is over. */
	protected boolean tick(float delta) {
		if (elapsed < delay) {
			elapsed += delta;
			if (elapsed < delay) return false;
			delta = elapsed - delay;
		}
		return action == null || action.a(delta);
	}

	@Override protected boolean delegate(float delta) { return tick(delta); }

	public void finish() { elapsed = delay; }

	@Override public void restart() {
		super.restart();
		elapsed = 0;
	}
}
