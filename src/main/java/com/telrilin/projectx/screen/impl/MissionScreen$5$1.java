package com.telrilin.projectx.screen.impl;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.Mission;

import java.util.List;

/**
 * Open mission or activity.
 */
final class MissionScreen$5$1 implements Runnable {
    final MissionScreen$5 outer;
    final HogContext hogContext;

    MissionScreen$5$1(final MissionScreen$5 outer, final HogContext hogContext) {
        this.outer = outer;
        this.hogContext = hogContext;
    }

    @Override
    public final void run() {
        // Touch on the content group is turned back on before a mission or activity starts.
        outer.screen.contentGroup.setTouchable(Touchable.enabled);
        ChapterApi2 chapterApi = outer.screen.chapterApi;
        HogContext hogContext = this.hogContext;
        // check if we can start mission instead of activity
        List<Mission> missions = chapterApi.getOpenMissions();
        // If the context has a story counterpart among the open missions, the first matching
        // mission starts instead of the activity. Without a counterpart or a match, the activity
        // starts.
        String storyCounterpart = chapterApi.findStoryHogContextId(hogContext.contextId);
        if (storyCounterpart != null) {
            for (int i = 0, size1 = missions.size(); i < size1; i++) {
                Mission mission = missions.get(i);
                if (mission.contextId.equals(storyCounterpart)) {
                    chapterApi.startMission(mission);
                    return;
                }
            }
        }
        chapterApi.startActivity(hogContext.contextId);
    }
}
