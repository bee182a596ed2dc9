// Stand-in for the project's free-actor action (obfuscated a.v): gives its actor back to the pool
// it came from (Pools) on its first act and is done; the screens put it after removing the actor.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class v extends Action {
	@Override public boolean act(float delta) {
		com.badlogic.gdx.scenes.scene2d.b actor = getActor();
		if (actor != null) {
			actor.j();
			com.badlogic.gdx.utils.Pools.free(actor);
		}
		return true;
	}
}
