// Stand-in for libGDX's SizeToAction: sizes its target from the size it has when it first acts to
// width, height over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeToAction extends TemporalAction {
	public float width, height;
	private float startWidth, startHeight;

	public static SizeToAction of(float width, float height, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
		SizeToAction action = ActionFactory.obtain(SizeToAction.class);
		action.width = width;
		action.height = height;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	@Override protected void begin() {
		startWidth = target.getWidth();
		startHeight = target.getHeight();
	}

	@Override protected void update(float percent) {
		target.c(startWidth + (width - startWidth) * percent, startHeight + (height - startHeight) * percent);
	}
}
