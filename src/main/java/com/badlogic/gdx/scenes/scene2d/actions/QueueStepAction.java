/*
 * Advances an ActionQueue for this action's actor on every act and finishes when advance returns
 * true. In keepFirst mode that is all it does. Otherwise, when advance succeeds, it also removes
 * entry 0 of queue.actions whenever ArrayOps.first reports false.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.scenes.scene2d.Action;

public class QueueStepAction extends Action {
    protected ActionQueue queue;
    boolean keepFirst;

    @Override
    public boolean act(float delta) {
        if (keepFirst) return queue.advance(getActor());
        ActionQueue queue = this.queue;
        if (queue.advance(getActor())) {
            if (!ArrayOps.first(queue.actions)) queue.actions.remove(0);
            return true;
        }
        return false;
    }

    public final void setQueue(ActionQueue queue) {
        this.queue = queue;
    }

    @Override
    public void reset() {
        super.reset();
        queue = null;
        keepFirst = false;
    }
}
