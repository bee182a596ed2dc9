/*
 * A scroll bar that shows and drives the scroll state of its model s. Each a(delta) sizes and
 * places the knob inside the track from the model's values, and touches map the point, centred on
 * the knob, to a 0 to 1 value passed to model.l or model.m. setup must run before either, since it
 * fetches the track and knob children.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.MathUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.s;

public final class ScrollBarWidget extends NamedGroup<s> {
    e track;
    e knob;

    public ScrollBarWidget() {
        a(new h() {
            // Pointer that owns the current press; -1 means none, so a second pointer is refused
            // until the first is released.
            private int activePointer = -1;

            @Override
            public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (activePointer != -1) return false;
                activePointer = pointer;
                if (model != null) {
                    if (model.ak) {
                        final float delta = track.t - knob.t;
                        // Shifting by half the knob centres it on the touch, then the value is
                        // clamped to the free span and mapped: track.t 200, knob.t 50, x 100 give
                        // delta 150, x 75, value 0.5.
                        x -= (knob.t) / 2;
                        x = MathUtils.clampFloatBetween(x, 0, delta);
                        float value = MathUtils.mapRange(x, 0, delta, 0, 1);
                        model.l(value);
                    } else {
                        final float delta = track.u_2 - knob.u_2;
                        y -= (knob.u_2) / 2;
                        y = MathUtils.clampFloatBetween(y, 0, delta);
                        // The mapping is reversed in this branch: y 0 gives 1 and y at delta gives
                        // 0.
                        float value = MathUtils.mapRange(y, 0, delta, 1, 0);
                        model.m(value);
                    }
                }
                // True for the accepted pointer even with no model; false only while another
                // pointer holds the bar.
                return true;
            }

            @Override
            public final void b(InputEvent event, float x, float y, int pointer, int button) {
                // Only the owning pointer's release clears activePointer and applies a last value
                // with the same mapping.
                if (pointer == activePointer) {
                    activePointer = -1;
                    if (model != null) {
                        if (model.ak) {
                            final float delta = track.t - knob.t;
                            x -= (knob.t) / 2;
                            x = MathUtils.clampFloatBetween(x, 0, delta);
                            float value = MathUtils.mapRange(x, 0, delta, 0, 1);
                            model.l(value);
                        } else {
                            final float delta = track.u_2 - knob.u_2;
                            y -= (knob.u_2) / 2;
                            y = MathUtils.clampFloatBetween(y, 0, delta);
                            float value = MathUtils.mapRange(y, 0, delta, 1, 0);
                            model.m(value);
                        }
                    }
                }
            }

            @Override
            public final void a(InputEvent event, float x, float y, int pointer) {
                // Applies the same mapping as a press, for whichever pointer the call carries.
                if (model != null) {
                    if (model.ak) {
                        final float delta = track.t - knob.t;
                        x -= (knob.t) / 2;
                        x = MathUtils.clampFloatBetween(x, 0, delta);
                        float value = MathUtils.mapRange(x, 0, delta, 0, 1);
                        model.l(value);
                    } else {
                        final float delta = track.u_2 - knob.u_2;
                        y -= (knob.u_2) / 2;
                        y = MathUtils.clampFloatBetween(y, 0, delta);
                        float value = MathUtils.mapRange(y, 0, delta, 1, 0);
                        model.m(value);
                    }
                }
            }
        });
    }

    @Override
    public final void setup() {
        super.setup();
        track = (e) findActor("scroll");
        knob = (e) findActor("scrollKnob");
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        if (model != null) {
            float positionX = model.J();
            // A NaN position from J() is taken as 0.
            if (Float.isNaN(positionX)) positionX = 0;

            if (model.ak) { // horizontal
                // Knob length is the track's share of model.t over model.P: track.t 200, model.t
                // 100, model.P 400 give 50; position 0.5 then places it at 75.
                knob.e((track.t * model.t) / model.P);
                knob.c(MathUtils.mapRange(positionX, 0, 1, 0, track.t - knob.t));
                // The flag passed is true only while the knob is shorter than the track.
                knob.b(knob.t < track.t);
            } else {
                knob.f((track.u_2 * model.u_2) / model.a_6.u_2);
                // Position 1 maps to 0 and position 0 to the far end, the reverse of the other
                // branch.
                knob.d(MathUtils.mapRange(positionX, 1, 0, 0, track.u_2 - knob.u_2));
                knob.b(knob.u_2 < track.u_2);
            }
        }
    }
}
