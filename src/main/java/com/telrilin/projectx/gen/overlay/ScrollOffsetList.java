/*
 * After the base a(parentAlpha) runs, the offset is recomputed, and only when it differs from the
 * last one seen does each item receive 0.11 times its s_2 minus that offset. g() resets the cache
 * to Float.MAX_VALUE.
 */
package com.telrilin.projectx.gen.overlay;

public final class ScrollOffsetList extends com.badlogic.gdx.scenes.scene2d.ui.m<com.badlogic.gdx.scenes.scene2d.b> {
    float lastOffset = Float.MAX_VALUE;

    @Override
    public final void a(float parentAlpha) {
        super.a(parentAlpha);
        final float offset = c.L - (!c.i ? 0 : c.J);
        if (com.badlogic.gdx.math.f.c(lastOffset, offset)) {
            return;
        }
        lastOffset = offset;

        // shift each item horizontally by its distance from the scroll position
        for (com.badlogic.gdx.scenes.scene2d.b actor : a) {
            // For example, s_2 300 with an offset of 100 gives (300 - 100) * 0.11 = 22.
            actor.c((actor.s_2 - offset) * 0.11f);
        }
    }

    @Override
    public final void g() {
        super.g();
        lastOffset = Float.MAX_VALUE;
    }
}
