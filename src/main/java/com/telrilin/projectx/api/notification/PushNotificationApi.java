/*
 * Schedules local push notifications when the app pauses, and on load replays stored notification
 * ids as notices. setup attaches two persisted storages: one for the enabled flag and one for the
 * time last written for each PushNotification. Push stays off until a finish_mission notice
 * arrives while chapter ch0 lists more than 28 missions. On pause, several PushNotification times
 * are filled from energy, mission and booster state. Each notification is then written to storage
 * unless canSchedule rejects it or its cooldown has not passed. On app_loaded, future entries are
 * cleared and the lines of notifications.dat are fired as notification_received.
 */
package com.telrilin.projectx.api.notification;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.serial.EnumStorage;
import cm.common.serial.StringKeyStorable;
import cm.common.util.array.ArrayUtils;
import cm.common.util.misc.StringUtils;

import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.ScreenEventHandler;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.screen.popup.NotificationPopup;

import java.util.Date;
import java.util.List;

public class PushNotificationApi extends NoticeAppListener implements Setup {

    /**
     * The notification identifier for opened push notification or null 
     */
    public Object openedNotificationId;


    /**
     * Holds the push_notification_enabled flag; it stays null until setup runs, and isPushEnabled
     * treats null as disabled.
     */
    private StringKeyStorable pushSettings;
    /**
     * Maps each notification to the epoch-ms time last written for it; an absent entry reads as 0,
     * and pause uses the stored value to measure the cooldown.
     */
    private EnumStorage<PushNotification> scheduledTimes;

    /**
     * Latest finish time seen over open timed missions; it is only ever raised by Math.max, and
     * pause copies it into TimeMissionReady.
     */
    private long lastMissionFinishTime;


    @Override
    public final void setup() {
        ObjectRegistry registry = AppCore.getService(ObjectRegistry.class);
        // Both storages must be attached before pause or onNotice run, since getScheduledTime
        // reads scheduledTimes without a null check.
        scheduledTimes = registry.attach(new EnumStorage<PushNotification>("pushs.save", "PUSH_STORAGE_KEY_PLACEHOLDER"));
        pushSettings = registry.attach(new StringKeyStorable("pushn.save", "PUSH_SETTINGS_KEY_PLACEHOLDER"));

        registerTypes(ChapterApi2.class, PlayerApi.class, ItemHuntController.class, ScreenEventHandler.class);
    }


    public final void enablePushNotifications() {
        // The flag is written only once; later calls find it already true and change nothing.
        if (!isPushEnabled()) {
            pushSettings.put("push_notification_enabled", Boolean.TRUE);
        }
    }

    private boolean isPushEnabled() {
        // Returns false both before setup and when the key was never stored.
        return pushSettings != null && pushSettings.getBoolean("push_notification_enabled", false);
    }


    /**
     * Sets to 0 every entry whose stored time still lies ahead of now, for example a ReturnToGame
     * stored at pause time plus 72 h. Past entries are kept so their cooldowns still count.
     */
    public void clearFutureSchedules() {
        long now = System.currentTimeMillis();
        for (PushNotification notification : PushNotification.values()) {
            long scheduledTime = getScheduledTime(notification);
            if (scheduledTime > now) {
                setScheduledTime(notification, 0L);
            }
        }
    }


    public void logSchedule(PushNotification notification) {
        String msg = "schedule push notification: " + notification + "; at: " + new Date(notification.time);
    }

