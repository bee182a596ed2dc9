// Stand-in for libGDX's ParallelAction as the project names it (obfuscated a.r): runs all its
// actions each frame, done when all are done; a(action) adds one. The plain ParallelAction (and the
// game's SequenceAction through it) extends it.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.utils.Array;

public class r extends Action {
	public final Array<Action> actions = new Array<Action>(4);
	private boolean complete;

	@Override public boolean act(float delta) {
		if (complete) return true;
		complete = true;
		com.badlogic.gdx.utils.Pool<?> pool = this.pool;
		this.pool = null;
		try {
			for (int i = 0; i < actions.size && actor != null; i++) {
				Action action = actions.get(i);
				if (action.actor != null && !action.a(delta)) complete = false;
				if (actor == null) return true;
			}
			return complete;
		} finally {
			this.pool = pool;
		}
	}

	@Override public void restart() {
		complete = false;
		for (int i = 0; i < actions.size; i++) actions.get(i).e_();
	}

	@Override public void reset() {
		super.reset();
		actions.clear();
	}

	public void addAction(a_2 action) {
		actions.add((Action)action);
		if (actor != null) action.a((b)actor);
	}

	@Override public void a(b actor) {
		for (int i = 0; i < actions.size; i++) actions.get(i).a(actor);
		super.a(actor);
	}

	public Array<Action> getActions() { return actions; }

	/** addAction */
	public void a(a_2 action) { addAction(action); }
}
