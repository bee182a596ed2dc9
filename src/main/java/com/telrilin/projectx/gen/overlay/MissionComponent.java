/*
 * Fills a mission card from a Mission: the title is always its context's localized text, and the
 * description, resolved through the mission's chapter strings, is set only when present.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.Mission;

/**
 * A mission's card: its title and description, looked up by the mission's context.
 */
public class MissionComponent extends NamedGroup<Mission> {

    @Override
    public void setData(Mission mission) {
        super.setData(mission);
        ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
        b("title", (CharSequence) chapterApi.getLocalizedText(mission.contextId));
        a("description", mission.description != null);
        // Guarded so getChapterString is never called with a null description.
        if (mission.description != null) {
            b("description", (CharSequence) chapterApi.getChapterString(mission.chapterId, mission.description));
        }
    }
}
