/*
 * Loads mission lists chapter by chapter and shows them in one lookup view. Each show steps
 * selectedChapter through chapterIds. Each chapter load completes in a callback, which appends
 * that chapter's missions, refreshes the view and, while a chapter is still selected, steps to the
 * next one, so chapters load one after another. Once the stepping yields null, the gathered
 * missions are passed through a filter on filterIds, "ch0" is requested and the view is refreshed.
 * MissionInfoHandler separately looks up a title and description for one mission's contextId.
 */
package com.telrilin.projectx.screen.test;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;

import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.gen.overlay.MissionComponentAnimated;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.BaseScreen;

import java.util.ArrayList;
import java.util.List;

public final class MissionChapterScreen extends BaseScreen {
    /**
     * Built when the class is first initialized, so the PopupManager service must already be
     * registered with AppCore by then; every screen instance shares this one loader.
     */
    private static Callbacks.Supplier<MissionComponentAnimated> missionComponentLoader = AppCore.getService(PopupManager.class).loadResource("base.screen.main.mission", "MissionComponentAnimated");

    LookupList missionsView;
    String[] filterIds;
    String[] chapterIds;
    String selectedChapter;
    /**
     * Each chapter callback appends to this list without checking for duplicates, so missions
     * gathered across loads pile up here.
     */
    ArrayList<MissionComponentAnimated> missions = new ArrayList<MissionComponentAnimated>();

    @Override
    public final void onShow() {
        refreshChapter();
    }

    private void refreshChapter() {
        selectedChapter = ArrayOps.next(selectedChapter, chapterIds);
        if (selectedChapter != null) {
            requestChapter(selectedChapter);
        } else {
            ArrayOps.filter(missions, new ArrayFilter() {
                @Override
                public boolean test(Object element, int index) {
                    return ArrayOps.contains(((MissionComponentAnimated) element).getKey().contextId, filterIds);
                }
            });

            // When this callback runs, selectedChapter is null, so it adds the missions and
            // refreshes the view without starting the chain again.
            requestChapter("ch0");
            missionsView.a(missions.toArray(new com.badlogic.gdx.scenes.scene2d.b[0]));
        }

    }

    private void requestChapter(String chapter) {
        AppCore.getService(ChapterApi2.class).loadChapter(chapter, new Callbacks.Consumer() {
            @Override
            public void accept(Object result) {
                List<MissionComponentAnimated> newMission = LangHelper.newListFrom(MissionComponentAnimated.class, missionComponentLoader, ((ConfigEntry) result).data.missions);
                missions.addAll(newMission);
                missionsView.a(missions.toArray(new com.badlogic.gdx.scenes.scene2d.b[0]));
                if (selectedChapter != null) {
                    refreshChapter();
                }
            }
        }, null);
    }

    public static final class MissionInfoHandler implements Consumer {
        Mission mission;
        private org.apache.thrift.b title;
        private org.apache.thrift.b description;

        @Override
        public void accept(Object o) {
            Mission mission = this.mission = (Mission) o;
            ChapterApi2 chapterService = AppCore.getService(ChapterApi2.class);

            title = chapterService.findContextObject(mission.contextId);
            description = chapterService.findEntityByContext(mission.contextId);

        }
    }
}
