/*
 * Tracks the player's progress through the loaded chapter: issued and completed missions, their
 * timers, costs and rewards, and the activity screen each mission opens. loadChapter downloads a
 * chapter config, makes it current, issues the root mission on the first visit and re-arms timers
 * from the deadlines stored in ChapterProgress. startMission spends a mission's cost and either
 * completes placeholder-style missions at once or opens an activity; finishActivity and timer
 * tasks then call completeMission, which records the completion, applies rewards that may issue
 * further missions, and fires notices. Gate missions take their deadline from server time through
 * GateStartListener, which shares scheduledTasks and progress with this class.
 */
package com.telrilin.projectx.api.chapter;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.app.SetupDoneListener;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.serial.BaseStorage;
import cm.common.util.Callbacks;
import cm.common.util.array.PairMatcher;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;
import cm.common.util.reflect.ReflectUtil;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Timer;
import com.telrilin.projectx.alignment.Ideology;
import com.telrilin.projectx.alignment.WorldView;
import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.HogRewardController;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.api.config.ConfigManager;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.api.config.ProgressTracker;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.StartGateAction;
import com.telrilin.projectx.gen.ProtocolFieldExtractor;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.AutopsyContext;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;
import com.telrilin.projectx.protocol.activity.CaseReportContext;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.protocol.activity.ConnectionWiresContext;
import com.telrilin.projectx.protocol.activity.CutsceneContext;
import com.telrilin.projectx.protocol.activity.DecodingContext;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.protocol.activity.FingerprintsContext;
import com.telrilin.projectx.protocol.activity.Gate;
import com.telrilin.projectx.protocol.activity.GateItem;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HackingContext;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HogMode;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.activity.InterrogationContext;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleContext;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.protocol.activity.OpenScreenActivity;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;
import com.telrilin.projectx.protocol.activity.RadioInterceptionContext;
import com.telrilin.projectx.protocol.activity.RestoreImageActivity;
import com.telrilin.projectx.protocol.activity.RestoreImageContext;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.SearchAreaActivity;
import com.telrilin.projectx.protocol.activity.SearchAreaContext;
import com.telrilin.projectx.protocol.activity.ShootingContext;
import com.telrilin.projectx.protocol.activity.StoryDecisionContext;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import com.telrilin.projectx.protocol.activity.TriangulationActivity;
import com.telrilin.projectx.protocol.activity.TriangulationContext;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.shared.SharedContext;
import com.telrilin.projectx.screen.impl.CaseSelectionScreen;
import com.telrilin.projectx.screen.impl.CustomizationTutorialScreen;
import com.telrilin.projectx.screen.impl.CutsceneScreen;
import com.telrilin.projectx.screen.impl.DialogScreen;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.impl.HopaScreen;
import com.telrilin.projectx.screen.impl.InterrogationScreen;
import com.telrilin.projectx.screen.impl.MissionResultScreen;
import com.telrilin.projectx.screen.impl.ResourceMarkerScreen;
import com.telrilin.projectx.screen.impl.minigame.MiniGameScreen;
import com.telrilin.projectx.screen.impl.minigame.BasementCutsceneScreen;
import com.telrilin.projectx.screen.impl.minigame.ChemicalAnalysisScreen;
import com.telrilin.projectx.screen.impl.minigame.ConnectionWiresScreen;
import com.telrilin.projectx.screen.impl.minigame.DecodingMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.FindingCluesScreen;
import com.telrilin.projectx.screen.impl.minigame.FingerprintsMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.HackingMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.JigsawPuzzleScreen;
import com.telrilin.projectx.screen.impl.minigame.LockpickingGameScreen;
import com.telrilin.projectx.screen.impl.minigame.RadioInterceptionScreen;
import com.telrilin.projectx.screen.impl.minigame.RestoreImageScreen;
import com.telrilin.projectx.screen.impl.minigame.SearchAreaScreen;
import com.telrilin.projectx.screen.impl.minigame.TriangulationScreen;
import com.telrilin.projectx.screen.popup.ComingSoonPopup;

import org.apache.thrift.TBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Chapter progress: missions, activities, gates and their timers.
 */
public class ChapterApi2 extends NoticeHandler implements SetupDoneListener, Setup {
    public static final PairMatcher<Object, com.badlogic.gdx.utils.reflect.c> FIELD_VALUE_MATCHER = new PairMatcher<Object, com.badlogic.gdx.utils.reflect.c>() {
        @Override
        public final boolean test(Object first, com.badlogic.gdx.utils.reflect.c second) {
            Object fieldValue = ReflectUtil.getFieldValue(second, first);
            return false;
        }
    };
    /**
     * Config of the loaded chapter, null until the first loadChapter callback that receives a
     * non-null entry, and replaced on each later load. Most lookups below read chapter.data
     * without a null check, so they need a chapter to be loaded; getChapterId and getMission are
     * among the few that handle the null case.
     */
    public ConfigEntry chapter;

    /**
     * Resolved in setup(); refreshGateMission uses it to enqueue and send the START_GATE
     * validation action when a gate mission has no stored start value yet.
     */
    public SyncApi syncApi;
    /**
     * Context id of the activity whose screen is open. openActivity sets it only after the
     * activity's cost was paid, and finishActivity clears it before reporting, working on a saved
     * copy.
     */
    public String contextId;

    /**
     * Mission started through startMission and not yet finished; while it is non-null startMission
     * refuses to start another one. completeMission clears it only when handed this same instance,
     * and the gate-placeholder branch of startMission clears it directly without completing
     * anything.
     */
    public Mission currentMission;

    /**
     * Pending mission and gate timeout tasks, held so cancelScheduledTasks can stop them when
     * another chapter loads. Each task removes itself from the array when it runs; the array is
     * unordered with an initial capacity of four.
     */
    Array<Timer.Task> scheduledTasks = new Array<>(false, 4);

    /**
     * Per-chapter state keyed by chapter id: issued and completed mission ids, mission deadlines,
     * gate timers and timestamps, records and counters. Methods here follow their changes with
     * getStorage(chapterId).save() where the change must outlive the session, for example in
     * addAvailableMission, completeMission and putRecord.
     */
    public ChapterProgress progress = new ChapterProgress();
    /**
     * Wall-clock millis at which the current activity screen was opened; finishActivity subtracts
     * it from the current time to report how long the activity took.
     */
    private long activityStartTime;
    /**
     * Gate mission whose timer is currently tracked.
     */
    private Mission gateMission;
    /**
     * Cached selection of challenge HOG contexts, built by refreshGrindHogs and ordered by how
     * deep in the mission graph each one is first rewarded. Rebuilt on every chapter load, cleared
     * by completeMission in chapters with more than six challenge HOGs, and rebuilt lazily by
     * getGrindHogs when empty.
     */
    private ArrayList<HogContext> grindHogs = new ArrayList<>();

