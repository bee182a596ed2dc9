// Stand-in for libGDX's RemoveActorAction: removes the target from its parent, once.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveActorAction extends Action {
	private boolean removed;

	@Override public boolean act(float delta) {
		if (!removed) {
			removed = true;
			target.i();
		}
		return true;
	}

	@Override public void restart() { removed = false; }
}
