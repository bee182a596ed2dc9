/*
 * Tweens the target's origin toward targetX and targetY.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

public class OriginToAction extends TemporalAction {
    float targetX;
    float targetY;

    private float startX;
    private float startY;

    @Override
    protected void begin() {
        // The start is read in begin, so it is the origin at the first act, not the origin when
        // the action was built.
        startX = target.originX;
        startY = target.originY;
    }

    @Override
    protected void update(float percent) {
        target.setOrigin(startX + (targetX - startX) * percent, startY + (targetY - startY) * percent);
    }
}
