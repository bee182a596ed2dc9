package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.gen.overlay.ActivityComponent;
import com.telrilin.projectx.gen.overlay.ChapterScreen;
import com.telrilin.projectx.gen.overlay.MissionItemView;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.screen.popup.GatePopup;
import com.telrilin.projectx.screen.popup.SpecialBundlePopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mission board of the loaded chapter ("base.screen.main" under the resource bar): one
 * MissionItemView per open mission and one ActivityComponent per grind activity. A mission tap pays
 * its price, shown as stars, energy or cash flying from the bar to the mission's price icon, and
 * starts it (MissionTapHandler, MissionStartTask); an activity tap starts the activity or its open
 * story mission (ActivityTapHandler, ActivityStartTask). Touch on the board is off from a tap until the
 * start. A gate mission to a next chapter goes to its popup (MissionStartTask). The lists follow the chapter's
 * notices.
 */
public class MissionScreen extends SpecialOfferScreen {
    /** Gap between two stacked items, before scaling. */
    static final float ITEM_SPACING = 10f;

    final ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
    public final ParticleGroup contentGroup;
    final ArrayList<MissionItemView> missionItems = new ArrayList<MissionItemView>();
    final ArrayList<ActivityComponent> activityItems = new ArrayList<ActivityComponent>();
    final Callbacks.Consumer missionHandler = new MissionTapHandler(this);
    final Callbacks.Consumer activityHandler = new ActivityTapHandler(this);
    private final Callbacks.Supplier<MissionItemView> missionLoader;
    private final Callbacks.Supplier<ActivityComponent> activityLoader;

    public MissionScreen() {
        contentGroup = loadCurrentScene("base.screen.main");
        buildPanel();
        PopupManager popups = AppCore.getService(PopupManager.class);
        missionLoader = popups.loadResource("base.screen.main", "mission");
        activityLoader = popups.loadResource("base.screen.main", "activity");
        subscribeTo(ChapterApi2.class);
    }

    /** Ends the activity still marked as in progress, before a mission is paid for. */
    public static void finishActivity() {
        if (AppCore.getService(ChapterApi2.class).contextId != null) AbstractChapterScreen.finishActivity();
    }

    @Override
    public void onNotice(cm.common.gdx.notice.Notice notice) {
        super.onNotice(notice);
        // The lists follow the chapter: a finished mission leaves, the missions it issues come.
        if (notice.is("finish_mission", "chapter_loaded")) {
            refreshMissions();
        }
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        contentGroup.setTouchable(Touchable.childrenOnly);
        refreshMissions();
        // a running special offer whose popup is due (SpecialOfferApi.showPopup) shows it on the board
        SpecialOfferApi offers = AppCore.getService(SpecialOfferApi.class);
        if (offers.showPopup && offers.currentOffer != null) {
            AppCore.getService(PopupManager.class).showPopup(SpecialBundlePopup.class, offers.currentOffer);
        }
    }

    /** Rebuilds both lists from the chapter's open missions and grind activities. */
    final void refreshMissions() {
        com.badlogic.gdx.scenes.scene2d.m.c(missionItems);
        com.badlogic.gdx.scenes.scene2d.m.c(activityItems);
        missionItems.clear();
        activityItems.clear();
        List<Mission> missions = chapterApi.getOpenMissions();
        for (int i = 0, n = missions.size(); i < n; i++) {
            MissionItemView view = missionLoader.get();
            view.accept(missions.get(i));
            view.onTap = missionHandler;
            missionItems.add(view);
        }
        List<HogContext> activities = chapterApi.getGrindHogs();
        for (int i = 0, n = activities.size(); i < n; i++) {
            ActivityComponent view = activityLoader.get();
            view.accept(activities.get(i));
            view.onTap = activityHandler;
            activityItems.add(view);
        }
        stack("missions", missionItems);
        stack("activities", activityItems);
    }

