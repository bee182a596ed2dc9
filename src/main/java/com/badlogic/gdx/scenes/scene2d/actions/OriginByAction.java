/*
 * Shifts the target's origin by fixed amounts, adding amount times each step's percentDelta.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class OriginByAction extends RelativeAction {
    float amountX;
    float amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        Actor target = this.target;
        float x = amountX * percentDelta;
        float y = amountY * percentDelta;
        // Zero steps are skipped, so originChanged runs only when the origin actually moves.
        if (x != 0 || y != 0) {
            target.originX += x;
            target.originY += y;
            target.originChanged();
        }
    }
}
