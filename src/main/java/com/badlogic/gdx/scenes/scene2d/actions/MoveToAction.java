/*
 * Moves the target in a straight line from the position recorded in begin toward targetX and
 * targetY.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveToAction extends com.badlogic.gdx.scenes.scene2d.a.q {
    float targetX;
    float targetY;
    private float startX;
    private float startY;

    @Override
    protected void begin() {
        startX = target.x;
        startY = target.y;
    }

    @Override
    protected void update(float percent) {
        // A linear mix by percent. For example, start 0, target 100 and percent 0.25 give 25.
        target.setPosition(startX + (targetX - startX) * percent, startY + (targetY - startY) * percent);
    }

}
