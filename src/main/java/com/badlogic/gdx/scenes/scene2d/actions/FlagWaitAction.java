/*
 * Waits until a shared boolean holder's value equals expected, and checks this again on every act
 * call.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FlagWaitAction extends Action {
    Callbacks.BooleanHolder flag;
    boolean expected = false;

    @Override
    public boolean act(float delta) {
        return flag.value == expected;
    }

    @Override
    public void reset() {
        super.reset();
        // Restores the defaults so that a pooled instance keeps no holder.
        expected = false;
        flag = null;
    }
}
