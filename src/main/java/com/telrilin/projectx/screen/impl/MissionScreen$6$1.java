package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.gen.overlay.ChapterScreen;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.popup.GatePopup;

/**
 * Runs once a mission's price has been shown paid: touch on the board comes back and the mission
 * starts (ChapterApi2.startMission spends the cost). A gate mission to a next chapter opens its popup
 * instead, whose next case, once the gate is open, starts the mission (the case row); on the last
 * chapter it starts at once (the coming-soon popup).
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
        final ChapterApi2 chapterApi = outer.outer.chapterApi;
        if (ChapterApi2.isGateMission(mission) && chapterApi.getNextChapterId() != null) {
            PopupManager popups = AppCore.getService(PopupManager.class);
            popups.showPopupForItem(mission, chapterApi.chapter.data.gate);
            ((ChapterScreen) popups.findPopup(GatePopup.class).content.b("next_case")).onPlay = new Callbacks.Consumer<ChapterHandler>() {
                @Override
                public void accept(ChapterHandler handler) {
                    chapterApi.startMission(mission);
                }
            };
        } else {
            chapterApi.startMission(mission);
        }
    }
}
