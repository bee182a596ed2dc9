// Stand-in for libGDX's RotateToAction: tweens the target's rotation to rotation (degrees).
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateToAction extends TemporalAction {
	public float rotation;
	private float start;

	@Override protected void begin() { start = target.getRotation(); }

	@Override protected void update(float p) { target.i(start + (rotation - start) * p); }
}
