/*
 * Fills the case report overlay from a CaseReportActivity. a passes the four resource counts from
 * CaseReportApi to animateStats, keeps the share link, builds the title from the chapter index and
 * requests statistics; the statistics callback turns each statistic map into a bullet line in
 * statLines. animateStats reads its bars and labels from the layout given to bindLayout, so
 * bindLayout must run before a. bindLayout also wires the continue and share handlers.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;
import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.InternetRequiredClickListener;
import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Case report overlay with four progress bars in two pairs (believer/skeptic and
 * xenocentric/humanist), a list of statistic lines and a share button. clearState delegates to render,
 * which drops everything built for the previous activity.
 */
public final class CaseStatComponent extends com.badlogic.gdx.scenes.scene2d.ui.p<CaseReportActivity> implements Resettable {
    /**
     * Set only by bindLayout; animateStats dereferences it, so calling a before bindLayout throws
     * NullPointerException.
     */
    private ParticleGroup layout;
    /**
     * Bullet lines appended by the statistics callback, read by animateStats and emptied by
     * render.
     */
    private List<String> statLines = new ArrayList<String>();
    /**
     * The share handler reads this field when it runs, not when it is bound, so it always uses the
     * value held at that moment.
     */
    private String shareLink;
    /**
     * Holds every line actor built by both passes of animateStats, so render can pass each of them
     * to g before calling d on the list.
     */
    private com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b> createdActors = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b>();

    @Override
    public final void a(final CaseReportActivity caseReportActivity) {
        super.a(caseReportActivity);
        CaseReportApi caseReportApi = cm.common.gdx.app.AppCore.getService(CaseReportApi.class);
        // The argument order puts skeptic and believer in the world pair and xenocentric and
        // humanist in the ideology pair. Because showOnly is false, the bars are set at once and
        // the delayed sequence at the end of animateStats is skipped.
        animateStats(caseReportApi.getResourceCount(Resource.SKEPTIC),
                caseReportApi.getResourceCount(Resource.BELIEVER),
                caseReportApi.getResourceCount(Resource.XENOCENTRIC),
                caseReportApi.getResourceCount(Resource.HUMANIST),
                false);

        // 1. statistic lines are calculated in the statistics callback
        // 2. the first sharing link of the model is used by the share button
        ArrayList<String> sharinlLinks = caseReportActivity.sharingLinks;
        // Only the first sharing link is kept. When the list gives none, shareLink keeps its
        // current value, which is null after render.
        if (!ArrayOps.isEmpty(sharinlLinks)) { // we have a link
            this.shareLink = sharinlLinks.get(0);
        }
        // The same call runs in bindLayout but sees only the value current at bind time, so it is
        // repeated here after the activity may have supplied a link.
        a(!StringUtils.isEmpty((CharSequence) shareLink), new String[]{"btn_login_fb"});
        int chapter = AppCore.getService(ChapterApi2.class).getChapterIndex();
        // A chapter index of 0 or below uses the prologue string; for example, chapter 3 is
        // formatted into the case statistics string.
        b("screen_title", chapter > 0
                ? Localization.format("base", "scr.stats.case-0-statis", chapter)
                : Localization.getString("base", "m.scr.stats.prologue-statistics"));

        // Lines added by this callback are not drawn by the animateStats call above, which has
        // already run; only a later animateStats call lays them out.
        caseReportApi.loadStatistics(new Callbacks.Consumer() {

            /* (non-Javadoc)
             * @see cm.common.util.Callbacks.Consumer#accept(Object)
             */
            @Override
            public final void accept(Object o) {
                ArrayMap response = (ArrayMap) o;
                GdxPlatform.isMainThread();
                ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

                // Each map can yield one line: its keys are looked up as counters in the response,
                // and the value of the chosen key is the template passed to formatText.
                for (int i = 0, len = CaseStatComponent.this.d_4.statistic.size(); i < len; i++) {
                    HashMap<String, String> statistic = CaseStatComponent.this.d_4.statistic.get(i);
                    long max = 0;
                    String maxKey = null;
                    long sum = 0;
                    Set<String> set = statistic.keySet();
                    for (String key : set) {
                        // A key absent from the response counts as 0; a present value that is not
                        // a Long throws ClassCastException.
                        long value = response.containsKey(key) ? (Long) response.get(key) : 0L;
                        sum += value;
                        // maxKey ends as the last key, in keySet order, whose MARKER weight is
                        // positive, and max holds that key's value.
                        if (Resource.MARKER.getWeight(key) > 0) {
                            maxKey = key;
                            max = value;
                        }
                    }
                    // A map with no positively weighted key adds no line.
                    if (maxKey != null) {
                        // A sum under 2 gives a random value from randomIntInRange(25, 75), so a
                        // sum of 0 never reaches the division; otherwise, for example, max 30 of
                        // sum 40 gives round(3000 / 40) = 75.
                        int result = sum < 2 ? MathUtils.randomIntInRange(25, 75) : Math.round(max * 100.F / sum);
                        statLines.add("\u2022 " + chapterApi.formatText(statistic.get(maxKey), new Object[]{result}));
                    }
                }
            }
        });
    }

