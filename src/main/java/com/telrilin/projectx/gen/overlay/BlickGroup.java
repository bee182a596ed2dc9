/*
 * Moves a "blick" child across a group clipped by an image. setScale takes a 0..1 weight, stores
 * it for getWeight and turns it into a value for the blick child. setDrawMode hands the group the
 * name "blick", "mask" or both, depending on the mode.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.WeightedScalable;
import cm.common.util.MathUtils;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.screen.components.ClippedByImageGroup;

public final class BlickGroup extends ClippedByImageGroup<Object> implements WeightedScalable {

    /**
     * Last weight given to setScale; getWeight returns it unchanged.
     */
    private float progress;

    @Override
    public final void setup() {
        super.setup();

        a(Touchable.disabled);

        a(ActorPropertyChange.a((b) f("blick")));
    }

    @Override
    public final void setScale(float f) {
        progress = f;

        b blick = f("blick");
        // Endpoints: weight 0 gives -t and weight 1 gives t + t/2, where t is the blick actor's
        // own t field; with t = 100 the value runs from -100 to 150.
        blick.c(MathUtils.mapRange(f, 0, 1, -blick.t, blick.t + blick.t / 2));
    }

    @Override
    public final float getWeight() {
        return progress;
    }

    @Override
    public final void setDrawMode(DrawMode mode) {
        switch (mode) {
            case ClipedByMask:
                i("blick");
                break;
            case Mask:
                i("mask");
                break;
            case AlwaysUnmasked:
                // AlwaysUnmasked passes both names in one call; a mode with no case here falls
                // through with no effect.
                b(new String[]{"mask", "blick"});
                break;
        }
    }
}
