/*
 * Animates a LabelGlow's scale from its value at start to a target over a duration. a rejects
 * non-null actors that are not LabelGlow, e records the start scale, and b interpolates linearly
 * with the progress.
 */
package com.telrilin.projectx.scene.widgets;

import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.ak;

public class GlowFadeAction extends ak {
    private float startValue, endValue;

    @Override
    public final void a(com.badlogic.gdx.scenes.scene2d.b actor) {
        if (actor == null || actor instanceof LabelGlow) {
            super.a(actor);
        } else {
            CommonUtils.fail("Actor should be instance of Label");
        }
    }

    @Override
    protected final void e() {
        startValue = ((LabelGlow) b_3).scale;
    }

    @Override
    protected final void b(float percent) {
        ((LabelGlow) b_3).setScale(startValue + (endValue - startValue) * percent);
    }

    // pooled actions are not used on WebGL
    public static GlowFadeAction create(float value, float duration) {
        GlowFadeAction action = Gdx.app.e() == Application.ApplicationType.WebGL ?
                new GlowFadeAction() : com.badlogic.gdx.scenes.scene2d.a.b.a(GlowFadeAction.class);
        // Both paths return an action with only endValue and the duration field f set here.
        action.endValue = value;
        action.f = duration;
        return action;
    }

}
