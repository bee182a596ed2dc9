package com.telrilin.projectx.api.notification;

import com.telrilin.projectx.api.SettingsApi;

/**
 * The game's local push notifications. Each is shown on its setting's channel with localized
 * title and text, is due at time (0 when not wanted), and is not scheduled again within its
 * cooldown; one with a repeat is shown again each repeat until the game resets the schedule.
 */
public enum PushNotification {
	ReturnToGame(SettingsApi.GameSettings.NOTIFICATIONS_NEWS, 72 * Times.HOUR, 72 * Times.HOUR),
	FullEnergy(SettingsApi.GameSettings.NOTIFICATIONS_REFILL, Times.HOUR, 0L),
	TimeMissionReady(SettingsApi.GameSettings.NOTIFICATIONS_REFILL, Times.HOUR, 0L),
	BoostersRecharged(SettingsApi.GameSettings.NOTIFICATIONS_REFILL, Times.HOUR, 0L),
	SpecialBundleFinish(SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, Times.HOUR, 0L);

	static final class Times {
		static final long HOUR = 60 * 60 * 1000L;
	}

	public final SettingsApi.GameSettings setting;
	public final String notificationId = name();
	public final String titleKey = "pp.push." + name() + ".title";
	public final String descriptionKey = "pp.push." + name() + ".text";
	public final long cooldown;
	public final long repeatInMillis;
	/** When the notification is due, in epoch millis. */
	public long time;

	PushNotification(SettingsApi.GameSettings setting, long cooldown, long repeatInMillis) {
		this.setting = setting;
		this.cooldown = cooldown;
		this.repeatInMillis = repeatInMillis;
	}

	public void scheduleIn(long delay) {
		time = System.currentTimeMillis() + delay;
	}

	/** Due in the future and its setting is on. */
	public boolean canSchedule() {
		return time > System.currentTimeMillis() && setting.isEnabled();
	}
}
