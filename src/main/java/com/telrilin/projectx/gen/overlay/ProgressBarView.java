package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Weighted;

import com.badlogic.gdx.scenes.scene2d.b;

/**
 * A bar showing a value out of maxValue: the child "progress_bg" takes that share of its full
 * width. The weight tween (a.s) moves the value through setScale.
 */
public final class ProgressBarView extends NamedGroup<Object> implements Weighted, ScaleSetter {
    private float maxValue = 1;
    private float value;
    private float fullWidth = -1;

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        setScale(value);
    }

    public void setValue(float value) {
        setScale(value);
    }

    @Override
    public void setScale(float value) {
        this.value = value;
        b bar = o("progress_bg");
        if (bar == null) return;
        if (fullWidth < 0) fullWidth = bar.getWidth();
        bar.e(fullWidth * Math.min(1, value / maxValue));
    }

    @Override
    public float getWeight() {
        return value;
    }
}
