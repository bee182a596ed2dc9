package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.gen.overlay.ActivityComponent;
import com.telrilin.projectx.gen.overlay.MissionItemView;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.popup.SpecialBundlePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * The mission board of the loaded chapter ("base.screen.main" under the resource bar): one
 * MissionItemView per open mission and one ActivityComponent per grind activity. A mission tap pays
 * its price, shown as stars, energy or cash flying from the bar to the mission's price icon, and
 * starts it (MissionScreen$6, MissionScreen$6$1); an activity tap starts the activity or its open
 * story mission (MissionScreen$5, MissionScreen$5$1). Touch on the board is off from a tap until the
 * start. A gate mission to a next chapter goes to its popup (MissionScreen$6$1). The lists follow the chapter's
 * notices.
 */
public class MissionScreen extends SpecialOfferScreen {
    /** Gap between two stacked items, before scaling. */
    static final float ITEM_SPACING = 10f;

    final ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
    public final ParticleGroup contentGroup;
    final ArrayList<MissionItemView> missionItems = new ArrayList<MissionItemView>();
    final ArrayList<ActivityComponent> activityItems = new ArrayList<ActivityComponent>();
    final Callbacks.Consumer missionHandler = new MissionScreen$6(this);
    final Callbacks.Consumer activityHandler = new MissionScreen$5(this);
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

    /** For the tap handlers, which stand outside the screen's class. */
    final void runAfter(Runnable action, float delay) {
        runActionAfter(action, delay);
    }
}
