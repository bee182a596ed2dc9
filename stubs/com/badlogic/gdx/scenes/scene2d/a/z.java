// Stand-in for libGDX's RunnableAction as the project names it (obfuscated a.z): runs the runnable
// once, on its first act, or at once through e(). The plain RunnableAction extends it; the
// factory's b(runnable) returns one.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class z extends Action {
	public Runnable runnable;
	private boolean ran;

	@Override public boolean act(float delta) {
		if (!ran) {
			ran = true;
			e();
		}
		return true;
	}

	/** Runs the runnable now; the action's pool is held back meanwhile, so that the runnable cannot free it. */
	public void e() {
		com.badlogic.gdx.utils.Pool<?> pool = this.pool;
		this.pool = null;
		try {
			if (runnable != null) runnable.run();
		} finally {
			this.pool = pool;
		}
	}

	@Override public void restart() { ran = false; }

	@Override public void reset() {
		super.reset();
		runnable = null;
	}
}
