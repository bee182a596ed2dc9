// Stand-in for libGDX's ScaleByAction: adds amountX, amountY to the target's scale over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleByAction extends RelativeAction {
	public float amountX, amountY;

	@Override protected void updateRelative(float d) {
		target.e(target.getScaleX() + amountX * d, target.getScaleY() + amountY * d);
	}
}
