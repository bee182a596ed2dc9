/*
 * Fills the case report screen from a CaseReportActivity. a(activity) sets the chapter art, the
 * title and the two alignment sliders right away, then asks StatisticsApi for counts and, in its
 * callback, builds scroll entries from itemTemplate. The scroll list and chart filled here are
 * reset through render(), which clearState() also calls. The statistic list read in the callback
 * is the one on d_4 when the response arrives, not when it was requested.
 */
package com.telrilin.projectx.screen.components.casereport;

import cm.common.gdx.GdxPlatform;
import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.alignment.Ideology;
import com.telrilin.projectx.alignment.WorldView;
import com.telrilin.projectx.gen.overlay.ScrollOffsetList;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.gen.overlay.ProgressSlider;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.l10n.Localization;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;

import java.util.HashMap;

/**
 * Case report statistics: the chapter title, the ideology and worldview sliders, and one scroll
 * entry per statistic. render() empties the list and the chart so the panel can be filled again
 * by the next a(activity).
 */
public final class StatisticsPanel extends p<CaseReportActivity> implements Resettable {
    /**
     * Root of the loaded "base.screen.stats" scene; every named child used below ("scroll",
     * "screen_title", both sliders, both buttons) is looked up in it, so renaming a child in that
     * scene breaks these lookups and casts.
     */
    private ParticleGroup statsRoot;
    private BlurGroup chart;
    /**
     * get() is called once for each statistic entry that has a marked key, and the result is
     * filled and passed to scrollList.h.
     */
    private Callbacks.Supplier<f> itemTemplate;
    private ScrollOffsetList scrollList;

    public StatisticsPanel() {
        statsRoot = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.screen.stats")).fillParent().done();
        // Built after statsRoot so copyDimension can take the scene's size; a(activity) adds the
        // chapter art to it.
        chart = ActorBuilders.ofIn(this, new BlurGroup())
                .copyDimension((com.badlogic.gdx.scenes.scene2d.b) statsRoot).centered().done();
        itemTemplate = AppCore.getService(PopupManager.class).loadResource("base.screen.stats", "text_scroll_item");
        scrollList = (ScrollOffsetList) statsRoot.b("scroll");
        scrollList.a(false);
        scrollList.b(m.d(56.0f));
        scrollList.a().A();
        statsRoot.b("btn_continue").a(e.d_4);
        m.b(false, statsRoot.b("btn_login_fb"));
    }

    @Override
    public final void a(CaseReportActivity activity) {
        super.a(activity);

        // The scene named by activity.resourceId is optional: when loading yields null the chart
        // gets nothing new.
        ParticleGroup chapterIcon = SceneLoader.loadScene(activity.resourceId);
        if (chapterIcon != null) {
            chart.a((com.badlogic.gdx.scenes.scene2d.b) chapterIcon);
        }
        int chapterIndex = AppCore.getService(ChapterApi2.class).getChapterIndex();
        // A positive chapter index selects the numbered case title, e.g. 3 is formatted into the
        // case string; 0 or below falls back to the prologue text.
        String title = chapterIndex > 0 ? Localization.format("base", "scr.stats.case-0-statis", Integer.valueOf(chapterIndex))
                : Localization.getString("base", "m.scr.stats.prologue-statistics");
        ((f) statsRoot.b("screen_title")).a(title);
        ProgressSlider slider = (ProgressSlider) statsRoot.b("ideology_progress");
        int humanist = Resource.HUMANIST.getValue();
        int xenocentric = Resource.XENOCENTRIC.getValue();
        Ideology ideology = Ideology.fromValues(humanist, xenocentric);
        // The label shows only the side Ideology.fromValues picked and that side's count, e.g.
        // Humanist with humanist 7.
        slider.accept(ideology.label() + " " + (ideology == Ideology.Humanist ? humanist : xenocentric));
        // The difference is clamped to -10..10 and divided by 10, giving a scale in -1..1:
        // humanist 7 and xenocentric 2 give 0.5, while humanist 1 and xenocentric 15 give -14,
        // clamped to -1.0.
        slider.setScale(MathUtils.clampInt(humanist - xenocentric, -10, 10) / 10f);
        slider = (ProgressSlider) statsRoot.b("worldview_progress");
        int skeptic = Resource.SKEPTIC.getValue();
        int believer = Resource.BELIEVER.getValue();
        WorldView worldView = WorldView.fromValues(skeptic, believer);
        slider.accept(worldView.label() + " " + (worldView == WorldView.Skeptic ? skeptic : believer));
        // Same mapping as the ideology slider, using skeptic minus believer.
        slider.setScale(MathUtils.clampInt(skeptic - believer, -10, 10) / 10f);

        // for every statistic entry, show the share of the last marked choice among all its choices
        final StatisticsApi statisticsApi = AppCore.getService(StatisticsApi.class);
        statisticsApi.requestStatistics(new Callbacks.Consumer() {
            @Override
            public final void accept(Object map) {
                // The response is cast to ArrayMap and its values to Long, so a response of any
                // other type throws inside the callback.
                final ArrayMap valueMap = (ArrayMap) map;
                GdxPlatform.isMainThread();
                // Makes the same list call that render() makes, before any entries are added for
                // this response.
                scrollList.b();

                final ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
                int count = StatisticsPanel.this.d_4.statistic.size();
                for (int i = 0; i < count; i++) {
                    HashMap<String, String> resources = StatisticsPanel.this.d_4.statistic.get(i);
                    String maxResource = null;
                    long totalValue = 0;
                    long maxValue = 0;

                    // HashMap key order is unspecified, so when several keys pass
                    // Resource.MARKER.compare, the one kept is whichever comes last in that order;
                    // every key, marked or not, adds to totalValue, and a key absent from the
                    // response counts 0.
                    for (String resourceName : resources.keySet()) {
                        long value = valueMap.containsKey(resourceName) ? (Long) valueMap.get(resourceName) : 0;
                        totalValue += value;
                        if (Resource.MARKER.compare(resourceName) > 0) {
                            maxResource = resourceName;
                            maxValue = value;
                        }
                    }

                    // An entry with no marked key adds nothing to the list.
                    if (maxResource != null) {
                        f text = itemTemplate.get();
                        // With a total below 2, a random percentage from the 25..75 range is shown
                        // instead of a ratio; otherwise, for example, maxValue 3 of total 8 gives
                        // 37.5, rounded to 38.
                        int percent = totalValue < 2 ? MathUtils.randomIntInRange(25, 75) : Math.round(maxValue * 100.0f / (float) totalValue);
                        // The marked key's text in the entry is the format pattern, and the
                        // percentage is its only argument.
                        text.a(chapterApi.formatText(resources.get(maxResource), new Object[]{Integer.valueOf(percent)}));
                        scrollList.h(text);
                    }
                }
            }
        });
    }

    @Override
    public final void clearState() {
        // Reset reuses render(), so both paths empty the same actors.
        render();
    }

    @Override
    public final void render() {
        scrollList.b();
        chart.E();
    }

}
