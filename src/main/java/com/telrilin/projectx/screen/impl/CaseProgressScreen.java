/*
 * Shows the chapter's case progress. registerNotices fills the case number and title, hides the
 * result widgets, starts the progress animation and picks the case image: from the base-previews
 * atlas when it holds the case id, else a local jpg, else a download through CaseImageCallback and
 * ImageLoadedCallback, which read caseId back from this screen. animateProgress runs the bar from
 * the last completed percent to the current one, then enables either the completed state or the
 * investigate button, plus any rewards above zero.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.TextBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.gen.overlay.ProgressBarWidget;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.ArrayList;

public class CaseProgressScreen extends SpecialOfferScreen {
    /** The current progress widget. */
    public ParticleGroup progressWidget;
    /**
     * Package-private because CaseImageCallback builds the download file name from it;
     * registerNotices sets it before any download can start.
     */
    String caseId;

    public CaseProgressScreen() {
        progressWidget = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.screen.case_progress"))
                .align(CreateHelper.Align.CENTER).build();
        ready = true;

        addListenerToActor("btn_investigate", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                AppCore.getService(ScreenManager.class).showScreen(MissionScreen.class);
            }
        });

        addListenerToActor("btn_continue", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                AppCore.getService(ScreenManager.class).showScreen(MissionScreen.class);
            }
        });
        // Clicking the progress widget replays the animation with the 0.1 second duration instead
        // of 0.75.
        progressWidget.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                animateProgress(true);
            }
        });
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        setTextValue("case_nr", (CharSequence) AppCore.getService(ConfigApi.class).getCaseNumber());
        setTextValue("case_title", (CharSequence) AppCore.getService(ConfigApi.class).getCaseTitle());

        // All result widgets start disabled, so only the Runnable at the end of the bar animation
        // decides which of them appear.
        setEnabled("completed", false);
        setEnabled("btn_continue", false);
        setEnabled("btn_investigate", false);
        setEnabled("available", false);

        animateProgress(false);

        // use the atlas preview if present, otherwise a downloaded image
        com.badlogic.gdx.graphics.g2d.s atlasPreview = AppCore.getService(AssetCacheApi.class).getAtlas("base-previews");
        // Read on every registerNotices, so the atlas lookup and the file name follow the current
        // chapter.
        caseId = AppCore.getService(ChapterApi2.class).getChapterId();
        if (atlasPreview != null && atlasPreview.a(caseId) != null) {
            setTextOf("case_image", TextBuilder.get().concat("base-previews", ">", caseId));
        } else {
            com.badlogic.gdx.c.a fi;
            // Outside WebGL the jpg is looked up under downloads/ via Gdx.files; on WebGL,
            // FileUtils resolves the bare name caseId_version.jpg.
            if (!GdxPlatform.isWebGL()) {
                fi = Gdx.files.c(TextBuilder.get().concat("downloads/", caseId, "_", ConfigApi.getImageVersion(), ".jpg"));
            } else {
                fi = AppCore.getService(FileUtils.class).getFile(TextBuilder.get().concat(caseId, "_", ConfigApi.getImageVersion(), ".jpg"));
            }
            // When closeQuietly returns true the file is used directly; otherwise it is fetched,
            // and a null token or a null loaded file leaves case_image unchanged.
            if (GdxPlatform.closeQuietly(fi)) {
                changeProperty("case_image", fi);
            } else {
                // download the image
                NetworkApi nw = AppCore.getService(NetworkApi.class);
                nw.fetchSessionToken(new CaseImageCallback(this, nw));
            }
        }

        // Reward widgets stay hidden until the animation Runnable enables those whose amount is
        // above zero.
        setEnabled("ui_xp_value", false);
        setEnabled("xp_icon", false);
        setEnabled("ui_cash_value", false);
        setEnabled("cash_icon", false);
    }

    /** Animate the progress bar. */
    private void animateProgress(boolean immediately) {
        @SuppressWarnings("unchecked")
        final ArrayList<MissionReward> rewards = (ArrayList<MissionReward>) params.get("reward");
        final ProgressBarWidget pb = (ProgressBarWidget) findActor("lockbox_progress");

        // percent is the chapter's current completion and act the last completed value; the bar
        // starts at act and animates to percent.
        final float percent = AppCore.getService(ChapterApi2.class).calculateCompletionPercent();
        final float act = AppCore.getService(ChapterApi2.class).getLastCompletedPercent();
        pb.setScale(act);
        float duration = immediately ? 0.1f : 0.75f;

        resetAndAddActions(pb, com.badlogic.gdx.scenes.scene2d.a.b.c(pb.animatePercent(act, percent, duration),
                com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                    @Override
                    public void run() {
                        com.badlogic.gdx.scenes.scene2d.m.b(percent < 1, pb.progressValueLabel);
                        // Completion is an exact float compare with 1: at 1.0, completed and
                        // btn_continue are enabled and btn_investigate disabled; at 0.6, only
                        // btn_investigate is enabled.
                        setEnabled("completed", percent == 1);
                        setEnabled("btn_continue", percent == 1);
                        setEnabled("btn_investigate", percent < 1);

                        for (MissionReward mr : rewards) {
                            // A reward with amount 0 still gets its text set, but its value and
                            // icon stay disabled.
                            final boolean visible = mr.amount > 0;
                            if (mr.rewardId.equals("19")) { // xp
                                setEnabled("ui_xp_value", visible);
                                setEnabled("xp_icon", visible);
                                setText("ui_xp_value", mr.amount);
                            }
                            if (mr.rewardId.equals("0")) { // cash
                                setEnabled("ui_cash_value", visible);
                                setEnabled("cash_icon", visible);
                                setText("ui_cash_value", mr.amount);
                            }
                        }
                    }
                })), com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    @Override
                    public void run() {
                        // Writes percent back through setCompletionPercent as the second Runnable
                        // given to resetAndAddActions.
                        AppCore.getService(ChapterApi2.class).setCompletionPercent(percent);
                    }
                }));
    }

    @Override
    public void onBack() {
        // Back leads to MissionScreen, like both buttons.
        AppCore.getService(ScreenManager.class).showScreen(MissionScreen.class);
    }
}
