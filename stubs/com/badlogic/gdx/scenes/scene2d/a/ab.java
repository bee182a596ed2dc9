// Stand-in for libGDX's ScaleToAction as the project names it (obfuscated a.ab): tweens the
// target's scale to targetX, targetY. The plain ScaleToAction extends it.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ab extends TemporalAction {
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
