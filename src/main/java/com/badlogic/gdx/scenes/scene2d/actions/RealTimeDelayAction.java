/*
 * A delay that also counts wall-clock time. setActor and restart stamp the current time, and the
 * next tick adds the seconds since that stamp to elapsed before the normal delta-based tick runs.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class RealTimeDelayAction extends DelayAction {
    private long startedAt = -1;

    @Override
    protected boolean tick(float delta) {
        // add the real time passed since the action was attached or restarted
        if (startedAt >= 0) {
            elapsed += (System.currentTimeMillis() - startedAt) / 1000f;
            // -1 marks the stamp as used, so the gap is added only once. For example, a stamp at
            // 1000 ms and a tick at 3500 ms add 2.5 s to elapsed.
            startedAt = -1;
        }
        return super.tick(delta);
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        startedAt = System.currentTimeMillis();
    }

    @Override
    public void restart() {
        super.restart();
        startedAt = System.currentTimeMillis();
    }
}
