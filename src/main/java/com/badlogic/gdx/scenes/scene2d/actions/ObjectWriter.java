package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.util.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Hands the target to object, when object consumes it, then finishes.
 */
public class ObjectWriter extends Action {
    Object object;

    @Override
    @SuppressWarnings("unchecked")
    public boolean act(float delta) {
        if (object instanceof Consumer) ((Consumer<Object>) object).accept(target);
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        object = null;
    }
}
