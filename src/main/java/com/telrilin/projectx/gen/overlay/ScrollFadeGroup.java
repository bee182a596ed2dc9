/*
 * A LookupList that scales children implementing ScaleSetter by their distance from a point half
 * of t past the scroll position. It recomputes only when that position changes or after g() lays
 * the list out again.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ScaleSetter;
import cm.common.util.MathUtils;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.g;

public final class ScrollFadeGroup extends LookupList {
    float lastScrollPosition = -1;
    float fadeRange;

    @Override
    protected final void s() {
        super.s();
        // fadeRange is half of t, refreshed on each s().
        fadeRange = t * 0.5f;
    }

    @Override
    public final void g() {
        super.g();
        // -1 makes the next a(delta) recompute scales after a new layout.
        lastScrollPosition = -1;
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        g scroll = c;
        // Without scroll.h the position is taken as 0.
        float scrollPosition = scroll.h ? scroll.G : 0;
        if (!f.c(lastScrollPosition, scrollPosition)) {
            lastScrollPosition = scrollPosition;
            for (b child : this.a) {
                if (child.o()) {
                    float x = child.r_2;
                    float w = child.t;
                    // A child whose centre is fadeRange past the scroll gets scale 1, falling to 0
                    // at fadeRange away: fadeRange 200, scroll 0, w 100 give scale 1 at x 150, 0.5
                    // at x 250, 0 from x 350.
                    float distance = x - scrollPosition - (fadeRange - w * 0.5f);
                    float dist = Math.min(Math.abs(distance), fadeRange);
                    float alpha = dist;
                    alpha = MathUtils.mapRange(alpha, 0, fadeRange, 1, 0);
                    if (child instanceof ScaleSetter) {
                        ((ScaleSetter) child).setScale(alpha);
                    }
                }
            }
        }
    }
}
