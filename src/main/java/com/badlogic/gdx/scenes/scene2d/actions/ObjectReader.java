package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.util.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Hands object to the target, when the target consumes objects, then finishes.
 */
public class ObjectReader extends Action {
    Object object;

    @Override
    @SuppressWarnings("unchecked")
    public boolean act(float delta) {
        if (target instanceof Consumer) ((Consumer<Object>) target).accept(object);
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        object = null;
    }
}
