/*
 * Animates the blur effect of a BlurGroup by linear interpolation. e() copies the effect's current
 * radius, amount, intensity, offset, mix and scale into start fields, and b(percent) writes start
 * + (end − start) × percent back to the effect. create() sets the end values, and any negative end
 * leaves that parameter untouched, so one action can drive only some of them. a() limits targets
 * to BlurGroup or null, which the casts in e, b and f rely on.
 */
package com.telrilin.projectx.screen.components;

import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.ak;
import com.badlogic.gdx.scenes.scene2d.b;
import com.bitfire.postprocessing.a.a;
import com.telrilin.projectx.gen.overlay.BlurGroup;

/** Action to play animation for {@link BlurGroup#effect}. */
public class BlurEffectAction extends ak {
    private float startScale, endScale, startRadius, endRadius, startAmount, endAmount, startIntensity, endIntensity, startOffset,
            endOffset, startMix, endMix;
    private boolean pendingHide = false;

    @Override
    protected final void e() {
        super.e();
        a p = ((BlurGroup) b_3).effect;
        startRadius = p.d.a;
        startAmount = p.e.a;
        startIntensity = p.e.b_3;
        startOffset = p.e.c;
        startMix = p.e.d;
        startScale = p.c.a;
    }

    @Override
    public final void a(b newTarget) {
        if (newTarget == null || newTarget instanceof BlurGroup) {
            super.a(newTarget);
        } else {
            CommonUtils.fail("Actor should be instance of BlurGroup");
        }
    }

    @Override
    protected final void b(float percent) {
        a p = ((BlurGroup) b_3).effect;
        // update values
        if (endRadius >= 0) {
            // Example: startRadius 2, endRadius 6 and percent 0.25 give 2 + 4 × 0.25 = 3.
            p.e(startRadius + ((endRadius - startRadius) * percent));
        }
        if (endAmount >= 0) {
            p.a((startAmount + ((endAmount - startAmount) * percent)));
        }
        if (endIntensity >= 0) {
            p.b((startIntensity + ((endIntensity - startIntensity) * percent)));
        }
        if (endOffset >= 0) {
            p.c(startOffset + ((endOffset - startOffset) * percent));
        }
        if (endMix >= 0) {
            p.d(((startMix) + ((endMix - startMix) * percent)));
        }
        if (endScale >= 0) {
            p.f(startScale + ((endScale - startScale) * percent));
        }
    }

    @Override
    public final void v_() {
        super.v_();
        // -1 marks an end as unset, so b leaves that parameter alone until create assigns it.
        endIntensity = endAmount = endMix = endOffset = endRadius = endScale = -1;
        pendingHide = false;
    }

    /**
     * When pendingHide is true, the group's blur is switched off before the base completion step.
     */
    @Override
    protected final void f() {
        // completed
        if (pendingHide) {
            ((BlurGroup) b_3).setEnabled(false);
        }
        super.f();
    }

    /** Use this method for create all of built-in blur effect. Negative end values are left unchanged. */
    public static BlurEffectAction create(float endRadius, float endAmount, float endIntensity, float endOffset, float endMix, float endScale) {
        BlurEffectAction a;
        // On WebGL a new instance is built each time; elsewhere it comes from
        // com.badlogic.gdx.scenes.scene2d.a.b.a.
        if (Gdx.app.e() != Application.ApplicationType.WebGL) {
            a = com.badlogic.gdx.scenes.scene2d.a.b.a(BlurEffectAction.class);
        } else {
            a = new BlurEffectAction();
        }
        a.endRadius = endRadius;
        a.endAmount = endAmount;
        a.endIntensity = endIntensity;
        a.endOffset = endOffset;
        a.endMix = endMix;
        a.endScale = endScale;
        a.f = 0.5f;

        return a;
    }

}