    /* (non-Javadoc)
     * @see com.telrilin.projectx.scene.Resettable#clearState()
     * clear before reinit the object
     */
    @Override
    public final void clearState() {
        // Same reset as render: tracked actors, stat lines and the share link.
        render();
    }

    /**
     * Each pair is reduced to the difference of its two values, placed on the bar of the larger
     * side against a maximum of 10. With showOnly false the bars and labels are set directly; with
     * showOnly true they are left untouched and a delayed sequence queued after the stat lines
     * drives them instead.
     */
    public final void animateStats(final int worldProgressLeftValue, final int worldProgressRigthValue,
                             final int ideologyProgressLeftValue, final int ideologyProgressRigthValue, boolean showOnly) {
        final ProgressBarView beliverBar = (ProgressBarView) layout.findActor("beliver_progress");
        beliverBar.setMaxValue(10);
        final ProgressBarView skepticBar = (ProgressBarView) layout.findActor("skeptic_progress");
        skepticBar.setMaxValue(10);
        final ProgressBarView xenocentricBar = (ProgressBarView) layout.findActor("xenocentric_progress");
        xenocentricBar.setMaxValue(10);
        final ProgressBarView humanistBar = (ProgressBarView) layout.findActor("humanist_progress");
        humanistBar.setMaxValue(10);
        if (!showOnly) {
            // A tie falls to the else branch and leaves both world bars at 0; for example, skeptic
            // 3 and believer 7 set the believer bar to 4 and the skeptic bar to 0.
            if (worldProgressRigthValue > worldProgressLeftValue) {
                beliverBar.setValue(worldProgressRigthValue - worldProgressLeftValue);
                skepticBar.setValue(0);
            } else {
                skepticBar.setValue(worldProgressLeftValue - worldProgressRigthValue);
                beliverBar.setValue(0);
            }
            ((com.badlogic.gdx.scenes.scene2d.ui.f) layout.findActor("world_progress_text")).a(Math.abs(worldProgressLeftValue - worldProgressRigthValue));

            // Here a tie goes to the humanist side; for example, xenocentric 5 and humanist 2 put
            // 3 on the xenocentric bar.
            if (ideologyProgressLeftValue > ideologyProgressRigthValue) {
                xenocentricBar.setValue(ideologyProgressLeftValue - ideologyProgressRigthValue);
                humanistBar.setValue(0);
            } else {
                humanistBar.setValue(ideologyProgressRigthValue - ideologyProgressLeftValue);
                xenocentricBar.setValue(0);
            }
            ((com.badlogic.gdx.scenes.scene2d.ui.f) this.layout.findActor("Ideology_progress_text")).a(Math.abs(ideologyProgressRigthValue - ideologyProgressLeftValue));
        }

        final com.badlogic.gdx.scenes.scene2d.ui.f statHolder = (com.badlogic.gdx.scenes.scene2d.ui.f) layout.findActor("stat_holder");
        com.badlogic.gdx.scenes.scene2d.m.b(false, statHolder);
        // Each line advances by 1.5 times statHolder.b(), and totalHeight grows by that step once
        // per line.
        float height = statHolder.b() * 1.5F;
        float left = 0, totalHeight = 0;

        // First pass builds each line only to find the widest x() and the total height. These
        // actors are tracked in createdActors, so render passes them to g as well.
        for (String lineText : statLines) {
            com.badlogic.gdx.scenes.scene2d.ui.f line = ActorBuilders.ofIn(this, statHolder.a_).build();
            createdActors.a(line);
            line.c(lineText);
            left = MathUtils.max(left, line.x());
            g(line);
            totalHeight += height;
        }
        // dx and dy come from the widest line and the total height. For example, t 600 with a
        // widest line of 400 gives dx 100, and u_2 300 with three lines of step 40 gives dy (300 -
        // 120) / 2 - 40 = 50. The lines then get y offsets -50, -90 and -130.
        float dx = (statHolder.t - left) / 2;
        float dy = (statHolder.u_2 - totalHeight) / 2 - height;

        for (int i = 0; i < statLines.size(); i++) {
            com.badlogic.gdx.scenes.scene2d.ui.f line = ActorBuilders.ofIn(this, statHolder.a_).alpha(0).build();
            createdActors.a(line);
            line.c(statLines.get(i));
            CreateHelper.a(line, statHolder, CreateHelper.Align.TOP_LEFT, dx, (int) (-i * height - dy));
            a(line, new com.badlogic.gdx.scenes.scene2d.a_2[]{com.badlogic.gdx.scenes.scene2d.a.a.b(
                    com.badlogic.gdx.scenes.scene2d.a.a.b(0.2F * i),
                    com.badlogic.gdx.scenes.scene2d.a.a.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.2F, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, -height, 0.2F, null)))});
        }

        // The rest runs only for showOnly; its first step uses 0.2 times the line count, one step
        // past the last line's 0.2 * (n - 1).
        if (!showOnly) return;

        a(new com.badlogic.gdx.scenes.scene2d.a_2[]{com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.b(0.2F * statLines.size()),
                com.badlogic.gdx.scenes.scene2d.a.a.d(com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    @Override
                    public void run() {
                        if (worldProgressRigthValue > worldProgressLeftValue) {
                            beliverBar.a(com.badlogic.gdx.scenes.scene2d.a.s.a(worldProgressRigthValue - worldProgressLeftValue, 1.2F, com.badlogic.gdx.math.d.D));
                        } else {
                            skepticBar.a(com.badlogic.gdx.scenes.scene2d.a.s.a(worldProgressLeftValue - worldProgressRigthValue, 1.2F, com.badlogic.gdx.math.d.D));
                        }
                    }
                }),
                com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    // set number world text
                    @Override
                    public void run() {
                        com.badlogic.gdx.scenes.scene2d.ui.f textLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) layout.findActor("world_progress_text");
                        int newVal = Math.abs(worldProgressLeftValue - worldProgressRigthValue);
                        // Parses b_ of the label as an int, so text that is not a decimal integer
                        // throws NumberFormatException when this Runnable runs. If the parsed
                        // value already equals the new difference, no action is added.
                        Integer oldVal = Integer.valueOf(textLabel.b_.toString());
                        if (oldVal.intValue() == newVal) return;
                        textLabel.a(com.badlogic.gdx.scenes.scene2d.a.ac.a(oldVal.intValue(), newVal, 1.2f));
                    }
                }),
                // set pointer ideology
                com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    @Override
                    public void run() {
                        if (ideologyProgressLeftValue > ideologyProgressRigthValue) {
                            xenocentricBar.a(com.badlogic.gdx.scenes.scene2d.a.s.a(ideologyProgressLeftValue - ideologyProgressRigthValue, 1.2F, com.badlogic.gdx.math.d.D));
                        } else {

                            humanistBar.a(com.badlogic.gdx.scenes.scene2d.a.s.a(ideologyProgressRigthValue - ideologyProgressLeftValue, 1.2F, com.badlogic.gdx.math.d.D));
                        }
                    }
                }),
                // set number ideology text
                com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    @Override
                    public void run() {
                        com.badlogic.gdx.scenes.scene2d.ui.f textLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) layout.findActor("Ideology_progress_text");
                        int newVal = Math.abs(ideologyProgressRigthValue - ideologyProgressLeftValue);
                        Integer oldVal = Integer.valueOf(textLabel.b_.toString());
                        if (oldVal.intValue() == newVal) return;
                        textLabel.a(com.badlogic.gdx.scenes.scene2d.a.ac.a(oldVal.intValue(), newVal, 1.2f));
                    }
                })))});


    }

    @Override
    public final void render() {
        // Gives every tracked actor to g, then calls d on the list and drops the stat lines and
        // the share link, so nothing built for the previous activity carries over.
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b> actors = createdActors;
        for (com.badlogic.gdx.scenes.scene2d.b actor : actors) {
            g(actor);
        }
        createdActors.d();
        statLines.clear();
        shareLink = null;
    }

    public final void bindLayout(ParticleGroup layout) {
        this.layout = layout;
        layout.findActor("btn_continue").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                CaseReportApi api = AppCore.getService(CaseReportApi.class);
                // The continue handler stores each resource's getValue under its enum name in
                // caseReportApi, and only after all four are stored does it pop the screen.
                api.caseReportApi.put(Resource.HUMANIST.name(), Integer.valueOf(Resource.HUMANIST.getValue()));
                api.caseReportApi.put(Resource.XENOCENTRIC.name(), Integer.valueOf(Resource.XENOCENTRIC.getValue()));
                api.caseReportApi.put(Resource.SKEPTIC.name(), Integer.valueOf(Resource.SKEPTIC.getValue()));
                api.caseReportApi.put(Resource.BELIEVER.name(), Integer.valueOf(Resource.BELIEVER.getValue()));
                // close this screen
                AppCore.getService(ScreenManager.class).popScreen();
            }
        });

        // shareLink holds whatever is current at bind time, which is null after render; a repeats
        // this call once an activity supplies a link.
        a(!StringUtils.isEmpty((CharSequence) shareLink), new String[]{"btn_login_fb"});
        a("btn_login_fb", (com.badlogic.gdx.scenes.scene2d.h) new InternetRequiredClickListener() {
            @Override
            public final void onEvent(InputEvent event) {
                // Passes the field as it stands at the click, so after render it passes null.
                SocialType.FACEBOOK.requestHandler.shareLink(shareLink, "", "#TheXFiles");
            }
        });
    }

}
