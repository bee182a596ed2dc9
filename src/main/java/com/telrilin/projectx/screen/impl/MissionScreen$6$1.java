package com.telrilin.projectx.screen.impl;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.protocol.activity.Mission;

/**
 * Runs once a mission's price has been shown paid: touch on the board comes back and the mission
 * starts (ChapterApi2.startMission spends the cost).
 */
final class MissionScreen$6$1 implements Runnable {
    final MissionScreen$6 outer;
    final Mission mission;

    MissionScreen$6$1(MissionScreen$6 outer, Mission mission) {
        this.outer = outer;
        this.mission = mission;
    }

    @Override
    public final void run() {
        outer.outer.contentGroup.setTouchable(Touchable.childrenOnly);
        outer.outer.chapterApi.startMission(mission);
    }
}
