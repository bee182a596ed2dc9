/*
 * Sets the target's visibility on the first act and returns true at once.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class SetVisibleAction extends Action {
    boolean visible;

    @Override
    public boolean act(float delta) {
        target.setVisible(visible);
        return true;
    }
}
