// Stand-in for libGDX's RotateByAction: turns the target by amount degrees over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateByAction extends RelativeAction {
	public float amount;

	@Override protected void updateRelative(float d) { target.i(target.getRotation() + amount * d); }
}
