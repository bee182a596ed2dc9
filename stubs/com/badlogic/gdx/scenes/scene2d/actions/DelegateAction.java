// Stand-in for libGDX's DelegateAction: wraps one action, handing on actor, target and restart.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;

public abstract class DelegateAction extends Action {
	protected a_2 action;

	public void setAction(a_2 action) { this.action = action; }

	public a_2 getAction() { return action; }

	protected abstract boolean delegate(float delta);

	@Override public final boolean act(float delta) {
		com.badlogic.gdx.utils.Pool<?> pool = this.pool;
		this.pool = null;
		try {
			return delegate(delta);
		} finally {
			this.pool = pool;
		}
	}

	@Override public void restart() { if (action != null) action.e_(); }

	@Override public void reset() {
		super.reset();
		action = null;
	}

	@Override public void a(b actor) {
		if (action != null) action.a(actor);
		super.a(actor);
	}

	@Override public void b(b target) {
		if (action != null) action.b(target);
		super.b(target);
	}
}
