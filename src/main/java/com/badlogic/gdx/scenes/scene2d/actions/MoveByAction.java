/*
 * Moves the target by fixed amounts in steps. Each updateRelative call adds amount times that
 * step's percentDelta to x and y, writing the fields directly.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class MoveByAction extends RelativeAction {
    float amountX;
    float amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        Actor target = this.target;
        target.x += amountX * percentDelta;
        target.y += amountY * percentDelta;
    }
}
