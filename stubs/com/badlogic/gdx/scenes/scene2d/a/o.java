// Stand-in for the project's finishing action (obfuscated a.o): on its first act it runs its
// callback e (none when null) and is done.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class o extends Action {
	public Runnable e;

	@Override public boolean act(float delta) {
		if (e != null) e.run();
		return true;
	}

	@Override public void reset() {
		super.reset();
		e = null;
	}
}
