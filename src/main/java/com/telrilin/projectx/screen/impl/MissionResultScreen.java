/*
 * Shows a centered CaseReportScreen for the activity named by a CaseReportContext. accept disables
 * the screen before filling the widget, and the widget's onComplete Runnable re-enables it and
 * calls ChapterApi2.finishActivity. The screen therefore stays disabled from the moment data
 * arrives until the report signals completion.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.CaseReportContext;
import com.telrilin.projectx.screen.components.casereport.CaseReportScreen;

public class MissionResultScreen extends AbstractChapterScreen {
    private CaseReportScreen contentWidget;

    @Override
    public void accept(Object data) {
        this.data = (CaseReportContext) data;
        disabled = true;
        // The activity is looked up by the id carried in the context just stored.
        contentWidget.a(chapterApi.findCaseReportActivity(((CaseReportContext) this.data).activityId));
    }

    @Override
    protected Consumer getController() {
        return this;
    }

    public MissionResultScreen() {
        contentWidget = ActorBuilders.ofIn(this, new CaseReportScreen())
                .align(CreateHelper.Align.CENTER).build();
        // setup action listeners
        contentWidget.onComplete = new Runnable() {
            @Override
            public void run() {
                disabled = false;
                AppCore.getService(ChapterApi2.class).finishActivity();
            }
        };
    }
}
