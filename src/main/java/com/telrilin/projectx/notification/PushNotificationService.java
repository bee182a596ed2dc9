/*
 * Connects the game's push notification API to Android. It builds the channels after setup and on
 * every pause, and schedules each logged PushNotification through NotificationHelper. On resume it
 * clears all pending work and copies each channel's on/off state from the system back into the
 * game settings. The activity given to the constructor serves as the Context for the helper, for
 * system services and for opening the settings screen.
 */
package com.telrilin.projectx.notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ab;

import cm.common.gdx.app.SetupDoneListener;

import com.telrilin.projectx.api.notification.PushNotification;
import com.telrilin.projectx.api.notification.PushNotificationApi;
import com.telrilin.projectx.l10n.Localization;

public final class PushNotificationService extends PushNotificationApi implements SetupDoneListener {
	private NotificationHelper helper;
	private NotificationManager notificationManager;
	private Activity activity;

	public PushNotificationService(Activity activity) {
		this.activity = activity;
		helper = new NotificationHelper(activity);
	}

	@Override
	public final void setupDone() {
		helper.createChannels();
		enablePushNotifications();
	}

	@Override
	public final void resume() {
		super.resume();
		// Everything scheduled earlier is cancelled before the settings sync, so pending jobs must
		// be scheduled again after a resume.
		clearFutureSchedules();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			for (PushNotification pushNotification : PushNotification.values()) {
				if (notificationManager == null) {
					notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
				}
				NotificationChannel notificationChannel = notificationManager.getNotificationChannel(helper.getChannelId(pushNotification.setting.toString()));
				// A channel the user silenced in system settings has IMPORTANCE_NONE and switches
				// its setting off; any other importance switches it on, and the next pause writes
				// that state back through createChannels.
				pushNotification.setting.setEnabled(notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE);
			}
		}
	}

	@Override
	public final void pause() {
		super.pause();
		helper.createChannels();
	}

	@Override
	public final void logSchedule(PushNotification pushNotification) {
		super.logSchedule(pushNotification);
		// Title and description are localized now, at scheduling time, and stored as text in the
		// job; the setting's string later picks the channel.
		helper.scheduleJob(pushNotification.notificationId, Localization.getString("base", pushNotification.titleKey), Localization.getString("base", pushNotification.descriptionKey), pushNotification.time, pushNotification.repeatInMillis, pushNotification.setting.toString());
	}

	@Override
	public final void clearFutureSchedules() {
		super.clearFutureSchedules();
		ab compatManager = helper.getCompatManager();
		compatManager.b.cancelAll();
		// Older platforms also need the side channel cleared
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			compatManager.a(new ab.a(compatManager.a_4.getPackageName()));
		}
		// cancelAll drops every job of this app, which also ends repeating chains, since each
		// repeat is a new job.
		helper.getJobScheduler().cancelAll();
	}

	@Override
	public final void showNotificationPopup() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
			activity.startActivity(intent);
		} else {
			super.showNotificationPopup();
		}
	}
}