    @Override
    public void pause() {
        if (isPushEnabled()) {
            long minute1 = 60 * 1000L;
            long hour1 = 60 * minute1;
            // 72 × 60 × 60 × 1000 = 259,200,000 ms.
            long hour72 = 72 * hour1;
            
            // return to game
            PushNotification.ReturnToGame.scheduleIn(hour72);

            // full energy
            int energy = PlayerResources.MAX_ENERGY - Resource.ENERGY.getAmount();
            // The delay is the missing energy times the regen interval, e.g. 30 points missing
            // gives 30 × ENERGY_REGEN_MS; at full energy FullEnergy keeps whatever time it already
            // had.
            if (energy > 0) {
                PushNotification.FullEnergy.scheduleIn(energy * PlayerResources.ENERGY_REGEN_MS);
            }
            // free mission
            PushNotification.TimeMissionReady.time = lastMissionFinishTime;

            // booster active
            BoosterApi boosterApi = AppCore.getService(BoosterApi.class);
            // Scans every BOOSTER_PACK config item that has a positive amount of some item whose
            // own config type is BOOSTER. It takes the inventory end time keyed by the pack's id,
            // not the booster's id.
            List<ConsumableItem> items = boosterApi.configApi.getItems();
            // -1 means no booster pack was found; it is never later than now, so BoostersRecharged
            // is left unchanged.
            long maxBoosterEnd = -1L;
            for (ConsumableItem activationItem : items) {
                if (activationItem.type == ItemType.BOOSTER_PACK && activationItem.itemsToAddSize() > 0) {
                    for (String itemId : activationItem.itemsToAdd.keySet()) {
                        Long value = activationItem.itemsToAdd.get(itemId);
                        if (value > 0) {
                            ConsumableItem item = boosterApi.configApi.getItem(itemId);
                            if (item.type == ItemType.BOOSTER) {
                                long productionEnd = boosterApi.inventoryApi.getEndTime(activationItem.id);
                                maxBoosterEnd = Math.max(maxBoosterEnd, productionEnd);
                            }
                        }
                    }
                }
            }
            // Only a future end time is used; otherwise BoostersRecharged keeps its earlier value.
            if (maxBoosterEnd > System.currentTimeMillis()) {
                PushNotification.BoostersRecharged.time = maxBoosterEnd;
            }

            long now = System.currentTimeMillis();
            for (PushNotification notification : PushNotification.values()) {
                long scheduledTime = getScheduledTime(notification);
                // prevent spam: skip notifications that are still in their cooldown
                boolean cooldown = now - scheduledTime < notification.cooldown;
                // Example: with a 24 h cooldown and a stored time 10 h ago, now − stored = 10 h,
                // so the notification is skipped. A stored 0 gives a difference as large as now
                // itself, which passes any realistic cooldown.
                if (notification.canSchedule() && !cooldown) {
                    // The stored value is the notification's fire time, not now, so the cooldown
                    // is measured from when it was due. A future stored time gives a negative
                    // difference and blocks rescheduling until clearFutureSchedules zeroes it on
                    // the next load.
                    setScheduledTime(notification, notification.time);
                    logSchedule(notification);
                }
            }
            super.pause();
        }
    }

    private long getScheduledTime(PushNotification notification) {
        // 0 doubles as "never scheduled".
        return scheduledTimes.getOrDefault(notification, 0L);
    }

    private void setScheduledTime(PushNotification notification, long time) {
        scheduledTimes.put(notification, time);
    }

    @Override
    public final void onNotice(Notice notice) {
        // check activated
        if (!isPushEnabled() && notice.is("finish_mission")) {
            // While push is disabled, finish_mission takes this branch, so it does not update
            // lastMissionFinishTime.
            if (AppCore.getService(ChapterApi2.class).progress.getMissions("ch0").size() > 28) {
                enablePushNotifications();
            }
        } else {
            if (notice.is("app_loaded") && isPushEnabled()) {
                // Runs before the file is read, so schedules left from the last pause that are
                // still in the future are dropped on every load.
                clearFutureSchedules();

                // load notifications
                FileUtils fs = AppCore.getService(FileUtils.class);
                final com.badlogic.gdx.c.a input = fs.getFile("notifications.dat");
                if (GdxPlatform.closeQuietly(input)) {
                    // Each non-blank line is fired as one notification_received id, and blank
                    // lines are skipped.
                    final String[] lines = StringUtils.splitLines(input.d(null));
                    if (!ArrayUtils.isEmpty(lines)) {
                        // The task reads openedNotificationId when it runs, not when it is posted,
                        // so a value set before the idle task executes is included.
                        AppCore.postIdle(new Runnable() {
                            @Override
                            public final void run() {
                                for (String ids : lines) {
                                    if (!StringUtils.isEmpty((CharSequence) ids)) {
                                        fireNotice("notification_received", ids);
                                    }
                                }
                                // This fires only when the file had at least one line, because it
                                // sits inside the non-empty check.
                                if (openedNotificationId != null) {
                                    fireNotice("notification_opened", String.valueOf(openedNotificationId));
                                }
                            }
                        });
                    }
                    // delete file
                    input.p();
                }
            }

            // try detect time until free mission completed
            if (notice.isAny("finish_mission", "chapter_loaded")) {
                ChapterApi2 chapterApi2 = AppCore.getService(ChapterApi2.class);
                // Timed missions contribute their progress time and others contribute 0. The
                // running maximum is never lowered, even after a mission finishes.
                for (Mission mission : chapterApi2.getOpenMissions()) {
                    long finishTime = ChapterApi2.isTimedMission(mission) ? chapterApi2.getMissionProgressTime(mission.missionId) : 0L;
                    lastMissionFinishTime = Math.max(lastMissionFinishTime, finishTime);
                }
            }
        }
    }


    public void showNotificationPopup() {
        PopupManager popupManager = AppCore.getService(PopupManager.class);
        popupManager.showPopup(NotificationPopup.class);
    }
}
