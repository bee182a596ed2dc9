package com.telrilin.projectx.screen.impl;

import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.protocol.activity.HogContext;

/**
 * Handles an activity tap: touch on the board goes off and, after a short pause that lets the tap
 * show, MissionScreen$5$1 starts the activity or its story mission.
 */
final class MissionScreen$5 implements Callbacks.Consumer {
    static final float START_DELAY = 0.2f;
    final MissionScreen screen;

    MissionScreen$5(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object context) {
        HogContext hogContext = (HogContext) context;
        if (hogContext != null) {
            screen.contentGroup.setTouchable(Touchable.disabled);
            MissionScreen.finishActivity();
            screen.runAfter(new MissionScreen$5$1(this, hogContext), START_DELAY);
        }
    }
}