    /** Puts the items into the named holder of the scene, top down. */
    private void stack(String holderName, List<? extends b> items) {
        Group holder = contentGroup.findActor(holderName);
        Group target = holder != null ? holder : contentGroup;
        float y = target.u_2;
        for (int i = 0, n = items.size(); i < n; i++) {
            b item = items.get(i);
            y -= item.u_2;
            item.a(0f, y);
            target.a(item);
            y -= com.badlogic.gdx.scenes.scene2d.m.d(ITEM_SPACING);
        }
    }

    final void payWithMissionStars(int cost, Runnable afterPayment, b icon) {
        flyResource("star_res", "anim_star", afterPayment, icon);
    }

    final void payWithEnergy(int cost, Runnable afterPayment, b icon) {
        flyResource("energy_res", "anim_energy", afterPayment, icon);
    }

    final void payWithCash(int cost, Runnable afterPayment, b icon) {
        flyResource("cash_res", "anim_cash", afterPayment, icon);
    }

    /**
     * The bar's particle flies from the resource to the price icon, and the payment goes on when it
     * lands. Without an icon or bar actor the payment goes on at once.
     */
    private void flyResource(String resourceName, String particleName, Runnable afterPayment, b icon) {
        b from = marketPanel == null ? null : marketPanel.root.findActor(resourceName);
        ParticleActor particle = marketPanel == null ? null : (ParticleActor) marketPanel.root.findActor(particleName);
        if (from == null || particle == null || icon == null) {
            afterPayment.run();
        } else {
            marketPanel.flyToWithAnimation(from, icon, particle, afterPayment);
        }
    }

    /** For the tap handlers. */
    final void runAfter(Runnable action, float delay) {
        runActionAfter(action, delay);
    }

    /**
     * Handles an activity tap: touch on the board goes off and, after a short pause that lets the tap
     * show, ActivityStartTask starts the activity or its story mission.
     */
    static final class ActivityTapHandler implements Callbacks.Consumer {
        static final float START_DELAY = 0.2f;
        final MissionScreen screen;

        ActivityTapHandler(MissionScreen screen) {
            this.screen = screen;
        }

        @Override
        public final void accept(Object context) {
            HogContext hogContext = (HogContext) context;
            if (hogContext != null) {
                screen.contentGroup.setTouchable(Touchable.disabled);
                MissionScreen.finishActivity();
                screen.runAfter(new ActivityStartTask(this, hogContext), START_DELAY);
            }
        }
    }

    /**
     * Open mission or activity.
     */
    static final class ActivityStartTask implements Runnable {
        final ActivityTapHandler tapHandler;
        final HogContext hogContext;

        ActivityStartTask(final ActivityTapHandler tapHandler, final HogContext hogContext) {
            this.tapHandler = tapHandler;
            this.hogContext = hogContext;
        }

        @Override
        public final void run() {
            // Touch on the content group is turned back on before a mission or activity starts.
            tapHandler.screen.contentGroup.setTouchable(Touchable.enabled);
            ChapterApi2 chapterApi = tapHandler.screen.chapterApi;
            // check if we can start mission instead of activity
            List<Mission> missions = chapterApi.getOpenMissions();
            // If the context has a story counterpart among the open missions, the first matching
            // mission starts instead of the activity. Without a counterpart or a match, the activity
            // starts.
            String storyCounterpart = chapterApi.findStoryHogContextId(hogContext.contextId);
            if (storyCounterpart != null) {
                for (int i = 0, size1 = missions.size(); i < size1; i++) {
                    Mission mission = missions.get(i);
                    if (mission.contextId.equals(storyCounterpart)) {
                        chapterApi.startMission(mission);
                        return;
                    }
                }
            }
            chapterApi.startActivity(hogContext.contextId);
        }
    }

    /**
     * Handles a mission tap: it either buys the gate or pays for the mission and then runs
     * MissionStartTask.
     */
    static final class MissionTapHandler implements Callbacks.Consumer {
        final MissionScreen screen;

