/*
 * Moves values from a snapshot toward a fixed target (targetX, targetY) while reducing two other
 * values by half of the distance covered so far. create sets the target, 0.15 in f and the given
 * interpolation in h. e() copies four values from b_3 into the start fields. b(percent) derives
 * everything from those copies, so calling it twice with the same percent gives the same result.
 */
package com.telrilin.projectx.screen.components;

import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.a.ak;

public class ActorLerpAction extends ak {
    private float targetX;
    private float targetY;

    private float originalWidth;
    private float originalHeight;
    private float startX;
    private float startY;

    public static ActorLerpAction create(final float x, final float y, final d interpolation) {
        final ActorLerpAction action = com.badlogic.gdx.scenes.scene2d.a.b.a(ActorLerpAction.class);

        action.targetX = x;
        action.targetY = y;
        action.f = 0.15f;
        action.h = interpolation;

        return action;
    }

    @Override
    protected final void e() {
        startX = b_3.t;
        startY = b_3.u_2;
        originalWidth = b_3.r_2;
        originalHeight = b_3.s_2;
    }

    @Override
    protected final void b(final float percent) {
        // For startX 100, targetX 300 and percent 0.5, lerpX is 100, so c receives 200 and a
        // receives originalWidth minus 50; at percent 1 the first a argument is originalWidth
        // minus 100.
        float offsetX = targetX - startX;
        float offsetY = targetY - startY;

        float lerpX = offsetX * percent;
        float lerpY = offsetY * percent;

        b_3.c(startX + lerpX, startY + lerpY);
        float dX = lerpX / 2.0f;
        float dY = lerpY / 2.0f;
        b_3.a(originalWidth - dX, originalHeight - dY);
    }
}
