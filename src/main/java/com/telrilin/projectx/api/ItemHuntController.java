package com.telrilin.projectx.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Renderable;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.scene.hiddenobject.loader.HiddenObjectLoader;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogDifficultyAdjustmentConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogRewardsConfig;

/**
 * State and flow of one item hunt: set up from the HogContext that HogScreen hands on, run by HogStartPopup (EVENT_HOG_START), fed by taps through findType, timed per frame,
 * and ended with EVENT_HOG_FINISED when the items run out or the time limit passes (after one
 * offer of extra seconds).
 */
public class ItemHuntController extends NoticeHandler implements Consumer<HogContext>, Renderable {
    /** Slots on the HUD: HogPanel holds four of each kind. */
    static final int SLOTS = 4;
    /** Idle time before a twitch points at an item, in ms. */
    static final int TWITCH_DELAY = 5000;
    /** Remaining time below which the timer turns critical, in ms. */
    static final int CRITICAL_TIME = 10000;

    public HogContext questInfo;
    public ChallengeConfiguration levelInfo;
    public ThogDifficultyAdjustmentConfig difficultyInfo;
    public ThogConfig config;
    public ThogRewardsConfig chapterProgressConfig;
    public ChapterDataConfig chapterStage;

    /** Every item of the scene; the hunt's items are dealt from it. */
    public a_2<HogItem> allItems = new a_2<HogItem>();
    /** Items waiting for a free slot. */
    public a_2<HogItem> pendingItems = new a_2<HogItem>();
    /** Items shown in the slots; a found item's slot takes the next pending item or null. */
    public HogItem[] itemSlots = new HogItem[0];
    public int totalItems;

    public int score;
    public int streakCount;
    public int comboLevel = 1;
    public int streakLevel;
    public int nextStreakLevel;
    public int multiplier = 1;
    public float rewardMultiplier = 1f;
    public float bonusMultiplier = 1f;
    public float timeScale = 1f;
    public int stars;
    /** Play time in ms; ExtraSecPopup gives time back by lowering it. */
    public int elapsedTime;

    public boolean hogActive;
    public boolean paused;
    public boolean finished;

    private boolean twitchActive;
    private float idleTime;
    private float comboTime;
    private boolean timeCritical;
    private boolean boosterOffered;
    private HogItem hintedItem;
    /** Unfinished runs in a row per context, for getDifficultyCorrection. */
    private final HashMap<String, Integer> fails = new HashMap<String, Integer>();
    private final Random random = new Random();

    /** HogScreen hands its HogContext on here when it registers; null (a reset) is ignored. */
    @Override
    public void accept(HogContext context) {
        if (context != null) start(context);
    }

    /**
     * Resets the run for the context. The challenge played is the one after the stars already
     * earned, the last one once all are earned.
     */
    public final void start(HogContext context) {
        questInfo = context;
        difficultyInfo = context.difficultyAdjustmentConfig;
        config = AppCore.getService(ConfigApi.class).chapterLoader.session.hog;
        chapterProgressConfig = config == null ? null : config.rewardsConfig;
        ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
        chapterStage = null;
        for (ChapterDataConfig chapter : AppCore.getService(ConfigApi.class).getChapters()) {
            if (chapter.chapterId.equals(chapterApi.chapter.data.id)) chapterStage = chapter;
        }
        stars = starsFor(chapterApi.getGrindContextId(context.contextId));
        int count = context.challengesConfigurations.size();
        levelInfo = context.challengesConfigurations.get(Math.min(stars, count - 1));

        score = streakCount = elapsedTime = 0;
        comboLevel = multiplier = 1;
        streakLevel = nextStreakLevel = 0;
        rewardMultiplier = bonusMultiplier = timeScale = 1f;
        hogActive = finished = timeCritical = twitchActive = boosterOffered = false;
        paused = true;
        hintedItem = null;
        idleTime = comboTime = 0;

        // The scene's items are its "object" layer images; a chapter without the activity keeps
        // the items set before.
        HogActivity activity = chapterApi.chapter.data.hogs == null ? null : chapterApi.findHogActivity(context.activityId);
        if (activity != null) SceneLoader.loadScene(activity.resourceId, new HiddenObjectLoader(allItems));
        // The level's items are drawn at random from the scene's items that its phase and image
        // mode do not disable.
        pendingItems.d();
        for (HogItem item : allItems) {
            if ((item.hogTypes == null || !Arrays.asList(item.hogTypes).contains(levelInfo.sceneMode))
                    && (item.imageTypes == null || !Arrays.asList(item.imageTypes).contains(levelInfo.objectsMode))) {
                pendingItems.add(item);
            }
        }
        totalItems = Math.min(levelInfo.collectingObjects, pendingItems.b);
        while (pendingItems.b > totalItems) pendingItems.b(random.nextInt(pendingItems.b));
        itemSlots = new HogItem[Math.min(SLOTS, totalItems)];
        for (int i = 0; i < itemSlots.length; i++) itemSlots[i] = pendingItems.b(0);
    }

    /** Stars earned so far on the activity (the grind counterpart id). */
    public static int starsFor(String activityId) {
        return Resource.ACTIVITY_STAR.get(activityId);
    }

    /** Items still to find: those in the slots and those pending. */
    public final int getTotalItems() {
        int count = pendingItems.b;
        for (HogItem item : itemSlots) if (item != null) count++;
        return count;
    }

    public final boolean isComplete() {
        return finished || getTotalItems() == 0;
    }

