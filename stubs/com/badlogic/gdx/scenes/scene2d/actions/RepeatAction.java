// Stand-in for libGDX's RepeatAction: runs its action times times (-1: forever), restarting it.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RepeatAction extends DelegateAction {
	public static final int FOREVER = -1;
	public int times;
	private int executed;
	private boolean finished;

	@Override protected boolean delegate(float delta) {
		if (executed == times) return true;
		if (action.a(delta)) {
			if (finished) return true;
			if (times > 0) executed++;
			if (executed == times) return true;
			if (action != null) action.e_();
		}
		return false;
	}

	public void finish() { finished = true; }

	@Override public void restart() {
		super.restart();
		executed = 0;
		finished = false;
	}
}
