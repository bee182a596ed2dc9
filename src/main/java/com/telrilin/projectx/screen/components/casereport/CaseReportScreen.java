/*
 * Builds a case report screen from the "base.screen.casereport" scene and runs it through two
 * animated phases. When an activity is bound, the report list is refilled from the activity's
 * paragraphs and three preview images are loaded from the chapter's first three hogs. An entry
 * sequence then brings the report in and finally passes the animator to m.b with true. A click on
 * "btn_report" ends the phase: it picks the stance texts to mark by comparing player resource
 * values, plays the statistic and stamp sequences and ends with onComplete. The caseReport scene,
 * chapterApi and the three preview images are shared by every activity bound to this instance.
 */
package com.telrilin.projectx.screen.components.casereport;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.ColorUtils;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Closeable2;
import cm.common.util.Disposable2;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.gen.overlay.CaseStatComponent;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements Resettable; its clearState only repeats the render steps.
 */
public final class CaseReportScreen extends p<CaseReportActivity> implements Resettable {
    /**
     * Read only when the submit listener runs, as the last element of the stamp sequence, so it
     * has to be assigned before the player clicks "btn_report".
     */
    public Runnable onComplete;
    /**
     * Field initializers run in declaration order, so caseReport already exists when reportGroup
     * copies its dimension and when the constructor looks up its named children.
     */
    private ParticleGroup caseReport = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.screen.casereport")).centered().build();
    private BlurGroup reportGroup = ActorBuilders.ofIn(this, new BlurGroup()).copyDimension((com.badlogic.gdx.scenes.scene2d.b) caseReport).fillParent().build();
    private e blackOverlay = ActorBuilders.imageNamedIn(this, "base-generic>black-9").fillParent().above(reportGroup).alpha(0.6F).build();
    private ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

    /**
     * All three start empty; a(CaseReportActivity) gives them preview paths from hogs 0, 1 and 2,
     * and both the entry and the exit sequences move them.
     */
    private final e firstLabel = ActorBuilders.emptyImage(this).above(reportGroup).build();
    private final e secondLabel = ActorBuilders.emptyImage(this).above(reportGroup).build();
    private final e thirdLabel = ActorBuilders.emptyImage(this).above(reportGroup).build();

    /**
     * populateReport and render look this child up again by name in caseReport rather than reading
     * this field.
     */
    private LookupList reportContainer;
    private CaseStatComponent statisticView;
    /**
     * Built with visible(false); it is given to m.b with false on each bind and with true only in
     * the last step of the entry sequence.
     */
    private PanelAnimator animator;

