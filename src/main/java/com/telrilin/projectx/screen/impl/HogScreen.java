/*
 * Runs the hidden-object hunt screen by reacting to notices from the hunt controller and the hint
 * reminder, then updating the HUD panel, the scene view and a blurred overlay. The fields are
 * built in order: the panel first, then the scene view placed relative to it, then the overlay,
 * which copies the scene view's bounds. registerNotices fills the overlay, starts the hint
 * reminder and pauses the hunt behind a start popup. onNotice then handles start, timer, hint,
 * pause, item-found and finish events. onShow pauses an active hunt and onHide resumes it, and the
 * finish path ends by opening SceneResultScreen.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.GdxViewport;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.gen.overlay.BoosterIcon;
import com.telrilin.projectx.gen.overlay.ComboBar;
import com.telrilin.projectx.gen.overlay.SecondsLabel;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.screen.components.hog.BattleView;
import com.telrilin.projectx.screen.components.hog.HogPanel;
import com.telrilin.projectx.screen.components.hog.PolygonActor;
import com.telrilin.projectx.screen.popup.ExtraSecPopup;
import com.telrilin.projectx.screen.popup.HogStartPopup;
import com.telrilin.projectx.screen.popup.ItemFoundPopup;

import java.util.Collections;
import java.util.List;

public class HogScreen extends AbstractChapterScreen {
    /**
     * Built first because the scene view takes it as a constructor argument and aligns relative to
     * it.
     */
    protected HogPanel hogHud = ActorBuilders.ofIn(this, new HogPanel()).named("HogHudComponent")
            .align(CreateHelper.Align.CENTER).build();
    protected BattleView battleView = ActorBuilders.ofIn(this, new BattleView(hogHud))
            .align(CreateHelper.Align.CENTER).relativeTo((com.badlogic.gdx.scenes.scene2d.b) hogHud)
            .build();
    /**
     * The overlay copies battleView's bounds, so battleView must be built before it. It starts hidden
     * and is shown only while the hunt is active and paused.
     */
    private BlurGroup overlay = ActorBuilders.ofIn(this, new BlurGroup()).fillParent()
            .copyBounds(battleView).visible(false).build();
    /**
     * Opens SceneResultScreen with the scene's item group under "background" and the panel under
     * "hud_component". The finish notice runs it either when the found-item popup closes or after
     * a 2-second delay.
     */
    Runnable finishCallback = new Runnable() {
        @Override
        public final void run() {
            manager.openScreenArgs(SceneResultScreen.class, "background",
                    battleView.itemGroup, "hud_component", hogHud);
        }
    };
    /**
     * Reminder service: scheduleReminder(10000) is called on registration, on each found item and
     * on unpause; cancelReminder is called on finish and on pause.
     */
    private HintReminder timerApi = AppCore.getService(HintReminder.class);

    /**
     * Cached controller, read only by the pause branch to decide overlay visibility; elsewhere the
     * controller is fetched through getHuntApi.
     */
    private ItemHuntController progressApi = AppCore.getService(ItemHuntController.class);
    /**
     * Scale and offsets picked on EVENT_HOG_START for ultra-wide or narrow screens; other screens
     * keep 1, 0 and 0, which are still pushed to the scene view by the check below.
     */
    float panelScale = 1;
    float panelOffsetX = 0;
    float panelOffsetY = 0;

    @Override
    protected final Consumer getController() {
        return getHuntApi();
    }

    public HogScreen() {
        singleTouch = true;
        // Only notices from these two services reach onNotice.
        addNoticeTypes(ItemHuntController.class, HintReminder.class);
    }

    @Override
    public void onNotice(Notice notice) {
        // Finish handling: finishActivity runs first, then the result screen is queued, input is
        // locked, the reminder is cancelled and the combo bar and overlay effects are shut down.
        if (notice.a("EVENT_HOG_FINISED")) {
            finishActivity();
            Popup popup = AppCore.getService(PopupManager.class).findPopup(ItemFoundPopup.class);
            // finishCallback goes down one path only. If an ItemFoundPopup was found and hidePopup
            // succeeded, it runs when that popup closes. Otherwise it is queued on battleView behind
            // the 2.0F action.
            if (popup == null || !AppCore.getService(ScreenManager.class).hidePopup(popup)) {
                battleView.a(com.badlogic.gdx.scenes.scene2d.a.b.a(2.0F,
                        com.badlogic.gdx.scenes.scene2d.a.b.b(finishCallback)));
            } else {
                popup.closeCallback = finishCallback;
            }

            battleView.inputLocked = true;

            timerApi.cancelReminder();
            hogHud.comboBar.j();
            hogHud.comboBar.c();
            overlay.disposeEffects();
        } else if (notice.a("EVENT_HOG_START")) {
            // Ultra-wide takes priority over narrow; ultra-wide changes only the Y offset and
            // keeps panelOffsetX at its current value.
            if (ScreenSize.ultraWide) {
                panelScale = 0.845f;
                panelOffsetY = com.badlogic.gdx.scenes.scene2d.m.d(-77.0F);

                battleView.h(panelScale);
                battleView.a(panelOffsetX, panelOffsetY);
            } else if (ScreenSize.narrow) {
                panelScale = 0.85f;
                // Example with a 1280x720 viewport: scale 0.85 gives offsetX = 1280 * (1 - 1.0625)
                // * 0.5 = -40 and offsetY = 720 * 0.15 * 0.5 = 54.
                panelOffsetX = (GdxViewport.viewportWidth() * (1 - 1.25f * panelScale)) * 0.5f;
                panelOffsetY = (GdxViewport.viewportHeight() * (1 - panelScale)) * 0.5f;

                battleView.h(panelScale);
                battleView.a(panelOffsetX, panelOffsetY);
            }
            // Compares the scene view's stored scale and offsets with the chosen ones and
            // re-applies them when any differ, so the default 1, 0, 0 also reaches a view that
            // held other values.
            boolean allSet = battleView.x_2 == panelScale && battleView.y == panelScale;
            allSet = allSet && battleView.r_2 == panelOffsetX && battleView.s_2 == panelOffsetY;
            if (!allSet) {
                battleView.h(panelScale);
                battleView.a(panelOffsetX, panelOffsetY);
            }

            // hide the pointer for a while when the booster is active in this phase
            Booster delayBooster = AppCore.getService(BoosterApi.class).findActive(BoosterType.DELAYED_VIEW);
            SearchPhase phase = battleView.gameState.levelInfo.sceneMode;
            // The pointer is hidden only when DELAYED_VIEW is active in the SECOND phase.
            // BattleView.ShowMaskTask runs behind the 10.0F action.
            if (delayBooster != null && phase == SearchPhase.SECOND) {
                battleView.hogMask.b(false);
                battleView.a(com.badlogic.gdx.scenes.scene2d.a.b.a(10.0F,
                        com.badlogic.gdx.scenes.scene2d.a.b.b(new BattleView.ShowMaskTask(battleView))));
            }
            battleView.applyPhase(battleView.gameState.levelInfo.sceneMode);
            battleView.j_2.b(battleView);

            BoosterApi boosterApi = AppCore.getService(BoosterApi.class);
            // Fills booster slots in list order: slots past the end of the list get null, and
            // boosters beyond the slot count are not shown.
            List list = Collections.unmodifiableList(boosterApi.activeBoosters);
            int size = list.size();
            for (int i = 0; i < hogHud.boosters.length; i++) {
                hogHud.boosters[i].setData(i < size ? (Booster) list.get(i) : null);
            }
            // With HIDE_MARKERS active and the objects tier at SECOND, every booster icon is
            // disabled.
            if (hogHud.hogModel.levelInfo.objectsMode == Tier.SECOND && boosterApi.findActive(BoosterType.HIDE_MARKERS) != null) {
                BoosterIcon[] icons = hogHud.boosterIcons;
                for (BoosterIcon icon : icons) {
                    icon.setEnabled(false);
                }
            }

            ParticleActor iceSmoke = (ParticleActor) hogHud.hud.b("timer_ice_smoke");
            com.badlogic.gdx.scenes.scene2d.b iceBackground = hogHud.hud.b("timer_ice_bg");
            // The ice background and smoke are visible, and the smoke started, only while
            // TIME_FREEZE is active; otherwise both are hidden.
            if (boosterApi.findActive(BoosterType.TIME_FREEZE) != null) {
                iceBackground.b(true);
                iceSmoke.b(true);
                iceSmoke.start();
            } else {
                iceBackground.b(false);
                iceSmoke.b(false);
            }

            ComboBar comboBar = hogHud.comboBar;
            BoosterApi comboBoosters = AppCore.getService(BoosterApi.class);
            // keeperActive comes from COMBO_SAVER and is read again below to decide whether the
            // keeper icon animates along with the combo boost.
            comboBar.keeperActive = comboBoosters.findActive(BoosterType.COMBO_SAVER) != null;
            if (comboBar.keeperActive) {
                com.badlogic.gdx.scenes.scene2d.m.b(0.0F, comboBar.keeperGlow);
                com.badlogic.gdx.scenes.scene2d.m.a(true, comboBar.keeperIcon, comboBar.keeperGlow);
                comboBar.keeperGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, null));
                for (int i = 0; i < ComboBar.SLOT_COUNT; i++) {
                    comboBar.keeperEffects[i].start();
                    comboBar.keeperEffects[i].b(true);
                }
            }
            if (comboBoosters.findActive(BoosterType.COMBO_BOOST) != null) {
                // Each effect is started only when not yet started, so a repeated start notice
                // does not restart it.
                if (!comboBar.boostParticle.started) {
                    comboBar.boostParticle.start();
                }
                if (!comboBar.boostTrail.started) {
                    comboBar.boostTrail.start();
                }
                com.badlogic.gdx.scenes.scene2d.m.a(true, comboBar.boostParticle, comboBar.boostTrail);
                // The particle and the trail both move over 0.5 seconds to one target point
                // derived from the boost label's position.
                float targetX = comboBar.boostLabel.r_2 + comboBar.boostLabel.t;
                float targetY = comboBar.boostLabel.f();
                comboBar.boostLabel.a(com.badlogic.gdx.scenes.scene2d.a.s.a(1.0F, 0.5F, com.badlogic.gdx.math.d.z));
                if (comboBar.keeperActive) {
                    comboBar.keeperIcon.a(com.badlogic.gdx.scenes.scene2d.a.s.a(1.0F, 0.5F, com.badlogic.gdx.math.d.z));
                }
                comboBar.boostParticle.a(com.badlogic.gdx.scenes.scene2d.a.b.a(targetX, targetY, 0.5F,
                        com.badlogic.gdx.math.d.z));
                comboBar.boostTrail.a(com.badlogic.gdx.scenes.scene2d.a.b.a(targetX, targetY, 0.5F,
                        com.badlogic.gdx.math.d.z));
                // staggered reveal of the combo slots
                for (int i = 0; i < ComboBar.SLOT_COUNT; i++) {
                    // Slot i waits 0.5 / SLOT_COUNT * i seconds; if SLOT_COUNT were 5, the delays
                    // would be 0, 0.1, 0.2, 0.3 and 0.4, so every slot starts within half a
                    // second.
                    comboBar.comboIcons[i]
                            .a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5F / ComboBar.SLOT_COUNT * i,
                            com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.2F, null)));
                    comboBar.comboMarks[i]
                            .a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5F / ComboBar.SLOT_COUNT * i,
                            com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
                }
                // Moves the bar to the last combo step (count - 1) over 0.5 seconds.
                comboBar.setLevel(comboBar.comboSteps.count - 1, 0.5F);
            }
        } else if (notice.a("EVENT_HINT_REFRESHED")) {
            hogHud.updateHintTimer();
        } else if (notice.a("EVENT_TIME_CRITICAL")) {
            hogHud.timerText.j();
            // The timer text gets an action built from a 0.7 step with Color.RED and a 0.1 step
            // with Color.WHITE.
            hogHud.timerText.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.a(Color.RED, 0.7F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.1F, null))));
        } else if (notice.a("EVENT_TIME_UPDATE")) {
            hogHud.showTime(notice.c(0));
        } else if (notice.a("EVENT_HINT_USED", "event_remind_hint_item")) {
            // Does nothing when no hint item is left. Otherwise zoom is reset, the hint points at
            // the item's actor, looked up by item id, and the hint animation gets a flag that is
            // true when no hints remain.
            HogItem hintItem = battleView.gameState.nextHintItem();
            if (hintItem != null) {
                battleView.zoomTo(0.0F, 0.0F, 1.0F);
                PolygonActor itemActor = (PolygonActor) battleView.itemGroup.b(hintItem.id);
                HogPanel panel = battleView.overlay;
                long hintsLeft = HintReminder.remainingHints();
                panel.hintHolder.pointAt(itemActor, hintsLeft, true);
                panel.animateHints(hintsLeft == 0L, 0.0F);
                battleView.hogMask.centerOnActor(itemActor);
            }
        } else if (notice.a("EVENT_ITEM_FOUND")) {
            // After the scene view collects the item, the reminder is rescheduled so it counts
            // from the latest find, and the score is refreshed.
            battleView.collectItem(notice.c(0), (HogItem) notice.a(1));

            timerApi.scheduleReminder(10000);
            hogHud.updateScore();
        } else if (notice.a("EVENT_PAUSE_TOGGLED")) {
            // Pausing disables touch on the scene view, hides its labels and the hint holder,
            // stops the combo bar, pauses the collected particle and cancels the reminder;
            // unpausing reverses each step and reschedules the reminder.
            boolean paused = notice.g(0);
            battleView.a(paused ? Touchable.disabled : Touchable.enabled);

            com.badlogic.gdx.scenes.scene2d.m.a(!paused, battleView.valueLabel, battleView.multiplierLabel);
            HogPanel panel = battleView.overlay;
            panel.comboBar.stopped = paused;
            panel.animateShow(!paused);
            com.badlogic.gdx.scenes.scene2d.m.a(!paused, panel.hintHolder);

            boolean webGl = GdxPlatform.isWebGL();
            // The paused text shows only on WebGL, during an active hunt, while paused and with no
            // popup open.
            panel.hud.b("paused_text").b(panel.hogModel.hogActive && paused && webGl
                    && AppCore.getService(ScreenManager.class).getPopups().size == 0);

            long cdSeconds = ((SecondsLabel) panel.hud.b("cd_counter")).getRemainingTime();
            // The countdown component shows only on WebGL, during an active hunt, while not paused
            // and with more than zero seconds left.
            panel.hud.b("cd_component").b(panel.hogModel.hogActive && !paused && webGl && cdSeconds > 0L);

            ParticleActor collectedParticle = (ParticleActor) panel.hud.b("ui_collected_particle");
            collectedParticle.paused = paused;

            battleView.zoomTo(0.0F, 0.0F, 1.0F);
            overlay.b(progressApi.hogActive && paused);

            if (paused) {
                timerApi.cancelReminder();
            } else {
                timerApi.scheduleReminder(10000);
            }
        } else if (notice.a("EVENT_CALM_DOWN")) {
            // Locks or unlocks the scene view from the notice's first boolean argument.
            battleView.setLocked(notice.g(0));
        } else if (notice.a("EVENT_REMIND_HINT")) {
            hogHud.hintHolder.show();
        } else if (notice.a("EVENT_HINT_REMINDER_CANCELED")) {
            hogHud.hintHolder.hide();
        } else if (notice.a("EVENT_OFFER_BOOSTER")) {
            AppCore.getService(PopupManager.class).showPopup(ExtraSecPopup.class);
        } else if (notice.a("EVENT_TWITCH_ITEM")) {
            // A null item is ignored. Otherwise the tooltip targets the item's actor, and its pop
            // animation gets one task that hides the item's shadow and one that shows it again.
            HogItem item = (HogItem) notice.b(0);
            if (item != null) {
                com.badlogic.gdx.scenes.scene2d.b itemActor = battleView.itemGroup.b(item.id);
                battleView.tooltip.setTargetActor(itemActor);
                battleView.tooltip.playPopAnimation(new BattleView.HideItemShadowTask(battleView, itemActor), new BattleView.ShowItemShadowTask(battleView, itemActor));
            }
        }
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        battleView.k_2.a(overlay, hogHud);
        // Panel state is cleared before the reminder starts and the start popup appears.
        hogHud.clearState();

        ItemHuntController huntApi = AppCore.getService(ItemHuntController.class);
        timerApi.scheduleReminder(10000);

        boolean wasActive = getHuntApi().hogActive;
        // The hunt is paused before HogStartPopup is shown with battleView as its data.
        getHuntApi().setPaused(true);
        AppCore.getService(PopupManager.class).showPopup(HogStartPopup.class, battleView);

        // Adds the current chapter's type actor into the overlay, filling it, before the blur is
        // applied.
        ActorBuilders.ofIn(overlay, AppCore.getService(ChapterApi2.class).findType(huntApi.chapterStage.chapterId))
                .fillParent().build();
        overlay.applyBlur(new com.bitfire.postprocessing.a.a.a_2("gsb", 2, 0f, 0f, 0f, 1f, 0f));

        // The screen's data (its "context_id" param) must be a HogContext, or the cast throws ClassCastException.
        AppCore.getService(BoosterApi.class).lastActivityKey = ((HogContext) getKey()).contextId;
    }

    /**
     * Looks the controller up from AppCore on every call instead of using the progressApi field.
     */
    private static ItemHuntController getHuntApi() {
        return AppCore.getService(ItemHuntController.class);
    }

    @Override
    public final void onShow() {
        // Pausing happens before the superclass runs, and only while a hunt is active; onHide
        // mirrors this by resuming.
        if (getHuntApi().hogActive) {
            getHuntApi().setPaused(true);
        }
        super.onShow();
    }

    @Override
    public final void onHide() {
        if (getHuntApi().hogActive) {
            getHuntApi().setPaused(false);
        }
        super.onHide();
    }
}
