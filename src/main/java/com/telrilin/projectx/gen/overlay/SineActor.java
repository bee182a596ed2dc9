package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.TextSink;

import com.badlogic.gdx.scenes.scene2d.b;

import java.util.ArrayList;

/**
 * A running sine wave drawn as a row of dots, the image that its text names. The wave fills the
 * actor's width with WAVES periods; its height is amplitude times half the actor's height; it moves
 * by speed periods a second.
 */
public class SineActor extends com.badlogic.gdx.scenes.scene2d.c implements TextSink {
    public static final int DOTS = 32;
    public static final float WAVES = 2f;

    /** A float that listeners read. */
    public static final class FloatValue {
        float value;

        public float get() {
            return value;
        }
    }

    /** Periods a second. */
    public final FloatValue offsetValue = new FloatValue();
    /** In radians. */
    public float phase;
    private float amplitude = 1f;
    private final ArrayList<b> dots = new ArrayList<b>();

    public SineActor() {
        offsetValue.value = 1f;
    }

    public final void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
    }

    public final float getAmplitude() {
        return amplitude;
    }

    @Override
    public void accept(CharSequence imageName) {
        for (b dot : dots) {
            dot.i();
        }
        dots.clear();
        for (int i = 0; i < DOTS; i++) {
            dots.add(ActorBuilders.imageNamedIn(this, imageName.toString()).build());
        }
    }

    /** The wave's height at x, from the middle of the actor. */
    public final float valueAt(float x) {
        return (float) Math.sin(phase + x / t * WAVES * 2 * Math.PI) * amplitude * u_2 * 0.5f;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        phase = (float) ((phase + delta * offsetValue.value * 2 * Math.PI) % (2 * Math.PI));
        for (int i = 0, n = dots.size(); i < n; i++) {
            b dot = dots.get(i);
            float x = t * i / (n - 1);
            dot.a(x - dot.t * 0.5f, u_2 * 0.5f + valueAt(x) - dot.u_2 * 0.5f);
        }
    }
}
