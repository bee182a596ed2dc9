/*
 * Shows one Mission as a navy-tinted panel of stacked text labels and starts the mission when the
 * widget is clicked. The instance initializer builds the labels, each aligned to the one before,
 * and looks up ChapterApi2 once. a(Object) then fills the labels from the mission, pulling the
 * display name, description and related HOG contexts from that service. The initializer object
 * must be a MissionChapterScreen.MissionInfoHandler.
 */
package com.telrilin.projectx.screen.test;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.TextFormatter;
import cm.common.util.array.IndexListener;
import cm.common.util.functional.Initializable;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.gen.ProtocolFieldExtractor;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.Mission;

import java.util.ArrayList;
import java.util.List;

public class MissionDetailWidget extends p implements IndexListener, Initializable {
    /**
     * Static, so every widget shares one list; a(Object) clears and rebuilds it on each call, so
     * it only reflects the last mission shown by any instance.
     */
    static ArrayList<String> detailLines = new ArrayList<String>();
    private MissionChapterScreen.MissionInfoHandler missionHandler;
    d contentTable = ActorBuilders.ofIn(this, new d()).setPreferredSize(350, 120).tint().color(Color.NAVY).build();
    com.badlogic.gdx.scenes.scene2d.c container;
    f
            titleLabel,
            subtitleLabel,
            extraLabel,
            warningLabel,
            topLeftLabel,
            relatedLabel;

    ChapterApi2 chapterService;

    {
        ActorBuilders.ActorBuilder containerBuilder = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.c()).scale(0.7f);
        containerBuilder.packAfter = true;
        container = (com.badlogic.gdx.scenes.scene2d.c) containerBuilder.changeAt(0, 0).build();
        // The labels form a chain: the title sits at the top centre of contentTable, and the
        // subtitle, extra and warning labels each hang below the one before, so moving one label
        // shifts all the labels after it.
        titleLabel = ActorBuilders.labelFrom(container, Font.roboto_condensed_s).name("text")
                .alignTo(contentTable, CreateHelper.Align.CENTER_TOP, 0, 20).property(f.e).build();

        subtitleLabel = ActorBuilders.labelFrom(container, Font.roboto_condensed_xs).name("text2")
                .alignTo(titleLabel, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0, -6).property(f.e).build();

        extraLabel = ActorBuilders.labelFrom(container, Font.roboto_condensed_xs).name("text3")
                .alignTo(subtitleLabel, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0, -2).property(f.e).build();

        warningLabel = ActorBuilders.labelFrom(container, Font.roboto_condensed_s).name("text5")
                .alignTo(extraLabel, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0, 5).property(f.e).color(Color.RED).build();

        chapterService = AppCore.getService(ChapterApi2.class);

        topLeftLabel = ActorBuilders.labelFrom(this, Font.roboto_condensed_xs)
                .alignTo(contentTable, CreateHelper.Align.TOP_LEFT, 2, -2)
                .name("text4").build();

        relatedLabel = ActorBuilders.labelNamed(this, Font.roboto_condensed_xs, "")
                .alignTo(contentTable, CreateHelper.Align.OUTSIDE_CENTER_LEFT, 0, 0)
                .disableAll()
                .name("text6")
                .build();

        a((com.badlogic.gdx.scenes.scene2d.f) new e() {

            @Override
            public void a(InputEvent event) {
                // The cost is spent before the mission is started, and both steps use the Mission
                // read from d_4.
                PlayerResources2.spendResources(((Mission) MissionDetailWidget.this.d_4).cost, null);
                chapterService.startMission((Mission) MissionDetailWidget.this.d_4);
            }
        });
    }

    @Override
    public void setIndex(int index) {
        h(Integer.valueOf(index));
    }

    @Override
    public final void a(Object data) {
        Mission item = (Mission) data;
        super.a(item);

        e((Object) ("Id: [GREEN]([GOLD]" + TextFormatter.getInstance().format(item.missionId) + "[GREEN])" + item.title));
        // A null description shows a red placeholder; otherwise the text is localized against the
        // service's current chapter id.
        f(item.description == null? "[RED]- - -" : (Object) ("[GREEN]" + Localization.getString(chapterService.getChapterId(), item.description)));
        g((Object) item.contextId);
        // Computed once and reused for the label, the first detail line and the warning colour.
        String displayName = getDisplayName();
        i((Object) displayName);

        detailLines.clear();
        detailLines.add(displayName);
        // Example: with both intro and outro set, the list holds the display name plus an I: line
        // and an O: line, three lines in all.
        if (item.intro != null) detailLines.add("[YELLOW]I: [GREEN]" + item.intro.resourceId);
        if (item.outro != null) detailLines.add("[YELLOW]O: [GREEN]" + item.outro.resourceId);

        // text2 is rewritten only when an intro or outro line was added; with just the display
        // name, it keeps its earlier text.
        if (detailLines.size() > 1) f("text2").a(com.badlogic.gdx.scenes.scene2d.a.a.a(f("text2"), ArrayOps.toArray(String.class, detailLines)));

        // An empty display name, including the case where getDisplayName caught an exception,
        // makes the warning red instead of yellow.
        warningLabel.a(StringUtils.isEmpty(displayName) ? Color.RED : Color.YELLOW);
        // For HOG missions, the related label lists the contextId of every grind hog that shares
        // this hog's activityId, one per line; no matches, or any other kind, gives an empty
        // string.
        if (item.kind == GateType.HOG) {
            HogContext hog = chapterService.findHog(item.contextId);
            List<HogContext> grindHogs = chapterService.getGrindHogs();
            String hogInfo = "";
            int hogsSize = grindHogs.size();

            for (int i = 0; i < hogsSize; i++) {
                HogContext hogz = grindHogs.get(i);
                hogInfo += StringUtils.equals(hog.activityId, hogz.activityId) ? hogz.contextId + "\n" : "";
            }
            relatedLabel.c(hogInfo);
        } else {
            relatedLabel.c("");
        }
    }

    @Override
    public final void setInitializer(Object initializer) {
        // Any other type throws ClassCastException here.
        missionHandler = (MissionChapterScreen.MissionInfoHandler) initializer;
    }

    public final Object getInitializer() {
        return missionHandler;
    }


    private String getDisplayName() {
        String name = "";
        try {
            // The name comes from the Mission read from d_4, not from the argument given to
            // a(Object).
            String s = ((Mission) this.d_4).contextId;
            name = ProtocolFieldExtractor.getSecondaryText(chapterService.findEntityByContext(s));
        } catch (Exception e) {
            // no entity for this context: the name stays empty
        }
        return name;
    }
}
