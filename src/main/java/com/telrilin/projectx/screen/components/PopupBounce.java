/*
 * Plays a seven-step sequence on the object held in d_4. It calls openAction, then queues the
 * toggle action with d set to true and a b.d call with 1.15, 1.15 and 0.08. Next come five rounds
 * of three b.b calls that use wobbleAngle, a b.d call back to 1 and 1, a step that hands back the
 * value read from u() through e(z), and finally closeAction. setTargetActor must run before
 * playPopAnimation, because wobbleAngle is computed there from the target's t and u_2.
 */
package com.telrilin.projectx.screen.components;

import cm.common.util.MathUtils;

import com.badlogic.gdx.scenes.scene2d.a.al;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.p;

public final class PopupBounce extends p {
    private float wobbleAngle;

    @Override
    public void a(Object object) {
        final b targetActor = (b) object;
        setTargetActor(targetActor);
    }

    public void setTargetActor(b actor) {
        super.a((Object) actor);
        final float maxRadius = Math.max(((b) d_4).t, ((b) d_4).u_2);
        // The ratio is clamped into -1..1 before asin so asin gets a valid argument. For example,
        // a larger value of 500 gives asin(0.5), about 0.524, and any value of 250 or less clamps
        // to 1, giving about 1.571.
        wobbleAngle = (float) Math.asin(MathUtils.clamp(250.0f / maxRadius, -1.0f, 1.0f));
        com.badlogic.gdx.scenes.scene2d.m.f(actor);
    }

    public void playPopAnimation(Runnable openAction, Runnable closeAction) {
        // u() is read before the sequence starts so the sixth step can pass the same value back
        // through e(z) once the wobble ends.
        final int z = ((b) d_4).u();
        b target = (b) d_4;
        a_2[] steps = new a_2[7];
        steps[0] = com.badlogic.gdx.scenes.scene2d.a.a.a(openAction);
        al toggleAction = com.badlogic.gdx.scenes.scene2d.a.b.a(al.class);
        toggleAction.d = true;
        steps[1] = toggleAction;
        steps[2] = com.badlogic.gdx.scenes.scene2d.a.b.d(1.15f, 1.15f, 0.08f, null);
        // Each round passes +angle, -2*angle and +angle, which sum to zero, so the net angle
        // change over the five rounds is zero. The durations are 0.04 + 0.08 + 0.04 = 0.16 per
        // round, 0.8 in all.
        steps[3] = com.badlogic.gdx.scenes.scene2d.a.a.a(5,
                com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.b.b(wobbleAngle, 0.04f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(-2 * wobbleAngle, 0.08f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(wobbleAngle, 0.04f, null)));
        steps[4] = com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.08f, null);
        steps[5] = com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
            @Override
            public void run() {
                ((b) PopupBounce.this.d_4).e(z);
            }
        });
        steps[6] = com.badlogic.gdx.scenes.scene2d.a.a.a(closeAction);
        a(target, steps);
    }
}
