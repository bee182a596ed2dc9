// Stand-in for the obfuscated build's runnable a.a$2 (an inner class of the actions factory, named
// by the project): run at the end of a sequence, it takes the actor out of its parent and frees it
// to its pool.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b;

public class a$2 implements Runnable {
	final b actor;

	public a$2(b actor) { this.actor = actor; }

	@Override public void run() {
		actor.i();
		com.badlogic.gdx.utils.g.a(actor);
	}
}
