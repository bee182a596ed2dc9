// The pooled Spine animation action as the obfuscated build names it (a.ah): the
// game's SpineAnimationAction under the fields g (animation name) and f (loop), which it hands on
// when it first acts; b() restarts it.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.SpineAnimationAction;

public class ah extends SpineAnimationAction {
	public String g;
	public boolean f;

	@Override public boolean act(float delta) {
		animationName = g;
		loop = f;
		return super.act(delta);
	}

	public void b() { restart(); }

	@Override public void reset() {
		if (target != null) super.reset();
		g = null;
		f = false;
	}
}
