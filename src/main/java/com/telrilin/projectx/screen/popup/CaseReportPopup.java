/*
 * Shows a chapter's case report as scrolling lists: report lines built from the chapter's item
 * counts, followed by a statistics heading and bullet lines from its percent rows. accept() clears
 * both LookupLists, sets the heading text with the chapter name, and fills reportContainer through
 * addReports() and then addStatistics(). It finally adds the simple_report actor to background.
 * The constructor wires scrolling: a wheel listener when AppContext.instance.enabled is set, a
 * PanelAnimator over background with the two blur actors, and arrow actors bound to background's
 * next and previous actions. clearState() and render() both empty the lists so the popup can be
 * refilled.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.util.NextAction;
import cm.common.util.PrevAction;
import cm.common.util.functional.Consumer;

import cm.common.gdx.app.AppContext;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.ChapterModel;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.casereport.PanelAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseReportPopup extends DialogPopup implements Consumer, Resettable {
    private com.badlogic.gdx.scenes.scene2d.ui.f statisticText =
            (com.badlogic.gdx.scenes.scene2d.ui.f) getActor("sttistic_text");
    private LookupList background = (LookupList) getActor("background");
    private List<String> lines = new ArrayList<String>();
    private LookupList reportContainer = (LookupList) getActor("report_container");
    private PanelAnimator scrollHelper;
    /** Set by the constructor; nothing reads it (no member of the popup chain does this job). */
    boolean expanded;

    @Override
    public void accept(Object data) {
        // An argument that is not a ChapterModel fails with ClassCastException. Clearing before
        // filling keeps a second accept() from appending to the previous chapter's lines.
        ChapterModel next = (ChapterModel) data;
        // fill data
        lines.clear();
        reportContainer.clearItems();
        setText("case_report_text",
                (CharSequence) (Localization.getString("base", "mg.casereport.hud.case-report-text") + " " + next.chapterName));
        background.clearItems();
        // Reports are added before statistics, so the statistics heading and its bullets follow
        // every report line in reportContainer.
        addReports(next.itemCounts);
        addStatistics(next.percentRows);
        com.badlogic.gdx.scenes.scene2d.b simpleReport = content.b("simple_report");
        background.addItem(simpleReport);
    }

    public CaseReportPopup() {
        super("base.popup.casereport_simple");
        expanded = true;
        com.badlogic.gdx.scenes.scene2d.m.b(0.40f, vignetteBg);
        reportContainer.setAlign(CreateHelper.CAlign.TOP);
        reportContainer.setSpacing(0);
        reportContainer.getContainer().refresh();
        background.setAlign(CreateHelper.CAlign.TOP);
        background.setSpacing(0);
        background.getContainer().refresh();
        // The wheel listener is installed only when AppContext.instance.enabled is true. A
        // positive amount calls scrollDown(); zero or a negative amount calls scrollUp().
        if (AppContext.instance.enabled) {
            background.a(new com.badlogic.gdx.scenes.scene2d.h() {
                @Override
                public boolean b(InputEvent event, float x, float y, int amount) {
                    if (amount > 0) {
                        background.scrollDown();
                    } else {
                        background.scrollUp();
                    }
                    return true;
                }
            });
        }
        com.badlogic.gdx.scenes.scene2d.b topBlur = content.b("top_blur");
        com.badlogic.gdx.scenes.scene2d.m.b(0f, topBlur);
        com.badlogic.gdx.scenes.scene2d.b bottomBlur = content.b("bottom_blur");
        com.badlogic.gdx.scenes.scene2d.m.b(0f, bottomBlur);

        // The PanelAnimator is given both blur actors and built over background. The arrows
        // registered on it below also drive background, through its NextAction and PrevAction
        // roles.
        scrollHelper = ActorBuilders.ofIn(this,
                (PanelAnimator) new PanelAnimator().h(topBlur).i(bottomBlur))
                .buildAs((Object) background);
        com.badlogic.gdx.scenes.scene2d.b arrowDown = content.b("arrow_down");
        scrollHelper.setUpArrow(arrowDown);
        arrowDown.a(com.badlogic.gdx.scenes.scene2d.utils.e.a((NextAction) background));
        com.badlogic.gdx.scenes.scene2d.b arrowUp = content.b("arrow_up");
        scrollHelper.setDownArrow(arrowUp);
        arrowUp.a(com.badlogic.gdx.scenes.scene2d.utils.e.a((PrevAction) background));
        com.badlogic.gdx.scenes.scene2d.m.a(0f, arrowDown, arrowUp);
    }

    private void addReports(ArrayList<HashMap<String, String>> next) {
        com.badlogic.gdx.scenes.scene2d.ui.f title =
                (com.badlogic.gdx.scenes.scene2d.ui.f) content.b("case_report_text");
        for (HashMap<String, String> report : next) {
            // find best marker
            String marker = null;
            // Takes the first key, in HashMap order, with a positive MARKER amount. A map with a
            // single entry takes that entry whatever its amount.
            for (String markerKey : report.keySet()) {
                if (Resource.MARKER.getAmount(markerKey) > 0 || report.size() == 1) {
                    marker = markerKey;
                    break;
                }
            }

            // With no qualifying key, the keys are logged to stderr and the first entry is used.
            // An empty map makes iterator().next() throw NoSuchElementException.
            if (marker == null) {
                System.err.println("Missing markers: " + ArrayOps.asString((Object) report.keySet()));
                marker = report.entrySet().iterator().next().getKey();
            }
            if (marker != null) {
                String description = report.get(marker);
                // Each label copies a_ and A from the case_report_text label and takes
                // reportContainer.t, as the statistic lines do.
                com.badlogic.gdx.scenes.scene2d.ui.f descriptionLabel = new com.badlogic.gdx.scenes.scene2d.ui.f("", title.a_);
                descriptionLabel.a(true);
                descriptionLabel.e(reportContainer.t);
                descriptionLabel.a(description);
                descriptionLabel.a(title.A);
                descriptionLabel.f(descriptionLabel.v().c + com.badlogic.gdx.scenes.scene2d.m.d(50f));
                reportContainer.addItem(descriptionLabel);
            }
        }
    }

    private void addStatistics(ArrayList<HashMap<String, String>> next) {
        // always title Statistic
        statisticText.a(true);
        statisticText.e(reportContainer.t);
        statisticText.f(statisticText.v().c + com.badlogic.gdx.scenes.scene2d.m.d(120f));
        reportContainer.addItem(statisticText);

        com.badlogic.gdx.scenes.scene2d.ui.f title =
                (com.badlogic.gdx.scenes.scene2d.ui.f) content.b("case_report_text");
        for (HashMap<String, String> report : next) {

            // find last marker for text
            String marker = null;
            // There is no break, so the last key with a positive MARKER amount in HashMap order
            // wins. A report with none is skipped, unlike addReports(), which falls back to its
            // first key.
            for (String markerKey : report.keySet()) {
                if (Resource.MARKER.getAmount(markerKey) > 0) {
                    marker = markerKey;
                }
            }

            if (marker != null) {
                // Each statistic line is prefixed with a bullet and a space.
                String description = "\u2022 " + report.get(marker);
                com.badlogic.gdx.scenes.scene2d.ui.f title1 =
                        new com.badlogic.gdx.scenes.scene2d.ui.f("", Font.a_old_typer_nr_m);
                title1.a(true);
                title1.a(title.A);
                title1.e(reportContainer.t);
                title1.a(description);
                title1.f(title1.v().c + com.badlogic.gdx.scenes.scene2d.m.d(50f));
                reportContainer.addItem(title1);
            }
        }
    }

    @Override
    public void clearState() {
        // Resetting delegates to render(), so both hooks empty background, reportContainer and
        // lines in the same way.
        render();
    }

    @Override
    public void render() {
        background.clearItems();
        reportContainer.clearItems();
        lines.clear();
    }
}