    /**
     * Both services are looked up once, when the instance is constructed, through AppCore's
     * service registry.
     */
    public ConfigApi configApi = AppCore.getService(ConfigApi.class);
    InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);

    /**
     * Asset path of the preview for the given id.
     */
    public final String getPreviewPath(String contextId) {
        // Builds '<chapterId>-previews>' plus the id; the part before '>' and the part after it
        // are the two pieces validateChapter passes to getAtlasRegion for such paths. With no
        // chapter loaded getChapterId is empty, so the prefix becomes just '-previews>'.
        return TextBuilder.getInstance().concat(getChapterId(), "-previews>", contextId);
    }

    /**
     * Same path as getItemPath with '.popup' appended, or null when the id is empty. Example:
     * loaded chapter 'c1' and id 'key' give 'c1-items>key.popup'.
     */
    public final String getItemPopupPath(String contextId) {
        return StringUtils.isEmpty((CharSequence) contextId) ? null
                : TextBuilder.getInstance().concat(getChapterId(), "-items>", contextId, ".popup");
    }

    /**
     * Returns '<chapterId>-items>' plus the id, or null when the id is empty. validateChapter
     * splits this result at '>' to look up dialog keyword images, so the separator must stay in
     * the format.
     */
    public final String getItemPath(String contextId) {
        String result;
        if (StringUtils.isEmpty((CharSequence) contextId)) {
            result = null;
        } else {
            String chapterId = getChapterId();
            result = TextBuilder.getInstance().concat(chapterId, "-items>", contextId);
        }
        return result;
    }

    /**
     * Starts the download of a chapter through ConfigApi's chapter loader; the wrapper callback
     * does all the work once the entry arrives. A non-null entry becomes the current chapter and
     * has its progress, timers and grind HOG cache restored before chapter_loaded fires. The
     * caller's callback runs afterwards in both cases, so it also receives a null entry, in which
     * case nothing here changes. The tracker is attached as a child of the loader's progress on
     * the chapter handler before startDownload is called.
     */
    public final void loadChapter(String chapterId, final Callbacks.Consumer<ConfigEntry> callback,
                                  ProgressTracker tracker) {
        ConfigApi api = this.configApi;
        Callbacks.Consumer wrapper = new Callbacks.Consumer() {
            @Override
            public final void accept(Object arg) {
                ConfigEntry entry = (ConfigEntry) arg;
                if (entry != null) {
                    // Chapter state, timers and screens are touched below, so this callback is
                    // expected on the render thread; the check only runs when assertions are
                    // enabled.
                    assert GdxPlatform.isRenderThread();
                    // Timers of the previous chapter are stopped before the switch: their tasks
                    // call completeMission, which works against the chapter loaded at the time
                    // they fire, not the one that scheduled them.
                    cancelScheduledTasks();
                    // Captured before chapter is replaced so chapter_loaded can report the chapter
                    // the player came from; null on the first load of a session.
                    String previousChapterId = chapter == null ? null : chapter.data.id;
                    chapter = entry;

                    // Must run after chapter is assigned, because it calls findDialogActivity and
                    // getItemPath, which read this.chapter. It only prints diagnostics to stderr;
                    // its result is ignored and loading continues either way.
                    validateChapter(entry.data);

                    String loadedChapterId = entry.data.id;
                    progress.initChapter(loadedChapterId);

                    // Add start mission to available.
                    if (progress.isFirstLoad(loadedChapterId)) {
                        // Only on the first visit, so a resumed chapter keeps its saved set of
                        // issued missions. addAvailableMission also fires mission_added and starts
                        // a timer if the root mission has a TIME cost.
                        addAvailableMission(loadedChapterId, getStartMissionId());
                    }

                    // Start timers for available time missions.
                    ArrayList<String> activeMissions = progress.getAvailableMissions(loadedChapterId);
                    int count = activeMissions.size();
                    for (int i1 = 0; i1 < count; i1++) {
                        String missionId = activeMissions.get(i1);
                        // Issued missions that already have a stored deadline keep it, so
                        // reopening the app does not restart their wait. Gate missions are left
                        // out because their timers live in the gate timer map and start from
                        // server time.
                        if (!progress.getMissionTimers(loadedChapterId).containsKey(missionId)) {
                            Mission mission = getMission(missionId);
                            if (mission != null) {
                                // A missing TIME entry counts as 0, which means the mission is not
                                // timed. Example: with now = 10000 and a TIME cost of 5000 the
                                // stored deadline is 15000.
                                long timeNeeded = CommonUtils.longOrDefault(mission.cost.get(PlayerResources.TIME_KEY), 0L);
                                if (timeNeeded > 0L && !isGateMission(mission)) {
                                    progress.startMissionTimer(loadedChapterId, missionId, timeNeeded + System.currentTimeMillis());
                                }
                            }
                        }
                    }

                    // Schedule missions in progress.
                    ObjectMap<String, Long> time = progress.getMissionTimers(loadedChapterId);
                    long now = System.currentTimeMillis();
                    Iterator iterator = time.entries();
                    while (iterator.hasNext()) {
                        ObjectMap.Entry timer = (ObjectMap.Entry) iterator.next();
                        // Each stored deadline is turned back into a delay from now. Example:
                        // deadline 15000 and now 12000 schedule the task 3000 ms ahead; a deadline
                        // that passed while the app was closed gives a negative delay, which is
                        // passed to AppCore.schedule unchanged. The task completes the mission
                        // only if its timer is still stored when it fires.
                        scheduleMission(getMission((String) timer.key), ((Long) timer.value).longValue() - now);
                    }

                    // Each stored gate timer is re-armed through refreshGateMission, which chooses
                    // between the stored value and a START_GATE server round trip.
                    Iterator gates = progress.getGateTimers(loadedChapterId).keys();
                    while (gates.hasNext()) {
                        refreshGateMission((String) gates.next());
                    }

                    // Rebuilt only after missions and timers are restored, since its walk reads
                    // the new chapter's missions and the MARKER resources.
                    refreshGrindHogs();

                    // Listeners receive the new entry and the previous chapter id, which is null
                    // when no chapter was loaded before.
                    fireNotice("chapter_loaded", entry, previousChapterId);
                }
                if (callback != null) {
                    callback.accept(entry);
                }
            }
        };
        ConfigManager loader = api.chapterLoader;
        ChapterHandler handler = loader.getChapterHandler(chapterId);
        handler.progressListener = loader.progress.setChild(tracker);
        loader.startDownload(wrapper, chapterId, handler);
    }

    /**
     * Grants the initial chapter-bound resources from the session config.
     */
    private void grantChapterRewards(String chapterId) {
        ArrayList<ResourceParameters> parameters = configApi.getResourceConfigs();
        int size = parameters.size();
        for (int i1 = 0; i1 < size; i1++) {
            ResourceParameters r = parameters.get(i1);
            ResourceType type = r.type;
            // Only chapter-scoped (non-general) star and point resources with a positive initial
            // value are seeded, keyed by the chapter id. The long initial value is narrowed to int
            // by the cast.
            if (!r.general && (type == ResourceType.CHAPTER_STARS || type == ResourceType.CHAPTER_POINTS)
                    && r.initialValue > 0L) {
                PlayerResources2.toResource(type).setInitial(chapterId, (int) r.initialValue);
            }
        }
    }

    /**
     * Cancels all pending mission timers.
     */
    public final void cancelScheduledTasks() {
        // Walks from the end and only cancels; cancelling does not remove the tasks from
        // scheduledTasks.
        for (int i = scheduledTasks.size - 1; i >= 0; i--) {
            scheduledTasks.get(i).cancel();
        }
    }

    /**
     * Returns the first issued mission, in the order missions were issued, whose autostart flag is
     * set; null when none is, or when no chapter is loaded. Any exception during the scan is
     * printed and also ends in null.
     */
    public final Mission getActiveMission() {
        if (chapter == null) {
            return null;
        }
        try {
            ArrayList<String> missions = progress.getAvailableMissions(chapter.data.id);
            int size = missions.size();
            for (int i1 = 0; i1 < size; i1++) {
                Mission result = getMission(missions.get(i1));
                if (result != null && result.autostart) {
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing while another mission is current or when mission.cost cannot be paid. Otherwise
     * the cost is spent up front, start_mission fires, and the mission kind decides what follows:
     * search-area and instant missions complete at once, placeholder missions branch into gate,
     * timed, A/B test and plain cases, and every other kind opens its activity, whose end later
     * reaches finishActivity.
     */
    public final void startMission(Mission mission) {
        if (this.currentMission == null && PlayerResources2.hasEnoughResources(mission.cost)) {
            this.currentMission = mission;
            // The mission id is passed as the source of the spend.
            PlayerResources2.spendResources(mission.cost, mission.missionId);
            fireNotice("start_mission", mission);

            // Passing true means completeMission proceeds only when mission.skipCost is also
            // affordable; when it is not, nothing is completed and the mission remains in
            // currentMission.
            if (mission.kind == GateType.ACTIVITY_SEARCH_AREA) {
                completeMission(mission, true);
            } else if (mission.kind == GateType.ACTIVITY_INSTANT) {
                completeMission(mission, true);
            } else if (mission.kind == GateType.ACTIVITY_PLACEHOLDER) {
                // Gate placeholders are not completed here. currentMission is cleared so other
                // missions can start, and the player is sent to case selection, or shown the
                // coming-soon popup when the registered ChapterApi2 has no chapter after the
                // loaded one.
                if (isGateMission(mission)) {
                    currentMission = null;
                    if (AppCore.getService(ChapterApi2.class).getNextChapterId() == null) {
                        AppCore.getService(PopupManager.class).showPopup(ComingSoonPopup.class);
                    } else {
                        AppCore.getService(ScreenManager.class).showScreen(CaseSelectionScreen.class);
                    }
                } else if (isTimedMission(mission)) {
                    if (ArrayOps.isEmpty(mission.skipCost)) {
                        // No skip price: the wait can only be skipped with an inventory item
                        ConsumableItem skipItem = configApi.getTimeSkipItem();
                        // Without a skip item nothing happens here: the mission remains in
                        // currentMission, and its timer task, armed when the mission was issued,
                        // completes it unpaid when the deadline passes.
                        if (inventoryApi.getAmount(skipItem.id) > 0L) {
                            inventoryApi.consume(skipItem.id, mission.missionId);
                            completeMission(mission, true);
                        }
                    } else {
                        // A priced skip completes the mission as paid, then skip_mission reports
                        // the context id and the skip price.
                        completeMission(mission, true);
                        fireNotice("skip_mission", mission.contextId, mission.skipCost);
                    }
                } else {
                    // A/B test: when the player already holds the marker of any variant, the
                    // mission simply completes. Otherwise one variant is picked at random, stored
                    // under the AB_TEST player key and its marker set to 1, so later marker checks
                    // follow only that variant. Example: variants 'a' and 'b' with neither marker
                    // held pick one, say 'b', and MARKER 'b' becomes 1.
                    if (isAbTestMission(mission)) {
                        ArrayList<String> alternatives = new ArrayList<>();
                        // isAbTestMission has already checked that there is exactly one
                        // PLAYER_MISSION reward and that it names an existing variant mission, so
                        // rewards.get(0) and the lookup are covered.
                        for (MissionReward item : getMission(mission.rewards.get(0).rewardId).rewards) {
                            String name = item.marker;
                            Resource.MARKER.get(name);
                            if (Resource.MARKER.get(name) > 0) {
                                completeMission(mission, true);
                                return;
                            }
                            alternatives.add(name);
                        }
                        String alternativeName = ArrayOps.randomElement(alternatives);
                        AppCore.getService(PlayerApi.class).playerStore.put(PlayerApi.PlayerKey.AB_TEST, (Object) alternativeName);
                        Resource.MARKER.set(alternativeName, 1, mission.missionId);
                        completeMission(mission, true);
                        return;
                    }
                    completeMission(mission, true);
                }
            } else {
                // Every remaining kind opens its activity screen. openActivity checks and spends
                // the activity context's own cost, separately from mission.cost spent above.
                openActivity(mission.contextId, mission.kind);
            }
        }
    }

    /**
     * Recognises a two-level structure: a placeholder titled 'ABTest' whose only reward issues a
     * second 'ABTest' placeholder, whose rewards are all PLAYER_MISSION entries, each guarded by a
     * non-empty marker. Any deviation returns false, and startMission then handles the mission as
     * a plain placeholder.
     */
    private boolean isAbTestMission(Mission mission) {
        if (mission != null && mission.kind == GateType.ACTIVITY_PLACEHOLDER && mission.title.equals("ABTest")
                && mission.rewards.size() == 1 && mission.rewards.get(0).kind == ActivityPhase.PLAYER_MISSION) {
            Mission testMission = getMission(mission.rewards.get(0).rewardId);
            if (testMission != null && testMission.kind == GateType.ACTIVITY_PLACEHOLDER
                    && testMission.title.equals("ABTest")) {
                for (MissionReward item : testMission.rewards) {
                    if (item.kind != ActivityPhase.PLAYER_MISSION || StringUtils.isEmpty((CharSequence) item.marker)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** A gate mission whose gate can be bought open with the configured shop item. */
    public final boolean isGateOpenable(Mission mission) {
        return isGateMission(mission) && configApi.getGateProductId() != null;
    }

    /** Whether the chapter can be played: it is unlocked or already behind the player. */
    public final boolean isChapterAvailable(String chapterId) {
        // Example: with the first three chapters unlocked the current index is 2, so a chapter at
        // index 1 counts as available even without its own UNLOCKED_CHAPTERS entry.
        return Resource.UNLOCKED_CHAPTERS.has(chapterId) || getCurrentChapterIndex() >= configApi.getChapterIndex(chapterId);
    }

    /**
     * A mission is a gate when any of its rewards has kind PLAYER_GATE; mission.kind plays no part
     * in the test.
     */
    public static boolean isGateMission(Mission mission) {
        for (MissionReward r : mission.rewards) {
            if (r.kind == ActivityPhase.PLAYER_GATE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the activity opened by openActivity: reports its kind, context, duration and HOG or
     * HOPA figures in finish_activity, collects the stashes held under the context id, completes
     * currentMission unpaid and resets CutsceneScreen. contextId is cleared before anything else
     * runs, and the rest works on the saved copy.
     */
    public final void finishActivity() {
        long noReward = 0L;
        String savedContext = this.contextId;
        if (this.contextId != null) {
            this.contextId.equals(savedContext);
        }
        this.contextId = null;

        GateType kind = getMissionKind(savedContext);
        // Clamped at zero so a wall clock set back since activityStartTime cannot give a negative
        // duration.
        Long spent = Math.max(0L, System.currentTimeMillis() - activityStartTime);

        long remainHints;
        // Kind values 0 and 1 are the ones openActivity maps to HogScreen and HopaScreen; only
        // those report remaining hints, every other kind reports 0.
        switch (kind.value) {
            case 0:
            case 1:
                AppCore.getService(HintReminder.class);
                remainHints = HintReminder.remainingHints();
                break;
            default:
                remainHints = 0L;
                break;
        }

        // The last two arguments come from HogRewardController and are filled only for kind value
        // 0; every other kind reports 0 for both.
        fireNotice("finish_activity", kind, savedContext, spent, Long.valueOf(remainHints),
                Long.valueOf(kind.value == 0 ? AppCore.getService(HogRewardController.class).rewardData.elapsedTime : noReward),
                Integer.valueOf(kind.value == 0 ? AppCore.getService(HogRewardController.class).rewardData.streakCount : 0));

        // Collects the stashes filed under the activity's context id; completeMission afterwards
        // does the same for the mission id.
        clearActivityState(savedContext);

        // currentMission is null when the activity was opened through startActivity instead of
        // startMission; completeMission then does nothing.
        completeMission(currentMission, false);

        CutsceneScreen.reset();
    }

    /**
     * Opens an activity from its context id alone, inferring the kind from the id. Unlike
     * startMission it sets no currentMission and spends no mission cost, only the activity's own
     * cost.
     */
    public final void startActivity(String contextId) {
        openActivity(contextId, getMissionKind(contextId));
    }

    /**
     * Pays the context's own cost and, only if it is affordable, records contextId and the start
     * time, fires start_activity, collects old stashes for the context and opens the screen for
     * the kind; when the cost cannot be paid nothing happens and no notice fires. During an active
     * Happy Hour bonus a HOG's cash price is replaced by the bonus price, and the bonus is applied
     * only when that price is affordable.
     */
    private void openActivity(String contextId, GateType kind) {
        new StringBuilder("\n\nChapterApi.startActivity(contextId) ").append(contextId).append(" ")
                .append(getLocalizedText(contextId)).append(" ").append((int) (100.0F * calculateCompletionPercent()))
                .append("% issued: ").append(progress.getAvailableMissions(getChapterId())).append("\n\n");
        Map<Resource2, Long> cost = getActivityResources(contextId, kind);

        boolean isHog = kind == GateType.ACTIVITY_HOG;
        if (isHog) {
            HappyHourBonusConfig happyHour = inventoryApi.getActiveBonus(BonusType.HAPPY_HOUR);
            if (happyHour != null) {
                if (cost.containsKey(PlayerResources.CASH_KEY)) {
                    long bonusCost = happyHour.costValue;
                    cost.get(PlayerResources.CASH_KEY).longValue();
                }
                // Copied before the cash entry is replaced, because getActivityResources returns
                // the cost map held by the chapter's context object itself.
                cost = new HashMap<>(cost);
                cost.put(PlayerResources.CASH_KEY, happyHour.costValue);
                if (PlayerResources2.hasEnoughResources(cost)) {
                    inventoryApi.applyBonus(happyHour, contextId);
                }
            }
        }

        if (PlayerResources2.hasEnoughResources(cost)) {
            this.contextId = contextId;
            PlayerResources2.spendResources(cost, contextId);

            // Only HOG activities pass the social partner with start_activity; every other kind
            // passes null.
            Partner partner = isHog ? AppCore.getService(SocialApi.class).partner : null;

            activityStartTime = System.currentTimeMillis();
            fireNotice("start_activity", kind, contextId, partner);
            // Collects any stash still held under this context id before the new screen opens.
            clearActivityState(contextId);

            // show screen for current activity
            switch (kind.value) {
                case 0:
                    showScreen(HogScreen.class, (HogContext) getContext(contextId, kind));
                    break;
                case 1:
                    showScreen(HopaScreen.class, getContext(contextId, kind));
                    break;
                case 2:
                    showScreen(DialogScreen.class, getContext(contextId, kind));
                    break;
                case 3:
                    showScreen(CutsceneScreen.class, getContext(contextId, kind));
                    break;
                case 5: {
                    Class<? extends Screen> openScreen = null;
                    OpenScreenContext openContext = getContext(contextId, kind);
                    // Open-screen type value 0 maps to the customization tutorial only for
                    // activity ids ending with that suffix; value 1 always maps to the basement
                    // cutscene screen.
                    switch (openContext.type.value) {
                        case 0:
                            if (openContext.activityId.endsWith(".openscreen.castomizationscreentutorial")) {
                                openScreen = CustomizationTutorialScreen.class;
                            }
                            break;
                        case 1:
                            openScreen = BasementCutsceneScreen.class;
                            break;
                        default:
                            break;
                    }
                    showScreen(openScreen, openContext);
                    break;
                }
                case 6:
                    showScreen(InterrogationScreen.class, getContext(contextId, kind));
                    break;
                case 7:
                    throw new RuntimeException("Shooting activity not implemented!");
                case 8:
                    showScreen(ChemicalAnalysisScreen.class, getContext(contextId, kind));
                    break;
                case 9:
                    showScreen(MiniGameScreen.class, getContext(contextId, kind));
                    break;
                case 10: {
                    // The case report is saved for the loaded chapter, looked up by the context's
                    // activity id, before the result screen opens.
                    CaseReportContext context = (CaseReportContext) getContext(contextId, kind);
                    AppCore.getService(CaseReportApi.class).saveReport(getChapterId(),
                            findCaseReportActivity(context.activityId));
                    showScreen(MissionResultScreen.class, context);
                    break;
                }
                case 11:
                    showScreen(LockpickingGameScreen.class, getContext(contextId, kind));
                    break;
                case 12:
                    showScreen(RestoreImageScreen.class, getContext(contextId, kind));
                    break;
                case 13:
                    showScreen(SearchAreaScreen.class, getContext(contextId, kind));
                    break;
                case 14:
                    showScreen(JigsawPuzzleScreen.class, getContext(contextId, kind));
                    break;
                case 15:
                    showScreen(TriangulationScreen.class, getContext(contextId, kind));
                    break;
                case 16:
                    showScreen(FindingCluesScreen.class, getContext(contextId, kind));
                    break;
                case 17:
                    showScreen(ResourceMarkerScreen.class, getContext(contextId, kind));
                    break;
                case 18:
                    showScreen(HackingMinigameScreen.class, findContextObject(contextId));
                    break;
                case 19:
                    showScreen(DecodingMinigameScreen.class, findContextObject(contextId));
                    break;
                case 20:
                    showScreen(ConnectionWiresScreen.class, getContext(contextId, kind));
                    break;
                case 21:
                    showScreen(FingerprintsMinigameScreen.class, findContextObject(contextId));
                    break;
                case 22:
                    showScreen(RadioInterceptionScreen.class, findContextObject(contextId));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True when the segment after the second dot of the id names the GRIND context type.
     */
    public static boolean isGrindContext(String contextId) {
        return ContextType.GRIND == parseContextType(contextId);
    }

    private static ContextType parseContextType(String contextId) {
        // the context type is the part after the second dot
        int indexOf = contextId.indexOf('.', contextId.indexOf('.') + 1);
        // Example: for 'c1.hog.grind.x' the second dot is at index 6 and the name is substring(7,
        // 12), 'grind'. When the id has a second dot but no third, the end index is -1 and
        // substring throws StringIndexOutOfBoundsException.
        return ContextType.fromName(contextId.substring(indexOf + 1, contextId.indexOf('.', indexOf + 1)));
    }

    /**
     * Grind ids are resolved through HogContextLookup.findGrindHog, story ids by an exact
     * contextId match in storyHogsContexts; any other context type gives null.
     */
    public final HogContext findHog(String contextId) {
        ContextType contextType = parseContextType(contextId);
        HogContext result;
        switch (contextType) {
            case GRIND:
                result = HogContextLookup.findGrindHog(chapter.data, contextId);
                break;
            case STORY:
                result = null;
                for (HogContext hog : chapter.data.storyHogsContexts) {
                    if (hog.contextId.equals(contextId)) {
                        result = hog;
                        break;
                    }
                }
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Combines mission.cost with the cost of the mission's activity context. Placeholder and
     * instant missions have no context, so they return mission.cost itself. For HOG missions
     * during Happy Hour the cash entry becomes the bonus price, as in openActivity. When both maps
     * exist a new map holds their union, and a key present in both takes the activity's value
     * because it is put last. Example: a mission cost with only a TIME entry and an activity cost
     * with only a CASH entry give one map with both entries.
     */
    public final Map<Resource2, Long> getMissionCost(Mission mission) {
        Map<Resource2, Long> missionCost = mission.cost;
        GateType kind = mission.kind;
        Map<Resource2, Long> cost;
        if (kind != GateType.ACTIVITY_PLACEHOLDER && kind != GateType.ACTIVITY_INSTANT) {
            cost = getActivityResources(mission.contextId, mission.kind);
        } else {
            cost = null;
        }
        if (mission.kind == GateType.ACTIVITY_HOG) {
            HappyHourBonusConfig happyHour = inventoryApi.getActiveBonus(BonusType.HAPPY_HOUR);
            if (happyHour != null) {
                if (cost.containsKey(PlayerResources.CASH_KEY)) {
                    long bonusCost = happyHour.costValue;
                    cost.get(PlayerResources.CASH_KEY).longValue();
                }
                cost = new HashMap<>(cost);
                cost.put(PlayerResources.CASH_KEY, happyHour.costValue);
            }
        }
        if (cost == null) {
            cost = missionCost;
        } else if (missionCost != null) {
            PlayerResources2.hasNoOverlap(missionCost, cost);

            Map<Resource2, Long> merged = new HashMap<>(missionCost.size() + cost.size());
            merged.putAll(missionCost);
            merged.putAll(cost);
            cost = merged;
        }

        return cost;
    }

    /**
     * Applies the rewards of a completed mission.
     */
    private void applyMissionResources(Mission mission) {
        List<MissionReward> list = mission.rewards;
        int size = list.size();
        for (int i1 = 0; i1 < size; i1++) {
            MissionReward reward = list.get(i1);

            int kind = reward.kind.value;
            // A reward with an alignment applies only when the player's world view or ideology
            // matches it; a reward without one always applies.
            if (!reward.hasAlignment() || PlayerResources2.getWorldView().matches(reward.alignment)
                    || PlayerResources2.getIdeology().matches(reward.alignment)) {
                // A reward guarded by a marker the player does not hold is not applied, except
                // that a kind 1 reward whose resource type is MARKER sets that marker to 1
                // instead. Rewards with no marker, or whose marker is held, fall through to the
                // switch.
                if (reward.hasMarker() && Resource.MARKER.get(reward.marker) <= 0) {
                    if (reward.hasMarker() && kind == 1 && ResourceType.MARKER
                            == ArrayOps.findByValue(ResourceType.VALUES, Integer.valueOf(reward.rewardId).intValue())) {
                        Resource.MARKER.get(reward.marker);
                        Resource.MARKER.set(reward.marker, 1, mission.missionId);
                    }
                } else {
                    // Reward kinds by value: 0 issues the mission named by rewardId, 1 adds a
                    // resource, 2 unlocks a chapter and seeds its starting resources, 3 unlocks an
                    // activity and 5 adds an inventory item; any other value is ignored in this
                    // method.
                    switch (kind) {
                        case 0:
                            addAvailableMission(chapter.data.id, reward.rewardId);
                            break;
                        case 1: {
                            String source = mission.missionId;
                            String resourceId = reward.rewardId;
                            int amount = reward.amount;
                            // rewardId holds the numeric ResourceType value as a string; a
                            // non-numeric id makes Integer.valueOf throw NumberFormatException.
                            Integer typeValue = Integer.valueOf(resourceId);
                            ResourceType type = ArrayOps.findByValue(ResourceType.VALUES, typeValue.intValue());
                            if (type != null) {
                                ResourceType generic = ResourceType.GENERIC;
                            }
                            // LEVEL_POINTS rewards are converted through
                            // PlayerApi.pointsUntilLevel before being added.
                            if (type == ResourceType.LEVEL_POINTS) {
                                Resource.LEVEL_POINTS.add(AppCore.getService(PlayerApi.class).pointsUntilLevel(amount), source);
                                break;
                            }
                            // MARKER-type rewards add nothing here; in this method markers are set
                            // only by the marker branch above.
                            if (type != ResourceType.MARKER) {
                                PlayerResources2.toResource(type).add(amount, source);
                            }
                            break;
                        }
                        case 2: {
                            // The chapter is recorded as unlocked both in ChapterProgress and in
                            // the UNLOCKED_CHAPTERS resource, then its chapter-scoped starting
                            // resources are seeded.
                            progress.unlockChapter(reward.rewardId);
                            Resource.UNLOCKED_CHAPTERS.set(reward.rewardId, 1, mission.missionId);
                            String unlockedChapterId = reward.rewardId;
                            String source = mission.missionId;
                            grantChapterRewards(unlockedChapterId);
                            break;
                        }
                        case 3:
                            Resource.UNLOCKED_ACTIVITIES.set(reward.rewardId, 1, mission.missionId);
                            break;
                        case 5: {
                            inventoryApi.addItem(reward.rewardId, mission.missionId);
                            ConsumableItem item = configApi.getConsumableItem(reward.rewardId);
                            // Only booster items announce themselves through
                            // event_inventory_booster_added, with 'Reward' as the origin.
                            if (item.type == ItemType.BOOSTER) {
                                fireNotice("event_inventory_booster_added", item, "Reward");
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }

        // unlock the starting chapter with its root mission
        if (mission.isRoot && mission.chapterId.equals(configApi.getStartChapterId())) {
            // Unlike the kind 2 branch, this path passes no source and does not call
            // progress.unlockChapter.
            Resource.UNLOCKED_CHAPTERS.set(mission.chapterId, 1);
            String unlockedChapterId = mission.chapterId;
            String source = mission.missionId;
            grantChapterRewards(unlockedChapterId);
        }
    }

    /**
     * Issues a mission: adds its id once to the chapter's issued list and saves, then fires
     * mission_added and starts its timer when it has a TIME cost, even if the id was already
     * issued. A gate mission gets a gate timer with deadline -1 and the current time as timestamp,
     * then goes through refreshGateMission; any other timed mission stores a deadline of now plus
     * the cost and schedules its completion. Example: now = 10000 and cost 5000 store 15000 and
     * schedule the task 5000 ms ahead.
     */
    private void addAvailableMission(String chapterId, String missionId) {
        ChapterProgress chapterProgress = this.progress;
        ArrayList<String> available = chapterProgress.getAvailableMissions(chapterId);
        if (!available.contains(missionId)) {
            available.add(missionId);
            chapterProgress.getStorage(chapterId).save();
        }

        Mission mission = getMission(missionId);

        if (mission != null) {
            fireNotice("mission_added", mission);

            // Start timer for the issued mission.
            long timeNeeded = CommonUtils.longOrDefault(mission.cost.get(PlayerResources.TIME_KEY), 0L);
            if (timeNeeded > 0L) {
                long now = System.currentTimeMillis();
                if (isGateMission(mission)) {
                    this.progress.startGateTimer(mission.chapterId, mission.missionId, -1L, now);
                    refreshGateMission(missionId);
                    fireNotice("gate_mission_added", mission);
                } else {
                    this.progress.startMissionTimer(mission.chapterId, mission.missionId, now + timeNeeded);
                    scheduleMission(mission, timeNeeded);
                    fireNotice("time_mission_added", mission);
                }
            }
        }
    }

    /**
     * Tracks an issued, not yet completed gate mission with a positive TIME cost as gateMission
     * and arms its timeout. With a stored deadline it first fires gate_mission_refresh with the
     * remaining millis. The rest runs later from AppCore's runnable queue: a stored value of 0 or
     * more is used as the deadline directly; otherwise, when the chapter's gate names a known next
     * chapter and the device is online, a START_GATE action is synced and the full cost is used
     * once the sync answers.
     */
    private void refreshGateMission(String missionId) {
        final Mission mission = getMission(missionId);

        if (mission != null) {
            // Callers refresh only issued missions; checked only when assertions are enabled.
            assert progress.getAvailableMissions(mission.chapterId).contains(missionId)
                    : "server mission must be issued: " + missionId;

            if (!progress.getCompletedMissions(mission.chapterId).contains(mission.missionId)) {
                final long delay = CommonUtils.longOrDefault(mission.cost.get(PlayerResources.TIME_KEY), 0L);
                if (delay > 0L) {
                    if (gateMission != null) {
                        gateMission.missionId.equals(mission.missionId);
                    }
                    gateMission = mission;
                    long deadline = getDeadline(mission);
                    if (deadline > 0L) {
                        fireNotice("gate_mission_refresh", mission, Long.valueOf(deadline - System.currentTimeMillis()));
                    }

                    AppCore.postRunnable(new Runnable() {
                        @Override
                        public final void run() {
                            // Re-checks the loaded chapter inside the runnable, because another
                            // chapter may have been loaded between posting and running.
                            ConfigEntry current = ChapterApi2.this.chapter;
                            if (current != null && StringUtils.areEqual(mission.chapterId, current.data.id)) {
                                long gateStartDelay = getTimestamp(mission.chapterId, mission.missionId);
                                // A value of 0 or more is passed on as an absolute deadline, and
                                // GateStartListener subtracts server time from it. The -1 stored
                                // by addAvailableMission, or a missing entry, takes the server
                                // path instead.
                                if (gateStartDelay >= 0L) {
                                    requestGateStart(mission, gateStartDelay, false);
                                } else if (configApi.getChapterIndex(current.data.gate.goToChapter) >= 0
                                        && AppCore.getService(PlatformApi.class).isOnline()) {
                                    SyncApi api = syncApi;
                                    String nextChapter = current.data.gate.goToChapter;
                                    int version = current.data.version;
                                    // The action carries the session's client version and OS type,
                                    // the chapter config version and the next chapter id, with an
                                    // empty list of operations.
                                    ValidationAction action = new ValidationAction();
                                    action.actionType = ActionType.START_GATE;
                                    action.data = new StartGateAction(configApi.chapterLoader.session.version, configApi.chapterLoader.session.osType, version,
                                            nextChapter);
                                    action.operations = new Array<>(0);
                                    api.enqueue(action);
                                    syncApi.sync(new Callbacks.Consumer() {
                                        @Override
                                        public final void accept(Object arg) {
                                            // A null result arms nothing; onNotice retries gates
                                            // whose stored value is still negative once
                                            // connectivity comes back.
                                            if ((Priority) arg != null) {
                                                // delay here is the full TIME cost, so
                                                // GateStartListener stores a deadline of server time
                                                // plus that cost.
                                                requestGateStart(mission, delay, true);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Fetches server time and lets GateStartListener arm the timeout. serverConfirmed decides how
     * delay is read: true means a duration to add to server time, false an absolute deadline from
     * which server time is subtracted.
     */
    private void requestGateStart(Mission mission, long delay, boolean serverConfirmed) {
        AppCore.getService(NetworkApi.class).fetchServerTimestamp(new GateStartListener(this, mission, serverConfirmed, delay));
    }

    /**
     * Returns the stored gate timer value for the mission, or -1 when none is stored.
     */
    private Long getTimestamp(String chapterId, String missionId) {
        return (Long) progress.getGateTimers(chapterId).get(missionId, Long.valueOf(-1L));
    }

    public final long getDeadline(Mission mission) {
        // -1 when no gate deadline is stored (the gate timers hold the deadlines, the timestamps when a gate was issued).
        return (Long) progress.getGateTimers(mission.chapterId).get(mission.missionId, Long.valueOf(-1L));
    }

    /**
     * Only placeholder missions with a positive TIME cost count as timed, and a null mission gives
     * false. A gate placeholder with a TIME cost also passes, which is why startMission tests
     * isGateMission before this.
     */
    public static boolean isTimedMission(Mission mission) {
        return mission != null && mission.kind == GateType.ACTIVITY_PLACEHOLDER
                && CommonUtils.longOrDefault(mission.cost.get(PlayerResources.TIME_KEY), 0L) > 0L;
    }

    /**
     * True when any mission this one issues through a PLAYER_MISSION reward is a timed
     * placeholder; each such reward is resolved through getMission.
     */
    public final boolean requiresTimedPrereq(Mission mission) {
        List<MissionReward> prereqs = mission.rewards;
        int n = prereqs.size();
        for (int i = 0; i < n; i++) {
            MissionReward co = prereqs.get(i);
            if (co.kind == ActivityPhase.PLAYER_MISSION && isTimedMission(getMission(co.rewardId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The task completes the mission unpaid only if its deadline is still stored when it fires, so
     * a mission already finished by skipping or by paying is not completed a second time. Either
     * way the task then removes itself from scheduledTasks.
     */
    private void scheduleMission(final Mission mission, long timeNeeded) {
        Timer.Task task = new Timer.Task() {
            @Override
            public final void run() {
                if (progress.getMissionTimers(mission.chapterId).containsKey(mission.missionId)) {
                    completeMission(mission, false);
                }
                scheduledTasks.removeValue(this, true);
            }
        };
        scheduledTasks.add(task);
        AppCore.schedule(task, timeNeeded);
    }

    /**
     * With paid false it completes any non-null mission; with paid true only when mission.skipCost
     * is affordable. It moves the mission from issued to completed, drops its mission and gate
     * entries, saves, fires mission_completed, applies rewards that may issue follow-up missions
     * and start their timers, then handles skipCost, fires apply_mission_resources, collects
     * stashes, clears gateMission and currentMission where they apply and fires finish_mission.
     * All progress changes use the loaded chapter's id, not mission.chapterId.
     */
    public final void completeMission(Mission mission, boolean paid) {
        if (mission != null && (!paid || PlayerResources2.hasEnoughResources(mission.skipCost))) {
            ChapterProgress p = this.progress;
            String chapterId = chapter.data.id;
            String missionId = mission.missionId;

            p.getAvailableMissions(chapterId).contains(missionId);
            p.getAvailableMissions(chapterId).remove(missionId);
            p.getMissionTimers(chapterId).remove(missionId);
            p.getGateTimers(chapterId).remove(missionId);
            p.getGateTimestamps(chapterId).remove(missionId);
            p.getCompletedMissions(chapterId).add(missionId);
            // Saved before rewards are applied, so the completion itself is already stored when
            // reward handling runs.
            p.getStorage(chapterId).save();

            Boolean isGate = isGateMission(mission);
            fireNotice("mission_completed", mission, Boolean.valueOf(paid), isGate);

            applyMissionResources(mission);

            if (paid) {
                PlayerResources2.addResources(mission.skipCost);
            }

            fireNotice("apply_mission_resources", mission, Boolean.valueOf(paid), isGate);

            // Collects the stashes filed under the mission id; finishActivity has already done
            // this for the activity's context id.
            clearActivityState(mission.missionId);

            if (mission != currentMission) {
                GateType kind = mission.kind;
                GateType placeholder = GateType.ACTIVITY_PLACEHOLDER;
            }

            // Completing a gate mission clears the tracked gateMission, which ends isGateLocked
            // and isCurrentGateMission for it.
            if (isGate) {
                if (gateMission != null) {
                    gateMission.missionId.equals(mission.missionId);
                }
                gateMission = null;
            }

            if (mission == currentMission) {
                currentMission = null;
            }

            Chapter data = chapter.data;
            // In chapters with more than six challenge HOGs the selection depends on which markers
            // are held, and rewards just applied may have set new ones, so the cache is cleared
            // and getGrindHogs rebuilds it on next use.
            if ((data.challengeHogsContexts == null ? 0 : data.challengeHogsContexts.size()) > 6) {
                grindHogs.clear();
            }

            fireNotice("finish_mission", mission, Boolean.valueOf(paid), isGate);
        }
    }

    /**
     * Collects the player resource stash and the inventory stash held under the given id; callers
     * pass context ids and mission ids alike.
     */
    private void clearActivityState(String contextId) {
        PlayerResources2.collectStash(contextId);
        inventoryApi.clearStash(contextId);
    }

    /**
     * Returns the first mission flagged isRoot in list order, or null when none is; needs a loaded
     * chapter.
     */
    private String getStartMissionId() {
        List<Mission> missions = chapter.data.missions;
        int size = missions.size();
        for (int i1 = 0; i1 < size; i1++) {
            if (missions.get(i1).isRoot) {
                return missions.get(i1).missionId;
            }
        }
        return null;
    }

    public final InventoryItem findInventoryItem(String id) {
        List<InventoryItem> items = chapter.data.items;
        int size = items.size();
        for (int i1 = 0; i1 < size; i1++) {
            InventoryItem item = items.get(i1);
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches on item.id, exactly as findInventoryItem does.
     */
    public final InventoryItem findInventoryItemByKey(String key) {
        List<InventoryItem> items = chapter.data.items;
        int size = items.size();
        for (int i1 = 0; i1 < size; i1++) {
            InventoryItem item = items.get(i1);
            if (item.id.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public final Actor findFolder(String actorId) {
        // The chapter's actor with the given id, null when none has it.
        for (Actor actor : chapter.data.actors) {
            if (actor.id.equals(actorId)) {
                return actor;
            }
        }
        return null;
    }

    /**
     * Resolves the context to its activity through findEntityByContext, then reads the activity's
     * text through ProtocolFieldExtractor.getSecondaryText.
     */
    public final String getLocalizedText(String contextId) {
        return ProtocolFieldExtractor.getSecondaryText(findEntityByContext(contextId));
    }

    public final String getLocalizedText(String chapterId, String key) { return getChapterString(chapterId, key); }

    /**
     * Open missions, plus the chapter's last gate mission once it is completed, so a chapter that
     * has passed its gate still lists it.
     */
    public final List<Mission> getAllMissions() {
        List<Mission> missions = getOpenMissions();
        ArrayList<String> completed = progress.getCompletedMissions(chapter.data.id);
        Mission gate = getLastGateMission();
        if (completed.contains(gate.missionId)) {
            missions.add(gate);
        }
        return missions;
    }

    public final List<Mission> getOpenMissions() {
        return addOpenMissions(new ArrayList<Mission>(4));
    }

    /**
     * An issued mission with parentLogic ONE is open as soon as it is issued. Example: mission C,
     * issued as a reward by both A and B with another parentLogic, stays out of the result until A
     * and B are both completed. Ids that getMission cannot resolve are left out.
     */
    private List<Mission> addOpenMissions(ArrayList<Mission> result) {
        String chapterId = chapter.data.id;
        ArrayList<String> active = progress.getAvailableMissions(chapterId);
        int n = active.size();
        for (int i = 0; i < n; i++) {
            Mission mission = getMission(active.get(i));
            if (mission != null) {
                boolean add = true;
                if (mission.parentLogic != ToggleKind.ONE) {
                    // every mission that leads to this one must be completed
                    List<Mission> missions = chapter.data.missions;
                    ArrayList<String> completed = progress.getCompletedMissions(mission.chapterId);
                    int m = missions.size();
                    for (int j = 0; j < m; j++) {
                        Mission prev = missions.get(j);
                        boolean leadsToMission = false;
                        List<MissionReward> rewards = prev.rewards;
                        int rewardCount = rewards.size();
                        for (int k = 0; k < rewardCount; k++) {
                            MissionReward r = rewards.get(k);
                            if (r.kind == ActivityPhase.PLAYER_MISSION && r.rewardId.equals(mission.missionId)) {
                                leadsToMission = true;
                                break;
                            }
                        }
                        if (leadsToMission && !completed.contains(prev.missionId)) {
                            add = false;
                            break;
                        }
                    }
                }
                if (add) {
                    result.add(mission);
                }
            }
        }

        return result;
    }

    /**
     * Scans from the end, so the gate mission latest in the chapter's mission list wins; null when
     * the chapter has none.
     */
    public final Mission getLastGateMission() {
        List<Mission> missions = chapter.data.missions;
        for (int i = missions.size() - 1; i >= 0; i--) {
            if (isGateMission(missions.get(i))) {
                return missions.get(i);
            }
        }
        return null;
    }

    /**
     * True only while a gate mission is tracked and one of its PLAYER_GATE rewards names the given
     * chapter id.
     */
    public final boolean isGateLocked(String chapterId) {
        if (gateMission != null) {
            ArrayList<MissionReward> gateRewards = gateMission.rewards;
            int n = gateRewards.size();
            for (int i = 0; i < n; i++) {
                MissionReward reward = gateRewards.get(i);
                if (reward.kind == ActivityPhase.PLAYER_GATE && reward.rewardId.equals(chapterId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final boolean isCurrentGateMission(String chapterId) {
        return gateMission != null && gateMission.chapterId.equals(chapterId);
    }

    /**
     * The chapter after the loaded one in ConfigApi's chapter order, or null when the loaded
     * chapter is not in the config or is the last one. Example: loaded index 2 of three chapters
     * gives index 3, which getOrNull turns into null.
     */
    public final String getNextChapterId() {
        int currentIndex = configApi.getChapterIndex(chapter.data.id);
        if (currentIndex == -1) {
            return null;
        } else {
            ArrayList<ChapterDataConfig> chapters = configApi.getChapters();
            currentIndex++;

            ChapterDataConfig entry = ArrayOps.getOrNull(chapters, currentIndex);
            return entry == null ? null : entry.chapterId;
        }
    }

    /**
     * Walks the mission graph from the root and records, for each challenge HOG reached, the
     * smallest depth at which a mission rewards it. The HOGs are sorted by that depth and trimmed
     * to the six shallowest. When fewer than six remain, challenge HOGs present in
     * UNLOCKED_ACTIVITIES are appended in chapter order, skipping ones already listed, so the list
     * can then hold more than six.
     */
    private void refreshGrindHogs() {
        grindHogs.clear();

        final HashMap<HogContext, Integer> depths = new HashMap<>();
        collectGrindHogs(depths, getStartMissionId(), new HashSet<String>(), 0);

        grindHogs.addAll(depths.keySet());
        ArrayOps.sortInPlace(grindHogs, new Comparator<HogContext>() {
            @Override
            public final int compare(HogContext o1, HogContext o2) {
                // Depths are small mission counts, so the subtraction cannot overflow.
                return depths.get(o1).intValue() - depths.get(o2).intValue();
            }
        });

        List<HogContext> available = getAvailableGrindHogs();
        // Trimming runs after sorting and removes from the end, so the deepest HOGs are the ones
        // dropped.
        for (int i = grindHogs.size(); i > 6; i--) {
            grindHogs.remove(i - 1);
        }

        if (grindHogs.size() <= 6) {
            available.size();
        }

        grindHogs.containsAll(available);

        if (grindHogs.size() < 6) {
            for (int i = 0; i < available.size(); i++) {
                HogContext hog = available.get(i);
                if (!grindHogs.contains(hog)) {
                    grindHogs.add(hog);
                }
            }
        }
    }

    /**
     * Follows a chain of missions in a loop and recurses only where a mission issues more than one
     * follow-up. depth counts missions from the start of the walk, so the root is at depth 1. A
     * HOG reward is recorded only when it has no marker or its marker is held; a single follow-up
     * is followed whatever its marker. visited keeps shared branches and cycles from being walked
     * again.
     */
    private void collectGrindHogs(HashMap<HogContext, Integer> depths, String missionId, HashSet<String> visited, int depth) {
        String next;
        for (; missionId != null; missionId = next) {
            Mission mission = getMission(missionId);
            depth++;

            next = null;
            boolean hasNext = false;
            boolean hasAvailable = false;

            for (MissionReward r : mission.rewards) {
                boolean valid = !r.hasMarker() || Resource.MARKER.get(r.marker) > 0;
                if (r.kind == ActivityPhase.PLAYER_MISSION) {
                    hasAvailable |= valid;

                    if (next != null) {
                        hasNext = true;
                    }
                    next = r.rewardId;
                    continue;
                }
                if (r.kind == ActivityPhase.ACTIVITY_HOG && valid) {
                    HogContext hog = HogContextLookup.findGrindHog(chapter.data, r.rewardId);
                    if (hog != null) {
                        Integer minDepth = depths.get(hog);
                        depths.put(hog, minDepth == null ? depth : Math.min(minDepth.intValue(), depth));
                    }
                }
            }

            // Example: follow-ups X with a held marker and Y with a missing marker walk only X; if
            // neither marker were held, both X and Y would be walked.
            if (hasNext) {
                next = null;
                for (MissionReward r : mission.rewards) {
                    // Go recursive only if there is no available prerequisite or the ones that are available.
                    if (r.kind == ActivityPhase.PLAYER_MISSION && !visited.contains(r.rewardId)
                            && (!hasAvailable || !r.hasMarker() || Resource.MARKER.get(r.marker) > 0)) {
                        collectGrindHogs(depths, r.rewardId, visited, depth);
                    }
                }
            }

            // infinite loop protection
            if (visited.contains(next)) {
                break;
            }
            // next is marked visited before the following iteration walks it; the starting mission
            // itself is never added, and a null next ends the loop.
            visited.add(next);
        }
    }

    /**
     * Rebuilds when the cache is empty and returns a read-only view of the live list, so a later
     * rebuild shows through an earlier returned view.
     */
    public final List<HogContext> getGrindHogs() {
        if (grindHogs.isEmpty()) {
            refreshGrindHogs();
        }
        return Collections.unmodifiableList(grindHogs);
    }

    /**
     * Only a stored value of exactly 1 counts; kind 3 mission rewards store 1.
     */
    public static boolean isActivityUnlocked(String activityId) {
        return Resource.UNLOCKED_ACTIVITIES.get(activityId) == 1;
    }

    /**
     * Challenge HOGs whose context id is present in UNLOCKED_ACTIVITIES, in chapter order.
     */
    private List<HogContext> getAvailableGrindHogs() {
        List<HogContext> hogs = chapter.data.challengeHogsContexts;
        ArrayList<HogContext> result = new ArrayList<>();
        int size = hogs.size();
        for (int i1 = 0; i1 < size; i1++) {
            HogContext hogContext = hogs.get(i1);
            if (Resource.UNLOCKED_ACTIVITIES.has(hogContext.contextId)) {
                result.add(hogContext);
            }
        }
        return result;
    }

    /**
     * Linear search by missionId. A miss calls NetworkApi.blockUser with a description and returns
     * null, and the same happens when no chapter is loaded, so callers should pass only ids of the
     * loaded chapter.
     */
    public final Mission getMission(String missionId) {
        if (chapter != null) {
            List<Mission> missions = chapter.data.missions;
            int n = missions.size();
            for (int i = 0; i < n; i++) {
                Mission s = missions.get(i);
                if (s != null && StringUtils.areEqual(s.missionId, missionId)) {
                    return s;
                }
            }
            String message = TextBuilder.getInstance().concat((Object) ("Unable to find mission " + missionId + " in chapter: " + getChapterId()));
            AppCore.getService(NetworkApi.class).blockUser(message, Callbacks.NO_OP_CONSUMER);
            return null;
        }
        AppCore.getService(NetworkApi.class).blockUser("Getting mission while chapter not loaded: " + missionId,
                Callbacks.NO_OP_CONSUMER);
        return null;
    }

    /**
     * Returns the cost map held by the context object itself, chosen by the context's exact class;
     * null when no context has the id or its class is not listed.
     */
    private Map<Resource2, Long> getActivityResources(String contextId, GateType kind) {
        Map<Resource2, Long> map;
        try {
            TBase context = getContext(contextId, kind);
            if (context == null) {
                map = null;
            } else if (context == null) {
                map = null;
            } else {
                Class<?> ct = context.getClass();

                if (ct == AutopsyContext.class) map = ((AutopsyContext) context).cost;
                else if (ct == CaseReportContext.class) map = ((CaseReportContext) context).cost;
                else if (ct == ChemicalAnalysisContext.class) map = ((ChemicalAnalysisContext) context).cost;
                else if (ct == ConnectionWiresContext.class) map = ((ConnectionWiresContext) context).cost;
                else if (ct == SharedContext.class) map = ((SharedContext) context).cost;
                else if (ct == CutsceneContext.class) map = ((CutsceneContext) context).cost;
                else if (ct == DecodingContext.class) map = ((DecodingContext) context).cost;
                else if (ct == DialogContext.class) map = ((DialogContext) context).cost;
                else if (ct == FindingCluesContext.class) map = ((FindingCluesContext) context).cost;
                else if (ct == FingerprintsContext.class) map = ((FingerprintsContext) context).cost;
                else if (ct == GateItem.class) map = ((GateItem) context).cost;
                else if (ct == HackingContext.class) map = ((HackingContext) context).cost;
                else if (ct == HogContext.class) map = ((HogContext) context).cost;
                else if (ct == HopaContext.class) map = ((HopaContext) context).cost;
                else if (ct == InterrogationContext.class) map = ((InterrogationContext) context).cost;
                else if (ct == JigsawPuzzleContext.class) map = ((JigsawPuzzleContext) context).cost;
                else if (ct == LockPickingContext.class) map = ((LockPickingContext) context).cost;
                else if (ct == Mission.class) map = ((Mission) context).cost;
                else if (ct == OpenScreenContext.class) map = ((OpenScreenContext) context).cost;
                else if (ct == RadioInterceptionContext.class) map = ((RadioInterceptionContext) context).cost;
                else if (ct == RestoreImageContext.class) map = ((RestoreImageContext) context).cost;
                else if (ct == SearchAreaContext.class) map = ((SearchAreaContext) context).cost;
                else if (ct == ShootingContext.class) map = ((ShootingContext) context).cost;
                else if (ct == StoryDecisionContext.class) map = ((StoryDecisionContext) context).cost;
                else if (ct == TriangulationContext.class) map = ((TriangulationContext) context).cost;
                else map = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the lookup throws, the exception is printed and an empty map is returned if the
            // app property 'id' is set, null otherwise.
            map = AppCore.getProperty("id") != null ? new HashMap<Resource2, Long>() : null;
        }
        return map;
    }

    /**
     * Returns the context's music field for the listed classes, matched by exact class; null for a
     * null context or any other class.
     */
    public static String getContextName(TBase context) {
        if (context != null) {
            Class<?> ct = context.getClass();

            if (ct == AutopsyContext.class) return ((AutopsyContext) context).music;
            if (ct == CaseReportContext.class) return ((CaseReportContext) context).music;
            if (ct == ChemicalAnalysisContext.class) return ((ChemicalAnalysisContext) context).music;
            if (ct == ConnectionWiresContext.class) return ((ConnectionWiresContext) context).music;
            if (ct == CutsceneContext.class) return ((CutsceneContext) context).music;
            if (ct == DecodingContext.class) return ((DecodingContext) context).music;
            if (ct == DialogContext.class) return ((DialogContext) context).music;
            if (ct == FindingCluesContext.class) return ((FindingCluesContext) context).music;
            if (ct == FingerprintsContext.class) return ((FingerprintsContext) context).music;
            if (ct == HogContext.class) return ((HogContext) context).music;
            if (ct == HopaContext.class) return ((HopaContext) context).music;
            if (ct == InterrogationContext.class) return ((InterrogationContext) context).music;
            if (ct == LockPickingContext.class) return ((LockPickingContext) context).music;
            if (ct == RestoreImageContext.class) return ((RestoreImageContext) context).music;
            if (ct == SearchAreaContext.class) return ((SearchAreaContext) context).music;
            if (ct == ShootingContext.class) return ((ShootingContext) context).music;
            if (ct == StoryDecisionContext.class) return ((StoryDecisionContext) context).music;
            if (ct == TriangulationContext.class) return ((TriangulationContext) context).music;
        }
        return null;
    }

    /**
     * The cast is unchecked, so a context of another type fails with ClassCastException where the
     * caller uses it; kind plays no part in the lookup.
     */
    public final <T extends TBase> T getContext(String contextId, GateType kind) {
        TBase context = findContextObject(contextId);
        if (context == null) {
            new StringBuilder("unsupported mission kind: ").append(kind.value).append(", contextId: ").append(contextId);
        }
        return (T) context;
    }

    /**
     * Each find*Activity method scans one list of the loaded chapter and returns the first entry
     * whose id matches, or null; they all need a loaded chapter.
     */
    public final DialogActivity findDialogActivity(String id) {
        List<DialogActivity> activities = chapter.data.dialogs;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            DialogActivity s = activities.get(i1);
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public final HopaActivity findHopaActivity(String id) {
        List<HopaActivity> activities = chapter.data.hopas;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            HopaActivity a = activities.get(i1);
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    public final HogActivity findHogActivity(String id) {
        List<HogActivity> activities = chapter.data.hogs;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            HogActivity a = activities.get(i1);
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    public final CaseReportActivity findCaseReportActivity(String id) {
        List<CaseReportActivity> activities = chapter.data.caseReports;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            CaseReportActivity s = activities.get(i1);
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public final RestoreImageActivity findRestoreImageActivity(String id) {
        List<RestoreImageActivity> activities = chapter.data.restoreImages;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            RestoreImageActivity s = activities.get(i1);
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public final SearchAreaActivity findSearchAreaActivity(String id) {
        for (SearchAreaActivity s : chapter.data.searchAreas) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public final TriangulationActivity findTriangulationActivity(String id) {
        List<TriangulationActivity> activities = chapter.data.triangulations;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            TriangulationActivity s = activities.get(i1);
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public final LockPickingActivity findLockPickingActivity(String id) {
        List<LockPickingActivity> activities = chapter.data.lockPickings;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            LockPickingActivity s = activities.get(i1);
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public final FindingCluesActivity findFindingCluesActivity(String id) {
        List<FindingCluesActivity> activities = chapter.data.findingClues;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            FindingCluesActivity s = activities.get(i1);
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Matches on recordId rather than id, unlike the other finders.
     */
    public final ChemicalAnalysisActivity findChemicalAnalysisActivity(String id) {
        List<ChemicalAnalysisActivity> activities = chapter.data.chemicalAnalysis;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            ChemicalAnalysisActivity s = activities.get(i1);
            if (s.recordId.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public final OpenScreenActivity findOpenScreenActivity(String id) {
        List<OpenScreenActivity> activities = chapter.data.openScreens;
        int size = activities.size();
        for (int i1 = 0; i1 < size; i1++) {
            OpenScreenActivity activity = activities.get(i1);
            if (activity.id.equals(id)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Tries the segment between the first and second dots; if it is not a known name, tries every
     * dot-separated part in order and returns the first match, or null. Example: 'c1.hog.story.x'
     * yields 'hog' at once; 'c1.story.hog.x' misses on 'story' and then finds 'hog' in the full
     * scan. An id with a first dot but no second makes the first substring throw.
     */
    public final GateType getMissionKind(String contextId) {
        int pos = contextId.indexOf('.');
        GateType result = null;
        if (pos >= 0) {
            String kindName = contextId.substring(pos + 1, contextId.indexOf('.', pos + 1));
            result = (GateType) ArrayOps.findPairValue(kindName, kindByName);
        }
        if (result == null) {
            String[] parts = contextId.split("\\.");
            for (String part : parts) {
                result = (GateType) ArrayOps.findPairValue(part, kindByName);
                if (result != null) {
                    return result;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Alternating name and kind pairs; several spellings map to the same kind, so adding a
     * spelling needs only one more pair.
     */
    private Object[] kindByName = ArrayOps.pairsToArray(new Object[]{
            "hog", GateType.ACTIVITY_HOG,
            "hopa", GateType.ACTIVITY_HOPA,
            "cutscene", GateType.ACTIVITY_CUTSCENE,
            "dialog", GateType.ACTIVITY_DIALOG,
            "placeholder", GateType.ACTIVITY_PLACEHOLDER,
            "interrogation", GateType.ACTIVITY_INTERROGATION,
            "chemicalanalysis", GateType.ACTIVITY_CHEMICAL_ANALYSIS,
            "triangulation", GateType.ACTIVITY_TRIANGULATION,
            "minigame-triangulation", GateType.ACTIVITY_TRIANGULATION,
            "jigsawpuzzle", GateType.ACTIVITY_JIGSAW_PUZZLE,
            "jigsaw_puzzle", GateType.ACTIVITY_JIGSAW_PUZZLE,
            "minigame-jigsaw", GateType.ACTIVITY_JIGSAW_PUZZLE,
            "lockpicking", GateType.ACTIVITY_LOCK_PICKING,
            "restoreimage", GateType.ACTIVITY_RESTORE_IMAGE,
            "restore_image", GateType.ACTIVITY_RESTORE_IMAGE,
            "minigame-restore", GateType.ACTIVITY_RESTORE_IMAGE,
            "searcharea", GateType.ACTIVITY_SEARCH_AREA,
            "autopsy", GateType.ACTIVITY_AUTOPSY,
            "shooting", GateType.ACTIVITY_SHOOTING,
            "findingclues", GateType.ACTIVITY_FINDING_CLUES,
            "decision", GateType.ACTIVITY_STORY_DECISION,
            "openscreen", GateType.ACTIVITY_OPEN_SCREEN,
            "casereport", GateType.ACTIVITY_CASE_REPORT,
            "hacking", GateType.ACTIVITY_HACKING,
            "decoding", GateType.ACTIVITY_DECODING,
            "connectionwires", GateType.ACTIVITY_CONNECTION_WIRES,
            "fingerprints", GateType.ACTIVITY_FINGERPRINTS,
            "radiointerception", GateType.ACTIVITY_RADIO_INTERCEPTION
    });

    private static void showScreen(Class<? extends Screen> screenClass, TBase context) {
        // The context object is handed to the screen under the 'context_id' argument.
        AppCore.getService(ScreenManager.class).openScreenArgs(screenClass, "context_id", context);
    }

    /**
     * Returns true for kind values 6 to 9, 11 to 16 and 18 to 22 and false for 0 to 5, 10, 17 and
     * 23; any other value throws.
     */
    public static boolean isScreenKind(GateType kind) {
        boolean result;
        switch (kind.value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 10:
            case 17:
            case 23:
                result = false;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                result = true;
                break;
            default:
                throw new RuntimeException("Implement me!");
        }
        return result;
    }

    public final String formatText(String key, Object... args) {
        // Formats with the loaded chapter's localization table.
        return Localization.format(chapter.data.id, key, args);
    }

    public final String getFormattedText(String key) { return formatText(key); }

    public final String getDefaultString(String chapterId) {
        // Looks the chapter's locKeyName up in the 'base' table, not in the chapter's own.
        return getChapterString("base", configApi.getChapter(chapterId).locKeyName);
    }

    public final String getChapterString(String chapterId, String key) {
        // A null chapterId falls back to the loaded chapter.
        return Localization.getString(chapterId == null ? chapter.data.id : chapterId, key);
    }

    /**
     * Maps a HOG context to the open HOG mission whose context has mode ZERO and plays the same
     * activity, returning that mission's context id, or null when no open mission does.
     */
    public final String findStoryHogContextId(String contextId) {
        HogContext hogContext = findHog(contextId);
        List<Mission> missions = getOpenMissions();
        int n = missions.size();
        for (int i1 = 0; i1 < n; i1++) {
            Mission mission = missions.get(i1);
            if (mission.kind == GateType.ACTIVITY_HOG) {
                HogContext candidate = findHog(mission.contextId);
                if (candidate.mode == HogMode.ZERO && hogContext.activityId.equals(candidate.activityId)) {
                    return candidate.contextId;
                }
            }
        }
        return null;
    }

    /**
     * For a non-grind id returns the challenge HOG with mode ONE playing the same activity; the
     * input id is returned unchanged when no such HOG exists or the id already is a grind id.
     */
    public final String getGrindContextId(String contextId) {
        if (parseContextType(contextId) != ContextType.GRIND) {
            HogContext hogContext = findHog(contextId);
            List<HogContext> hogs = chapter.data.challengeHogsContexts;
            int n1 = hogs.size();
            for (int i1 = 0; i1 < n1; i1++) {
                HogContext candidate = hogs.get(i1);
                if (candidate.mode == HogMode.ONE && candidate.activityId.equals(hogContext.activityId)) {
                    return candidate.contextId;
                }
            }
            return contextId;
        }
        return contextId;
    }

    public final String getGrindCounterpart(String contextId) { return getGrindContextId(contextId); }

    /**
     * Prints to stderr each challenge HOG that no mission rewards as an ACTIVITY_HOG, and each
     * dialog keyword whose item image is missing from the asset atlas. It does not stop on these
     * and returns true in every case.
     */
    private boolean validateChapter(Chapter data) {
        List<Mission> missions = data.missions;
        for (HogContext h : data.challengeHogsContexts) {
            boolean ok = false;
            outer:
            for (Mission m : missions) {
                for (MissionReward r : m.rewards) {
                    if (r.kind == ActivityPhase.ACTIVITY_HOG && h.contextId.equals(r.rewardId)) {
                        ok = true;
                        break outer;
                    }
                }
            }

            if (!ok) {
                System.err.println("Couldn't find grind hog unlock marker: " + h.contextId);
            }
        }

        AssetCacheApi catalog = AppCore.getService(AssetCacheApi.class);
        for (DialogContext d : data.storyDialogsContexts) {
            Iterator<DialogNode> nodes = findDialogActivity(d.activityId).nodes.iterator();
            while (nodes.hasNext()) {
                for (String keyword : nodes.next().keywords) {
                    String path = getItemPath(keyword);
                    int separator = path.indexOf('>');
                    if (catalog.getAtlasRegion(path.substring(0, separator), path.substring(separator + 1)) == null) {
                        System.err.println("Couldn't find dialog keyword image: " + path);
                    }
                }
            }
        }

        return true;
    }

    /**
     * @return progress time or 0 if not contains progress for mission id
     */
    public final long getMissionProgressTime(String missionId) {
        // The stored value is an absolute deadline in millis, which is why canOfferTimeSkip
        // subtracts the current time from it.
        return (Long) progress.getMissionTimers(chapter.data.id).get(missionId, Long.valueOf(0L));
    }

    /**
     * Sums TOTAL_CHAPTER_STAR over every chapter id in UNLOCKED_CHAPTERS.
     */
    public static int getTotalStars() {
        Iterator iterator = PlayerResources2.getResourceValues(Resource.UNLOCKED_CHAPTERS).iterator();
        int total = 0;
        while (iterator.hasNext()) {
            String chapterId = (String) iterator.next();
            total = Resource.TOTAL_CHAPTER_STAR.get(chapterId) + total;
        }
        return total;
    }

    public static int getUnlockedChapterCount() {
        return PlayerResources2.getResourceValues(Resource.UNLOCKED_CHAPTERS).a;
    }

    /**
     * Index of the last chapter in the unbroken run of unlocked chapters from the start of the
     * config, 0 when the first one is locked. Example: unlocked flags yes, yes, no, yes give 1,
     * because the scan stops at the first locked chapter.
     */
    public final int getCurrentChapterIndex() {
        ArrayList<ChapterDataConfig> chapters = configApi.getChapters();
        int index = 0;
        for (int i = 0; i < chapters.size(); i++) {
            ChapterDataConfig config = chapters.get(i);
            if (!Resource.UNLOCKED_CHAPTERS.has(config.chapterId)) {
                break;
            }
            index = i;
        }
        return index;
    }

    public final String getCurrentChapterId() {
        return configApi.getChapters().get(getCurrentChapterIndex()).chapterId;
    }

    /**
     * True for chapters before the current one, and for a chapter whose gate mission is currently
     * tracked.
     */
    public final boolean isChapterCompleted(String chapterId) {
        return getCurrentChapterIndex() > configApi.getChapterIndex(chapterId) || isCurrentGateMission(chapterId);
    }

    public final String getChapterId() {
        // An empty string when no chapter is loaded, which the path builders then use as their
        // prefix.
        return chapter == null ? "" : chapter.data.id;
    }

    public final String getBundleName() { return getChapterId(); }

    public final int getChapterIndex() {
        return configApi.getChapterIndex(getChapterId());
    }

    /**
     * One-based number for display, derived from the zero-based config index.
     */
    public final int getChapterNumber() { return getChapterIndex() + 1; }

    /**
     * Stores the record for the loaded chapter, saves, and returns the previous value or -1 when
     * there was none.
     */
    public final int putRecord(String key, int recordAmount) {
        ChapterProgress chapterProgress = this.progress;
        String chapterId = chapter.data.id;
        Integer previous = chapterProgress.getRecords(chapterId).put(key, Integer.valueOf(recordAmount));
        chapterProgress.getStorage(chapterId).save();
        return previous == null ? -1 : previous.intValue();
    }

    public final TConfig getSessionConfig() {
        return configApi.chapterLoader.session;
    }

    /**
     * Counts the missions still to be completed on the way from the given mission.
     */
    private int countRemainingSteps(String missionId) {
        // Also reads the player's world view and ideology once, so alignment checks during the
        // walk use a single snapshot.
        ArrayList<String> completed = progress.getCompletedMissions(getChapterId());
        ArrayList<String> issued = progress.getAvailableMissions(getChapterId());
        WorldView worldView = PlayerResources2.getWorldView();
        Ideology ideology = PlayerResources2.getIdeology();

        HashSet<String> visited = new HashSet<>();
        ArrayList<String> queue = new ArrayList<>();
        queue.add(missionId);
        int result = 0;

        // Breadth-first walk over PLAYER_MISSION rewards starting at missionId, counting each
        // mission that is not autostart. A follow-up is queued when its marker and alignment allow
        // it, or when it is already issued or completed. When a mission neither queues a follow-up
        // nor has one already visited, each of its follow-ups is measured by recursion with a
        // fresh visited set.
        while (!queue.isEmpty()) {
            String current = queue.remove(0);
            if (!visited.contains(current)) {
                visited.add(current);
                Mission mission = getMission(current);
                // Gate and instant missions end the walk along their branch: they are neither
                // counted nor expanded.
                if (mission != null && !isGateMission(mission) && mission.kind != GateType.ACTIVITY_INSTANT) {
                    if (!mission.autostart) {
                        result++;
                    }

                    ArrayList<MissionReward> rewards = mission.rewards;
                    boolean walkDeeper = false;
                    for (MissionReward r : rewards) {
                        if (r.kind == ActivityPhase.PLAYER_MISSION) {
                            if (visited.contains(r.rewardId)) {
                                walkDeeper = true;
                                continue;
                            }
                            if ((!r.hasMarker() || Resource.MARKER.get(r.marker) > 0)
                                    && (!r.hasAlignment() || worldView.matches(r.alignment) || ideology.matches(r.alignment))
                                    || completed.contains(r.rewardId) || issued.contains(r.rewardId)) {
                                queue.add(r.rewardId);
                                walkDeeper = true;
                            }
                        }
                    }

                    // no reachable follow-up: take the longest of the remaining paths
                    if (!walkDeeper) {
                        int maxDepth = 0;
                        for (MissionReward r : rewards) {
                            if (r.kind == ActivityPhase.PLAYER_MISSION) {
                                if (!visited.contains(r.rewardId) && !completed.contains(r.rewardId)) {
                                    issued.contains(r.rewardId);
                                }
                                if ((!r.hasMarker() || Resource.MARKER.get(r.marker) > 0) && r.hasAlignment()
                                        && !worldView.matches(r.alignment)) {
                                    ideology.matches(r.alignment);
                                }
                                maxDepth = Math.max(maxDepth, countRemainingSteps(r.rewardId));
                            }
                        }
                        // Example: a mission whose two follow-ups are both blocked by markers adds
                        // the larger of their recursive counts, say max(3, 5) = 5.
                        result += maxDepth;
                    }
                }
            }
        }

        return result;
    }

    // returns value (0-1) where 1 is given at the last gate
    public final float calculateCompletionPercent() {
        int completed = 0;
        for (String missionId : progress.getCompletedMissions(getChapterId())) {
            Mission mission = getMission(missionId);
            if (mission != null && !mission.autostart) {
                completed++;
            }
        }
        // Completed non-autostart missions divided by the counted path length from the root, with
        // 1 once the count is reached or passed. Example: 6 completed of 8 counted gives 0.75; a
        // count of 0 returns 1, so there is no division by zero.
        int count = countRemainingSteps(getStartMissionId());
        return completed >= count ? 1.0F : (float) completed / count;
    }

    public final void setCompletionPercent(float percent) {
        // Kept in the chapter's storage under LastCompletedPercent; getLastCompletedPercent reads
        // it back with a default of zero.
        progress.getStorage(getChapterId()).put(ChapterProgress.ChapterKey.LastCompletedPercent, Float.valueOf(percent));
    }

    public final float getLastCompletedPercent() {
        return progress.getStorage(getChapterId()).get(ChapterProgress.ChapterKey.LastCompletedPercent, BaseStorage.zeroFloat).floatValue();
    }

    @Override
    public final void onNotice(Notice notice) {
        // On going online, re-runs refreshGateMission for each gate timer of the loaded chapter
        // whose stored value is still negative, such as gates refreshed while offline or whose
        // START_GATE sync answered null. On player registration, unlocks chapters in config order
        // for as long as progress.unlockChapter returns true.
        if (notice.is("connectivity_changed")) {
            if ((PlatformApi.ConnectivityState) notice.getArgument(0) == PlatformApi.ConnectivityState.ONLINE
                    && chapter != null) {
                String chapterId = chapter.data.id;
                Iterator iterator = progress.getGateTimers(chapterId).keys();
                while (iterator.hasNext()) {
                    String missionId = (String) iterator.next();
                    if (getTimestamp(chapterId, missionId) < 0L) {
                        refreshGateMission(missionId);
                    }
                }
            }
        } else if (notice.is("EVENT_PLAYER_REGISTERED")) {
            ArrayList<ChapterDataConfig> chapters = configApi.getChapters();
            int n = chapters.size();
            // The loop body is empty; the condition itself unlocks each chapter and decides
            // whether to go on.
            for (int i = 0; i < n && progress.unlockChapter(chapters.get(i).chapterId); i++) {
            }
        }
    }

    @Override
    public final void setup() {
        // syncApi is needed later by refreshGateMission for START_GATE syncs.
        syncApi = AppCore.getService(SyncApi.class);
        registerType(PlayerApi.class);
    }

    @Override
    public final void setupDone() {
        registerType(PlatformApi.class);
    }

    /**
     * Searches the 23 context lists of the loaded chapter in the fixed order shown, each from its
     * end, and returns the first object whose ProtocolFieldExtractor.getPrimaryText value equals
     * contextId; null when none does or no chapter is loaded. Challenge HOGs come first, so a
     * challenge context wins over a story context with the same id.
     */
    public final <T extends TBase> T findContextObject(String contextId) {
        if (chapter == null) {
            return null;
        }
        Chapter data = chapter.data;
        Object[] lists = {data.challengeHogsContexts, data.storyAutopsyContexts, data.storyCaseReportContexts,
                data.storyChemicalAnalysisContexts, data.storyConnectionWiresContexts, data.storyCutsceneContexts,
                data.storyDecisionsContexts, data.storyDecodingContexts, data.storyDialogsContexts, data.storyFindingCluesContexts,
                data.storyFingerprintsContexts, data.storyHackingContexts, data.storyHogsContexts, data.storyHopaContexts,
                data.storyInterrogationContexts, data.storyJigsawPuzzleContexts, data.storyLockPickingContexts,
                data.storyOpenScreenContexts, data.storyRadioInterceptionContexts, data.storyRestoreImageContexts,
                data.storySearchAreaContexts, data.storyShootingContexts, data.storyTriangulationContexts};
        // The bound must match the length of the lists array when a list is added or removed.
        for (int listIndex = 0; listIndex < 23; listIndex++) {
            Object entry = lists[listIndex];
            if (entry != null) {
                List<?> list = (List<?>) entry;
                for (int i1 = list.size() - 1; i1 >= 0; i1--) {
                    Object s = list.get(i1);
                    if (StringUtils.areEqual(contextId, ProtocolFieldExtractor.getPrimaryText(s))) {
                        return (T) s;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps a context to its activity: finds the context, reads its activityId by exact class, then
     * looks the activity up with findEntityById. A missing context is reported through
     * CommonUtils.fail.
     */
    public final <T extends TBase> T findEntityByContext(String contextId) {
        TBase context = findContextObject(contextId);

        if (context == null) {
            CommonUtils.fail("Context not found " + contextId);
        }

        String id;

        if (context != null) {
            Class<?> ct = context.getClass();

            if (ct == AutopsyContext.class) id = ((AutopsyContext) context).activityId;
            else if (ct == CaseReportContext.class) id = ((CaseReportContext) context).activityId;
            else if (ct == ChemicalAnalysisContext.class) id = ((ChemicalAnalysisContext) context).activityId;
            else if (ct == ConnectionWiresContext.class) id = ((ConnectionWiresContext) context).activityId;
            else if (ct == CutsceneContext.class) id = ((CutsceneContext) context).activityId;
            else if (ct == DecodingContext.class) id = ((DecodingContext) context).activityId;
            else if (ct == DialogContext.class) id = ((DialogContext) context).activityId;
            else if (ct == FindingCluesContext.class) id = ((FindingCluesContext) context).activityId;
            else if (ct == FingerprintsContext.class) id = ((FingerprintsContext) context).activityId;
            else if (ct == HackingContext.class) id = ((HackingContext) context).activityId;
            else if (ct == HogContext.class) id = ((HogContext) context).activityId;
            else if (ct == HopaContext.class) id = ((HopaContext) context).activityId;
            else if (ct == InterrogationContext.class) id = ((InterrogationContext) context).activityId;
            else if (ct == JigsawPuzzleContext.class) id = ((JigsawPuzzleContext) context).activityId;
            else if (ct == LockPickingContext.class) id = ((LockPickingContext) context).activityId;
            else if (ct == OpenScreenContext.class) id = ((OpenScreenContext) context).activityId;
            else if (ct == RadioInterceptionContext.class) id = ((RadioInterceptionContext) context).activityId;
            else if (ct == RestoreImageContext.class) id = ((RestoreImageContext) context).activityId;
            else if (ct == SearchAreaContext.class) id = ((SearchAreaContext) context).activityId;
            else if (ct == ShootingContext.class) id = ((ShootingContext) context).activityId;
            else if (ct == StoryDecisionContext.class) id = ((StoryDecisionContext) context).activityId;
            else if (ct == TriangulationContext.class) id = ((TriangulationContext) context).activityId;
            else id = null;
        } else {
            id = null;
        }

        return findEntityById(id);
    }

    /**
     * Same scheme as findContextObject over the chapter's 22 activity lists, each scanned from its
     * end; id must not be null, since id.equals is called on it.
     */
    public final <T extends TBase> T findEntityById(String id) {
        Chapter data = chapter.data;
        Object[] lists = {data.autopsy, data.caseReports, data.chemicalAnalysis,
                data.connectionWires, data.cutscenes, data.decisions,
                data.decodings, data.dialogs, data.findingClues,
                data.fingerprints, data.hackings, data.hogs, data.hopas,
                data.interrogations, data.jigsawPuzzles, data.lockPickings,
                data.openScreens, data.radioInterceptions, data.restoreImages,
                data.searchAreas, data.shootings, data.triangulations};
        for (int listIndex = 0; listIndex < 22; listIndex++) {
            Object entry = lists[listIndex];
            if (entry != null) {
                List<?> list = (List<?>) entry;
                for (int i1 = list.size() - 1; i1 >= 0; i1--) {
                    Object s = list.get(i1);
                    if (id.equals(ProtocolFieldExtractor.getPrimaryText(s))) {
                        return (T) s;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when the mission has no skip price, is still waiting and no skip item is in the inventory.
     */
    public final boolean canOfferTimeSkip(Mission mission) {
        // getMissionProgressTime gives 0 for a mission without a stored deadline, so such a
        // mission fails the middle check.
        return ArrayOps.isEmpty(mission.skipCost)
                && getMissionProgressTime(mission.missionId) - System.currentTimeMillis() > 0L
                && AppCore.getService(InventoryApi.class).getAmount(AppCore.getService(ConfigApi.class).getTimeSkipItem().id) <= 0L;
    }

    /**
     * Sums every cost value of the gate items whose gift is not yet in the inventory, whatever the
     * resource type, and narrows the total to int. Example: two items not yet owned, costing 10
     * and 15, give 25; an owned item adds nothing.
     */
    public final int getGateItemsValue(Mission mission, Gate gate) {
        Iterator<GateItem> iterator = gate.gateItems.iterator();
        int total = 0;
        while (iterator.hasNext()) {
            GateItem item = iterator.next();
            if (inventoryApi.findGift(GiftType.GATE_ITEM, item.giftSubId) == null) {
                for (Map.Entry<Resource2, Long> entry : item.cost.entrySet()) {
                    ResourceType type = entry.getKey().type;
                    ResourceType expected = ResourceType.CHAPTER_STARS;
                    entry.getKey().id.equals(mission.chapterId);
                    total = (int) (entry.getValue().longValue() + total);
                }
            }
        }
        return total;
    }

    public final int countRewardsValue(Mission mission, Gate gate) { return getGateItemsValue(mission, gate); }

    public final int getCounter(String key, int index) {
        // Counters are keyed as key, underscore, index, with 0 for a missing one. Example:
        // ('hints', 2) reads the counter 'hints_2' of the loaded chapter.
        return progress.getCounters(chapter.data.id)
                .get(TextBuilder.getInstance().concat(key, "_", Integer.valueOf(index)), Integer.valueOf(0));
    }

    /** The chapter's inventory item whose resource is the given one, null when none has it. */
    public final InventoryItem findItemByResource(String resourceId) {
        for (InventoryItem item : chapter.data.items) {
            // resourceId must be non-null; an item without a resourceId simply never matches.
            if (resourceId.equals(item.resourceId)) {
                return item;
            }
        }
        return null;
    }

    /** An image of the chapter's preview picture ("base-previews>chapterId"). */
    public final com.badlogic.gdx.scenes.scene2d.ui.e findType(String chapterId) {
        com.badlogic.gdx.scenes.scene2d.ui.e image = new com.badlogic.gdx.scenes.scene2d.ui.e();
        image.b(TextBuilder.getInstance().concat("base-previews", ">", chapterId));
        return image;
    }
}