        MissionTapHandler(MissionScreen screen) {
            this.screen = screen;
        }

        @Override
        public final void accept(final Object tapped) {
            Mission mission = (Mission) tapped;
            // A null mission is ignored.
            if (mission != null) {
                // An openable gate is bought with the configured product id, with no resource check.
                if (screen.chapterApi.isGateOpenable(mission)) {
                    // open gate
                    AppCore.getService(PaymentApi.class).buy(AppCore.getService(ConfigApi.class).getGateProductId());
                } else {
                    Map<Resource2, Long> missionCost = screen.chapterApi.getMissionCost(mission);
                    // Both the mission cost and the skip cost must be affordable before anything is
                    // charged or touch is disabled.
                    if (PlayerResources2.hasEnoughResources(missionCost) && PlayerResources2.hasEnoughResources(mission.skipCost)) {
                        MissionScreen.finishActivity();
                        // Touch stays off from here until afterPayment or another handler turns it
                        // back on.
                        screen.contentGroup.setTouchable(Touchable.disabled);
                        Runnable afterPayment = new MissionStartTask(this, mission);
                        MissionItemView missionItem = LangHelper.findByKey(mission, screen.missionItems);
                        try {
                            int energyCost = (int) CommonUtils.longOrDefault(missionCost.get(PlayerResources.ENERGY_KEY), 0);
                            int chapterStarCost = (int) CommonUtils.longOrDefault(missionCost.get(PlayerResources2.createKey(screen.chapterApi.getChapterId())), 0);

                            // Cash comes from skipCost, not missionCost, and stays 0 when skipCost is
                            // empty.
                            int cashCost = 0;
                            if (!ArrayOps.isMapEmpty(mission.skipCost)) {
                                cashCost = (int) CommonUtils.longOrDefault(mission.skipCost.get(PlayerResources.CASH_KEY), 0);
                            }
                            // to pay
                            if (chapterStarCost > 0) {
                                screen.payWithMissionStars(chapterStarCost, afterPayment, missionItem.findIcon("ui_price_icon_star"));
                            } else if (energyCost > 0) {
                                screen.payWithEnergy(energyCost, afterPayment, missionItem.findIcon("ui_price_icon_energy"));
                            } else if (cashCost > 0) {
                                screen.payWithCash(cashCost, afterPayment, missionItem.findIcon("ui_price_icon_timer"));
                            } else {
                                CommonUtils.runIfPresent(afterPayment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once a mission's price has been shown paid: touch on the board comes back and the mission
     * starts (ChapterApi2.startMission spends the cost). A gate mission to a next chapter opens its popup
     * instead, whose next case, once the gate is open, starts the mission (the case row); on the last
     * chapter it starts at once (the coming-soon popup).
     */
    static final class MissionStartTask implements Runnable {
        final MissionTapHandler tapHandler;
        final Mission mission;

        MissionStartTask(MissionTapHandler tapHandler, Mission mission) {
            this.tapHandler = tapHandler;
            this.mission = mission;
        }

        @Override
        public final void run() {
            tapHandler.screen.contentGroup.setTouchable(Touchable.childrenOnly);
            final ChapterApi2 chapterApi = tapHandler.screen.chapterApi;
            if (ChapterApi2.isGateMission(mission) && chapterApi.getNextChapterId() != null) {
                PopupManager popups = AppCore.getService(PopupManager.class);
                popups.showPopupForItem(mission, chapterApi.chapter.data.gate);
                ((ChapterScreen) popups.findPopup(GatePopup.class).content.b("next_case")).onPlay = new Callbacks.Consumer<ChapterHandler>() {
                    @Override
                    public void accept(ChapterHandler handler) {
                        chapterApi.startMission(mission);
                    }
                };
            } else {
                chapterApi.startMission(mission);
            }
        }
    }
}
