// Stand-in for libGDX's RelativeAction: a TemporalAction that hands on each frame's change of
// percent, for actions that move by an amount.
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class RelativeAction extends TemporalAction {
	private float lastPercent;

	@Override protected void begin() { lastPercent = 0; }

	@Override protected void update(float percent) {
		updateRelative(percent - lastPercent);
		lastPercent = percent;
	}

	protected abstract void updateRelative(float percentDelta);
}
