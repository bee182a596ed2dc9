// Stand-in for libGDX's to-front action as the project names it (obfuscated a.al): the game's
// ToFrontAction, whose finished flag it holds as d (true: raise the actor once and finish; false:
// keep it on top until d is set).
package com.badlogic.gdx.scenes.scene2d.a;

public class al extends com.badlogic.gdx.scenes.scene2d.actions.ToFrontAction {
	public boolean d = true;

	@Override public boolean act(float delta) {
		finished = d;
		return super.act(delta);
	}

	@Override public void reset() {
		super.reset();
		d = finished;
	}
}
