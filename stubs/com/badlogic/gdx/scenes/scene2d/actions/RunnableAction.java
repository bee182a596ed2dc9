// Stand-in for libGDX's RunnableAction: runs the runnable once, on its first act.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RunnableAction extends Action {
	public Runnable runnable;
	private boolean ran;

	@Override public boolean act(float delta) {
		if (!ran) {
			ran = true;
			com.badlogic.gdx.utils.Pool<?> pool = this.pool;
			this.pool = null;
			try {
				if (runnable != null) runnable.run();
			} finally {
				this.pool = pool;
			}
		}
		return true;
	}

	@Override public void restart() { ran = false; }

	@Override public void reset() {
		super.reset();
		runnable = null;
	}
}
