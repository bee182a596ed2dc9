/*
 * Finishes on its first act by adding the wrapped action to its own target. restart is forwarded
 * to the wrapped action when one is set.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class ProxyAction extends Action {
    Action action;

    @Override
    public boolean act(float delta) {
        target.addAction(action);
        return true;
    }

    @Override
    public void restart() {
        if (action != null) action.restart();
    }

    @Override
    public void reset() {
        super.reset();
        action = null;
    }
}
