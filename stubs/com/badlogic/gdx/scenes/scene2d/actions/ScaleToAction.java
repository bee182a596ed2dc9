// Stand-in for libGDX's ScaleToAction: tweens the target's scale to targetX, targetY.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends TemporalAction {
	public float targetX, targetY;
	private float startX, startY;

	@Override protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override protected void update(float p) {
		target.e(startX + (targetX - startX) * p, startY + (targetY - startY) * p);
	}
}
