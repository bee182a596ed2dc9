/*
 * Runs its child actions one at a time. It moves index forward when the current child's act
 * returns true and finishes after the last child.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.utils.Pool;

public class SequenceAction extends ParallelAction {
    private int index;

    public boolean act(float delta) {
        if (index >= actions.size) return true;
        Pool<?> pool = this.pool;
        // The pool field stays null while the child acts and is put back in finally, even if the
        // child throws.
        this.pool = null;
        try {
            if (actions.get(index).act(delta)) {
                if (actor == null) return true; // This action was removed.
                if (++index >= actions.size) return true;
            }
            return false;
        } finally {
            this.pool = pool;
        }
    }

    public void restart() {
        super.restart();
        index = 0;
    }
}
