/*
 * Computes an extent for "progress_bg" between minX and maxX, from either a step count shown as
 * "2/4" or a fraction shown as "45%" in "progress_value". setup() must run first: until then maxX
 * is -1 and progressBg is null. The animate methods store their target at once and return an
 * action, so getWeight and currentStep report the end state while the animation still runs.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Weighted;

import com.badlogic.gdx.scenes.scene2d.a_2;

public final class ProgressBarWidget extends NamedGroup<Object> implements Weighted, ScaleSetter {
    public com.badlogic.gdx.scenes.scene2d.ui.f progressValueLabel;
    com.badlogic.gdx.scenes.scene2d.ui.e progressBg;

    float minX = 0;
    float maxX = -1;
    float currentProgress;
    public int currentStep;

    @Override
    public final void setup() {
        super.setup();
        progressValueLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) f("progress_value");
        progressBg = (com.badlogic.gdx.scenes.scene2d.ui.e) f("progress_bg");
        maxX = progressBg.t;
        com.badlogic.gdx.scenes.scene2d.utils.i padding = progressBg.h_3;
        // minX is the sum of the progressBg padding's a() and b(), the value used for zero
        // progress.
        minX = padding.a() + padding.b();
    }

    public final void setStep(int step, int steps) {
        this.currentStep = step;
        if (progressValueLabel != null) {
            progressValueLabel.a(new Object[]{step});
            progressValueLabel.textHolder.setText("/" + steps);
        }
        progressBg.e(computeX(step, steps));
    }

    private float computeX(int step, int steps) {
        // Linear from minX to maxX and capped at maxX. With minX 20 and maxX 300, step 2 of 4
        // gives 20 + 2*280/4 = 160, step 5 of 4 stays at 300, and a positive step with steps 0
        // also gives 300.
        return Math.min(maxX, minX + ((step) * (maxX - minX)) / steps);
    }

    public final a_2 animateStep(int from, int to, int steps, float time) {
        currentStep = to;
        a_2 textAction;
        if (progressValueLabel == null) {
            textAction = com.badlogic.gdx.scenes.scene2d.a.a.b(0f);
        } else {
            textAction = com.badlogic.gdx.scenes.scene2d.a.a.a(progressValueLabel, from, to, time, "/" + steps);
        }
        return com.badlogic.gdx.scenes.scene2d.a.a.d(textAction,
            com.badlogic.gdx.scenes.scene2d.a.a.a(progressBg, computeX(to, steps), progressBg.u_2, time, com.badlogic.gdx.math.d.C));
    }


    public final a_2 animatePercent(float from, float to, float time) {
        currentProgress = to;
        a_2 textAction;
        if (progressValueLabel == null) {
            textAction = com.badlogic.gdx.scenes.scene2d.a.a.b(0f);
        } else {
            // Fractions become whole percents by truncation, so 0.999 gives 99 for both the label
            // and the bar.
            textAction = com.badlogic.gdx.scenes.scene2d.a.a.a(progressValueLabel, (int) (from * 100), (int) (to * 100), time, "%");
        }
        return com.badlogic.gdx.scenes.scene2d.a.a.d(textAction,
            com.badlogic.gdx.scenes.scene2d.a.a.a(progressBg, computeX((int) (to * 100), 100), progressBg.u_2, time, com.badlogic.gdx.math.d.C));
    }

    @Override
    public final void setScale(float progress) {
        currentProgress = progress;
        if (progressValueLabel != null) {
            progressValueLabel.a(new Object[]{(int) (progress * 100)});
            progressValueLabel.textHolder.setText("%");
        }
        // Unlike animatePercent, the bar uses the exact fraction while the label truncates; with
        // the numbers above, 0.456 gives 147.68 for the bar and shows 45.
        progressBg.e(Math.min(maxX, minX + (maxX - minX) * progress));
    }

    @Override
    public final float getWeight() {
        return currentProgress;
    }
}