    /**
     * Wires the scene children once per instance; nothing here reads an activity, so all per-case
     * setup is left to a(CaseReportActivity).
     */
    public CaseReportScreen() {
        /* FBI report */
        final LookupList list = (LookupList) caseReport.b("fbi_report");
        list.a().z();
        list.a(new com.badlogic.gdx.scenes.scene2d.b[]{(com.badlogic.gdx.scenes.scene2d.c) caseReport.b("case_report")});

        reportContainer = (LookupList) caseReport.b("report_container");
        reportContainer.a(CreateHelper.CAlign.TOP);
        reportContainer.b(0.0f);
        reportContainer.a().A();
        // Wheel input is hooked only when AppContext.instance.enabled is set, the same flag that
        // gates the extra call in a(float). A positive amount calls d on the container, zero or a
        // negative amount calls c, and the listener always returns true.
        if (AppContext.instance.enabled) {
            reportContainer.a(new com.badlogic.gdx.scenes.scene2d.h() {
                @Override
                public boolean b(InputEvent event, float x, float y, int amount) {
                    if (amount > 0) reportContainer.d();
                    else reportContainer.c();
                    return true;
                }
            });
        }

        // Looked up through this screen's f rather than through caseReport like the other
        // children, then bound to the caseReport layout.
        statisticView = (CaseStatComponent) f("case_statistic");
        statisticView.bindLayout(caseReport);
        m.b(0f, statisticView);
        m.c(statisticView, 0, 0);

        com.badlogic.gdx.scenes.scene2d.b top = caseReport.b("top_blur");
        m.b(0f, top);
        com.badlogic.gdx.scenes.scene2d.b bottom = caseReport.b("bottom_blur");
        bottom.a(com.badlogic.gdx.scenes.scene2d.utils.e.a((Closeable2) list));
        m.a(false, top, bottom);
        // The fbi_report list is the build argument; the top and bottom blur actors are given to
        // the animator through h and i.
        animator = ActorBuilders.ofIn(this, (PanelAnimator) new PanelAnimator().h(top).i(bottom)).visible(false).build((Object) list);

        // The scene actor "arrow_down" is stored as the animator's up arrow and "arrow_up" as its
        // down arrow; each setter also records the actor's position at this moment.
        com.badlogic.gdx.scenes.scene2d.b upArrow = caseReport.b("arrow_down");
        animator.setUpArrow(upArrow);
        upArrow.a(com.badlogic.gdx.scenes.scene2d.utils.e.a((Closeable2) list));
        com.badlogic.gdx.scenes.scene2d.b downArrow = caseReport.b("arrow_up");
        animator.setDownArrow(downArrow);
        downArrow.a(com.badlogic.gdx.scenes.scene2d.utils.e.a((Disposable2) list));

        final com.badlogic.gdx.scenes.scene2d.b submit = caseReport.b("btn_report");
        com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), submit, 66);
        submit.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                // This runs first, before any color or animation change.
                submit.b(false);

                com.badlogic.gdx.scenes.scene2d.b stamp = caseReport.b("stamp");
                stamp.j();
                stamp.h(3);
                stamp.b(true);


                // All four stance texts first get the same packed color, so a mark from an earlier
                // click is overwritten; only the chosen texts then receive a different value.
                final f skeptic = (f) caseReport.b("skeptic_text");
                ColorUtils.applyColor(skeptic, 0x6666_66ff);
                final f belief = (f) caseReport.b("beliver_text");
                ColorUtils.applyColor(belief, 0x6666_66ff);
                final f xeno = (f) caseReport.b("xenocentric_text");
                ColorUtils.applyColor(xeno, 0x6666_66ff);
                final f humanist = (f) caseReport.b("humanist_text");
                ColorUtils.applyColor(humanist, 0x6666_66ff);

                final int skepticStat = Resource.SKEPTIC.getValue();
                final int believerStat = Resource.BELIEVER.getValue();
                final int xenoStat = Resource.XENOCENTRIC.getValue();
                final int humanistStat = Resource.HUMANIST.getValue();

                // Ties go to the skeptic side: with believer 4 and skeptic 4 the test is false, so
                // the skeptic text gets the mark. In the same way humanist must be strictly
                // greater than xenocentric, or the xenocentric text is marked.
                if (believerStat > skepticStat) ColorUtils.applyColor(belief, 0xa9ff_5eff);
                else ColorUtils.applyColor(skeptic, 0x65b5_ffff);

                // The second pair is judged only after chapter 5; at chapter 5 or below both of
                // its texts keep the shared base color.
                if (chapterApi.getChapterNumber() > 5) {
                    if (humanistStat > xenoStat) ColorUtils.applyColor(humanist, 0xce8f_34ff);
                    else ColorUtils.applyColor(xeno, 0x9447_b8ff);
                }

                // animateStats receives the four values captured at click time, so later changes
                // to the resources do not alter this animation; before it the chain holds a step
                // given 1.2 and a d-step.
                CaseReportScreen.this.a(statisticView, com.badlogic.gdx.scenes.scene2d.a.a.b(1.2f),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override
                            public void run() {
                                statisticView.animateStats(skepticStat, believerStat, xenoStat, humanistStat, true);
                            }
                        })
                );


                // The stamp chain runs in order: two d-steps given 0.5 and 0.05, a runnable acting
                // on fbi_report, a runnable that passes Touchable.disabled for fbi_report and
                // hands the four scroll decoration names to b, and then a group built by a.a.c
                // whose last element is onComplete.
                stamp.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                        com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0.5f, com.badlogic.gdx.math.d.l),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.05f, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override
                            public void run() {
                                CaseReportScreen.this.a("fbi_report",
                                        com.badlogic.gdx.scenes.scene2d.a.a.d(0.98f, 0.98f, 0.05f, com.badlogic.gdx.math.d.l),
                                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.05f, null)
                                );
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override
                            public void run() {
                                CaseReportScreen.this.a("fbi_report", Touchable.disabled);
                                CaseReportScreen.this.b(new String[]{"bottom_blur", "top_blur", "arrow_up", "arrow_down"});
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.a.a.c(com.badlogic.gdx.scenes.scene2d.a.a.a(0.4f, new Runnable() {
                            @Override
                            public void run() {
                                // fbi_report receives a step built from 0, ScreenSize.height and
                                // 0.4.
                                CaseReportScreen.this.a("fbi_report",
                                        com.badlogic.gdx.scenes.scene2d.a.a.b(0, ScreenSize.height, 0.4f, com.badlogic.gdx.math.d.l));
                            }
                        }),
                                com.badlogic.gdx.scenes.scene2d.a.a.a(0.4f, new Runnable() {
                                    @Override
                                    public void run() {
                                        // The exit x values mirror the start positions from
                                        // a(CaseReportActivity): first and third use m.a(-1600),
                                        // the second uses ScreenSize.width plus m.a(1300).
                                        CaseReportScreen.this.a(firstLabel,
                                                com.badlogic.gdx.scenes.scene2d.a.a.d(
                                                        com.badlogic.gdx.scenes.scene2d.a.b.a(m.a(-1600), m.b(1000), 0.3f, null),
                                                        com.badlogic.gdx.scenes.scene2d.a.a.c(com.badlogic.gdx.math.f.a(55f, 15f), 0.3f, com.badlogic.gdx.math.d.A)));
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.a.a(0.4f, new Runnable() {
                                    @Override
                                    public void run() {
                                        CaseReportScreen.this.a(secondLabel,
                                                com.badlogic.gdx.scenes.scene2d.a.a.b(0.2f),
                                                com.badlogic.gdx.scenes.scene2d.a.a.d(
                                                        com.badlogic.gdx.scenes.scene2d.a.b.a(ScreenSize.width + m.a(1300), m.b(900), 0.3f, null),
                                                        com.badlogic.gdx.scenes.scene2d.a.a.c(com.badlogic.gdx.math.f.a(-5f, -15f), 0.3f, com.badlogic.gdx.math.d.z)));
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.a.a(0.4f, new Runnable() {
                                    @Override
                                    public void run() {
                                        CaseReportScreen.this.a(thirdLabel,
                                                com.badlogic.gdx.scenes.scene2d.a.a.d(
                                                        com.badlogic.gdx.scenes.scene2d.a.b.a(m.a(-1600), m.b(500), 0.3f, null),
                                                        com.badlogic.gdx.scenes.scene2d.a.a.c(com.badlogic.gdx.math.f.a(5f, 15f), 0.3f, com.badlogic.gdx.math.d.z)));
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.b.b(onComplete))));
            }
        });
    }

    /**
     * Only when AppContext.instance.enabled is set and j_2 is non-null, reportContainer is passed
     * to j_2.b before the inherited per-frame call.
     */
    @Override
    public void a(float delta) {
        if (AppContext.instance.enabled && j_2 != null) j_2.b(reportContainer);
        super.a(delta);
    }

    /**
     * Runs for every bound activity, since the same instance serves each case; every shared actor
     * is put back to its start values here before the entry sequence is queued.
     */
    @Override
    public void a(CaseReportActivity activity) {
        super.a(activity);
        m.b(0f, statisticView);
        // The same steps as in the constructor: position 0,0 and the case_report child passed to
        // the list again.
        final LookupList list = (LookupList) f("fbi_report");
        m.c(list, 0, 0);
        list.a(new com.badlogic.gdx.scenes.scene2d.b[]{(com.badlogic.gdx.scenes.scene2d.c) caseReport.b("case_report")});

        statisticView.a(activity);

        g("stamp");

        j("btn_report");
        f label = (f) caseReport.b("case_report_text");
        String textValue = Localization.getString("base", "mg.casereport.hud.case-report-text");
        // The heading is the localized base text, one space, then the case name formatted by
        // chapterApi with a null first argument.
        textValue += " " + chapterApi.formatText(null, d_4.caseName);
        label.a(textValue);

        // The activity's own scene is loaded by resourceId and added to reportGroup only when
        // loading returns non-null; a null result leaves reportGroup unchanged.
        ParticleGroup report = SceneLoader.loadScene(activity.resourceId);
        if (report != null) {
            reportGroup.a((com.badlogic.gdx.scenes.scene2d.b) report);
        }
        populateReport();

        // fbi_report gets -ScreenSize.height here; the entry steps below use ScreenSize.height
        // plus m.d(50) and then -m.d(50).
        m.a(this, "fbi_report", (float) -ScreenSize.height, m.S, m.w);
        a(new String[]{"arrow_down", "arrow_up"});
        m.b(false, animator);

        // The chapter needs at least three hogs: get(0), get(1) and get(2) throw
        // IndexOutOfBoundsException otherwise.
        ArrayList<HogActivity> hogs = chapterApi.chapter.data.hogs;
        firstLabel.b(chapterApi.getPreviewPath(hogs.get(0).previewId));
        // Start positions are first (-1600, 1000), second (3300, 1200) and third (-1600, 100); the
        // entry sequence then uses x values m.a(100), ScreenSize.width - m.a(100) and m.a(200).
        m.c(firstLabel, -1600, 1000);// start position
        firstLabel.i(0.0f);
        firstLabel.h(3.0f);

        secondLabel.b(chapterApi.getPreviewPath(hogs.get(1).previewId));
        m.c(secondLabel, 3300, 1200);
        secondLabel.h(3.0f);
        secondLabel.i(0.0f);

        thirdLabel.b(chapterApi.getPreviewPath(hogs.get(2).previewId));
        m.c(thirdLabel, -1600, 100);
        thirdLabel.h(3.0f);
        thirdLabel.i(0.0f);
        m.h(firstLabel, secondLabel, thirdLabel);

        // Touchable.disabled is passed for fbi_report here and Touchable.enabled only in the last
        // step of the entry chain, the same step that passes the animator to m.b with true.
        a("fbi_report", Touchable.disabled);
        m.f(list);

        // The entry chain runs in order: a d-step given 0.2, a pair combined by a.a.d, a b-step of
        // -m.d(50), the runnable that sends the three previews in and the runnable that re-enables
        // fbi_report.
        a("fbi_report",
                com.badlogic.gdx.scenes.scene2d.a.b.d(0.7f, 0.7f, 0.2f, null),
                com.badlogic.gdx.scenes.scene2d.a.a.d(
                        com.badlogic.gdx.scenes.scene2d.a.a.b(0, ScreenSize.height + m.d(50), 0.3f, com.badlogic.gdx.math.d.g),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.3f, null)),
                com.badlogic.gdx.scenes.scene2d.a.b.b(0, -m.d(50), 0.1f, null),
                com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    // The second and third previews get a first step given 0.2 and 0.3, which the
                    // first preview lacks.
                    public void run() {
                        a(firstLabel,
                                com.badlogic.gdx.scenes.scene2d.a.a.d(
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(m.a(100), m.b(1000), 0.3f, null),
                                        com.badlogic.gdx.scenes.scene2d.a.a.c(com.badlogic.gdx.math.f.a(-5f, -15f), 0.3f, com.badlogic.gdx.math.d.A)));
                        a(secondLabel,
                                com.badlogic.gdx.scenes.scene2d.a.a.b(0.2f),
                                com.badlogic.gdx.scenes.scene2d.a.a.d(
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(ScreenSize.width - m.a(100), m.b(900), 0.3f, null),
                                        com.badlogic.gdx.scenes.scene2d.a.a.c(com.badlogic.gdx.math.f.a(5f, 15f), 0.3f, com.badlogic.gdx.math.d.z)));
                        a(thirdLabel,
                                com.badlogic.gdx.scenes.scene2d.a.a.b(0.3f),
                                com.badlogic.gdx.scenes.scene2d.a.a.d(
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(m.a(200), m.b(500), 0.3f, null),
                                        com.badlogic.gdx.scenes.scene2d.a.a.c(com.badlogic.gdx.math.f.a(-5f, -15f), 0.3f, com.badlogic.gdx.math.d.z)));
                    }
                }),
                com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    public void run() {
                        a("fbi_report", Touchable.enabled);
                        m.b(true, animator);
                        c(new String[]{"bottom_blur", "top_blur"});
                    }
                })
        );
    }

    /**
     * Each paragraph map yields one marker key whose text is formatted by chapterApi and appended
     * to report_container as a new f built from case_report_text's a_; afterwards the agent name
     * label is filled from PlayerApi.
     */
    private void populateReport() {
        LookupList reportContainer = (LookupList) caseReport.b("report_container");
        f reportLabel = (f) caseReport.b("case_report_text");

        ArrayList<HashMap<String, String>> paragraphs = d_4.paragraphs;
        for (int i = 0, size = paragraphs.size(); i < size; i++) {
            HashMap<String, String> paragraph = paragraphs.get(i);
            // process marker
            String marker = null;
            // HashMap key order is unspecified, so when several keys have a positive MARKER value
            // the one chosen depends on hashing. A single-key map always uses that key: {"intro":
            // text} gives marker "intro" whatever its MARKER value.
            for (String key : paragraph.keySet()) {
                if (Resource.MARKER.getValue(key) > 0 || paragraph.size() == 1) {
                    marker = key;
                    break;
                }
            }
            // When no marker is found, the map's keys are printed to System.err and the first
            // entry's key is used; an empty map makes iterator().next() throw
            // NoSuchElementException.
            if (marker == null) {
                System.err.println("Missing markers: " + ArrayOps.toText((Object) paragraph.keySet()));
                marker = paragraph.entrySet().iterator().next().getKey();
            }

            if (marker != null) {
                String val = paragraph.get(marker);
                val = chapterApi.getFormattedText(val);

                f tf = new f("", reportLabel.a_);
                tf.a(true);
                tf.e(reportContainer.t);
                tf.a(val);
                tf.a(reportLabel.A);
                tf.f(tf.v().c + m.d(100));
                reportContainer.h(tf);
            }
        }

        PlayerApi playerApi = AppCore.getService(PlayerApi.class);
        // First name, a single space and last name, passed as the argument of the localized
        // agent-name format.
        String data = playerApi.getFirstName() + " " + playerApi.getLastName();
        b("case_report_agent_name", (CharSequence) Localization.format("base", "mg.casereport.hud.case-report-agent-name", data));
    }

    /**
     * Calls b on both lists, E on reportGroup and render on the statistic view, looking each list
     * up again by name.
     */
    @Override
    public void render() {
        ((LookupList) caseReport.b("report_container")).b();
        ((LookupList) caseReport.b("fbi_report")).b();
        reportGroup.E();
        statisticView.render();
    }

    /**
     * A reset performs exactly the render steps and nothing more.
     */
    @Override
    public void clearState() {
        render();
    }
}
