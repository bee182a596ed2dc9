package com.telrilin.projectx.screen.test.components;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.MathUtils;

import com.badlogic.gdx.graphics.Color;

/**
 * The lock's hidden meter: a value in 0..1 (how far the pick has turned) against a target window
 * of targetSize starting at targetStart. getValue tells how well the value meets the window: 1
 * inside it, falling to 0 at tolerance away from it. Hidden unless shown for testing; it then draws
 * the window (green) and the value (white) on a dark bar.
 */
public class LockMeter extends com.badlogic.gdx.scenes.scene2d.c {
    public float targetSize = 0.2f;
    public float targetStart;
    public float tolerance = 0.1f;
    float value;

    private final com.badlogic.gdx.scenes.scene2d.ui.d bar = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d()).color(Color.DARK_GRAY).build();
    private final com.badlogic.gdx.scenes.scene2d.ui.d window = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d()).color(Color.GREEN).build();
    private final com.badlogic.gdx.scenes.scene2d.ui.d marker = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d()).color(Color.WHITE).build();

    public LockMeter() {
        b(false);
    }

    public final void setValue(float value) {
        this.value = MathUtils.clamp(value, 0f, 1f);
    }

    /** 1 inside the window, down to 0 at tolerance outside it. */
    public final float getValue() {
        float distance = value < targetStart ? targetStart - value
                : value > targetStart + targetSize ? value - targetStart - targetSize : 0f;
        return tolerance <= 0f ? (distance == 0f ? 1f : 0f) : MathUtils.clamp(1f - distance / tolerance, 0f, 1f);
    }

    public final void setTolerance(float tolerance) {
        this.tolerance = tolerance;
    }

    public final void setTargetStart(float targetStart) {
        this.targetStart = targetStart;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        bar.a(0f, 0f);
        bar.c(t, u_2);
        window.a(t * targetStart, 0f);
        window.c(t * targetSize, u_2);
        marker.a(t * value - 2f, 0f);
        marker.c(4f, u_2);
    }
}
