/*
 * Tests the target's other actions against the filter in one pass, stopping after the first match
 * unless all() returns true, and finishes within a single act call.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.util.array.ArrayFilter;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.a_2;

/**
 * Removes from the target the first of its other actions that the filter accepts, then finishes.
 */
public class RemoveMatchingAction extends Action {
    ArrayFilter filter;

    @Override
    public boolean act(float delta) {
        com.badlogic.gdx.utils.a_2<a_2> list = target.getActions();
        for (int i = 0; i < list.b; i++) {
            a_2 action = list.a(i);
            if (action != this && filter.test(action, i)) {
                target.b(action);
                if (!all()) break;
                // Steps back so the same index is tested again after a match.
                i--;
            }
        }
        return true;
    }

    boolean all() {
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        // A reused action needs a new filter before it acts.
        filter = null;
    }
}