    /** Whether a hint points at an item that is still to find. */
    public final boolean hasCurrentItem() {
        return hintedItem != null && Arrays.asList(itemSlots).contains(hintedItem);
    }

    /** The item a new hint points at: the first one in the slots. */
    public final HogItem nextHintItem() {
        hintedItem = null;
        for (HogItem item : itemSlots) if (item != null) return hintedItem = item;
        return null;
    }

    /**
     * A tap on the item with this id (or name): collects it when a slot holds it and returns the
     * slot's index. A tap on nothing, or on an item no slot holds, breaks the streak and returns -1.
     */
    public final int findType(String id) {
        if (!hogActive || paused) return -1;
        idleTime = 0;
        for (int i = 0; i < itemSlots.length; i++) {
            HogItem item = itemSlots[i];
            if (item != null && id != null && (id.equals(item.id) || id.equals(item.name))) {
                collect(i, item);
                return i;
            }
        }
        streakCount = 0;
        comboLevel = nextStreakLevel = Math.max(streakLevel, 1);
        return -1;
    }

    private void collect(int slot, HogItem item) {
        multiplier = (int) Math.ceil(rewardMultiplier);
        comboLevel = Math.max(Math.max(nextStreakLevel, comboLevel), 1);
        score += getScore(multiplier);
        streakCount++;
        nextStreakLevel = comboLevel + 1;
        comboTime = 0;
        itemSlots[slot] = pendingItems.b > 0 ? pendingItems.b(0) : null;
        // HogScreen hands the slot on to BattleView.collectItem, which flies the item to that slot.
        fireNotice("EVENT_ITEM_FOUND", Integer.valueOf(slot), item);
        if (getTotalItems() == 0) finish();
    }

    /** Points for a find at the current combo level, times the multiplier and the bonus multiplier. */
    public final int getScore(int multiplier) {
        Long points = config == null ? null : config.scoringConfig.comboPoints.get(Integer.valueOf(comboLevel));
        return (int) Math.ceil((points == null ? 0L : points.longValue()) * multiplier * bonusMultiplier);
    }

    /** Time in ms that the combo level holds before it drops; 0 when the level has none. */
    public final long getRequiredAmount(int level) {
        Long time = config == null ? null : config.scoringConfig.comboTime.get(Integer.valueOf(level));
        return time == null ? 0L : time.longValue();
    }

    /** Play time in whole seconds. */
    public final long getElapsedTime() {
        return elapsedTime / 1000;
    }

    /** Unfinished runs of this context in a row beyond the allowed fails count; 0 without a config. */
    public final int getDifficultyCorrection() {
        if (difficultyInfo == null || questInfo == null) return 0;
        Integer count = fails.get(questInfo.contextId);
        return count == null ? 0 : Math.max(0, count.intValue() - difficultyInfo.failsCount + 1);
    }

    /** The flashlight grows with the difficulty correction. */
    public final int getMaskLevel() {
        return getDifficultyCorrection();
    }

    /** Energy given back for a won run: the energy the context cost. */
    public final long energyRewardFor(HogContext context) {
        long energy = 0;
        if (context.cost != null) for (Long value : context.cost.values()) energy += value.longValue();
        return energy;
    }

    public final void setTwitchActive(boolean active) {
        twitchActive = active;
        idleTime = 0;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
        fireNotice("EVENT_PAUSE_TOGGLED", Boolean.valueOf(paused));
    }

    @Override
    public void render(float delta) {
        if (!hogActive || paused) return;
        float ms = delta * 1000f * timeScale;
        elapsedTime += (int) ms;
        fireNotice("EVENT_TIME_UPDATE", Integer.valueOf(elapsedTime));

        comboTime += ms;
        long hold = getRequiredAmount(comboLevel);
        if (hold > 0 && comboTime > hold && comboLevel > Math.max(streakLevel, 1)) {
            comboLevel--;
            nextStreakLevel = comboLevel;
            comboTime = 0;
        }
        if (twitchActive && (idleTime += delta * 1000f) > TWITCH_DELAY) {
            idleTime = 0;
            for (HogItem item : itemSlots) if (item != null) { fireNotice("EVENT_TWITCH_ITEM", item); break; }
        }
        WinConditions win = levelInfo.winConditions;
        if (win.timeLimit > 0) {
            if (!timeCritical && win.timeLimit - elapsedTime < CRITICAL_TIME) {
                timeCritical = true;
                fireNotice("EVENT_TIME_CRITICAL");
            }
            if (elapsedTime >= win.timeLimit) {
                // The first time out pauses and offers extra seconds (ExtraSecPopup, which unpauses
                // when it closes); the next one ends the run.
                if (boosterOffered) {
                    finish();
                } else {
                    boosterOffered = true;
                    setPaused(true);
                    fireNotice("EVENT_OFFER_BOOSTER");
                }
            }
        }
    }

    /** Ends the run, and the gameplay that HogStartPopup made the platform busy with; listeners get the index of the challenge played. */
    final void finish() {
        hogActive = false;
        AppCore.getService(PlatformApi.class).setGameplayActive(false);
        finished = true;
        // With every item found the slots are gone, which HogRewardController's time check reads.
        if (getTotalItems() == 0) itemSlots = new HogItem[0];
        Integer count = fails.get(questInfo.contextId);
        fails.put(questInfo.contextId, getTotalItems() > 0 ? Integer.valueOf(count == null ? 1 : count.intValue() + 1) : Integer.valueOf(0));
        fireNotice("EVENT_HOG_FINISED", Integer.valueOf(questInfo.challengesConfigurations.indexOf(levelInfo)));
    }
}
