/*
 * Confirms deleting a chapter's data, with a ConfigCaseView as its model. setData shows the
 * localized chapter name followed by " - Case #" and the case number, e.g. "Name - Case #3". On
 * btn_yes, unless that chapter's download is in progress, its stored data is removed,
 * EVENT_CHAPTER_DELETED is fired and the chapter is updated.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;

public final class DeleteChapterDialog extends NamedGroup {

    @Override public final void setData(Object o) {
        ConfigCaseView view = (ConfigCaseView) o;
        super.setData(view);
        ChapterDataConfig dataConfig = (ChapterDataConfig) view.getKey();
        setText("confirm_delete_chapter_name", (CharSequence) (Localization.getString("base", dataConfig.locKeyName) + " - Case #" + AppCore.getService(ConfigApi.class).getCaseNumber((ChapterDataConfig) ((ConfigCaseView) model).getKey())));
    }

    @Override public final void setup() {
        super.setup();
        addListener("btn_yes", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override public final void a(InputEvent event) {
                ConfigApi configApi = AppCore.getService(ConfigApi.class);
                ChapterDataConfig dataConfig = (ChapterDataConfig) ((ConfigCaseView) model).getKey();
                ChapterHandler chapter = configApi.getHandler(dataConfig.chapterId);
                // A download in progress makes the button a no-op: nothing is removed and no event
                // is fired.
                if (chapter.downloadStatus == ChapterHandler.DownloadStatus.IN_PROGRESS) {
                    return;/// do nothing
                }
                configApi.store.remove(chapter.chapterId);
                configApi.fireEvent("EVENT_CHAPTER_DELETED", chapter.chapterId);
                configApi.updateChapter(chapter.chapterId);
                // Data still counted in the store keeps the chapter marked downloaded with
                // COMPLITED; none left gives AVAILABLE.
                chapter.downloaded = configApi.store.count(chapter.chapterId) > 0; // check if still has any non removed data
                chapter.downloadStatus = chapter.downloaded ? ChapterHandler.DownloadStatus.COMPLITED : ChapterHandler.DownloadStatus.AVAILABLE;
            }
        });
    }
}
