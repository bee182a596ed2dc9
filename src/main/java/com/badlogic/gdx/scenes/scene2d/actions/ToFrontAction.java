/*
 * Sets the actor's z-index to Integer.MAX_VALUE on every act, and finishes only once finished is
 * true.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Brings actor to top
 */
public class ToFrontAction extends Action {
    public boolean finished;

    @Override
    public boolean act(float delta) {
        getActor().setZIndex(Integer.MAX_VALUE);
        return finished;
    }

    @Override
    public void reset() {
        super.reset();
        // Instances go back to the pool with finished true, and Actions.toFront sets it back to
        // false.
        finished = true;
    }
}
