/*
 * Shows a centered StatisticsPanel for a case report. accept casts the data to CaseReportContext
 * and hands the panel the activity found by its activityId, and registerNotices finishes the
 * activity when the finish_activity param is true.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.protocol.activity.CaseReportContext;
import com.telrilin.projectx.screen.components.casereport.StatisticsPanel;

public class FinishActivityScreen extends AbstractChapterScreen {
    private StatisticsPanel contentWidget;

    @Override
    public void accept(Object data) {
        this.data = (CaseReportContext) data;
        contentWidget.a(chapterApi.findCaseReportActivity(((CaseReportContext) this.data).activityId));
    }

    @Override
    protected Consumer getController() {
        return this;
    }

    public FinishActivityScreen() {
        contentWidget = ActorBuilders.ofIn(this, new StatisticsPanel())
                .align(CreateHelper.Align.CENTER).build();
        disabled = false;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        // A missing or null finish_activity param counts as false.
        if (CommonUtils.booleanOrFalse((Boolean) params.get("finish_activity"))) {
            finishActivity();
        }
    }
}
