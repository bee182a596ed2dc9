/*
 * Creates the app's notification channels, schedules future notifications as JobScheduler jobs and
 * posts notifications with a custom layout, all through one Context wrapper. A channel id is the
 * package name joined to a setting string. createChannel, showNotification and callers that pass a
 * setting's string all build ids that way, so a notification lands on the channel made for its
 * setting. scheduleJob stores every argument in the job's extras, which lets
 * NotificationJobSchedulerService rebuild the showNotification call when the job runs. The compat
 * manager and the JobScheduler are fetched on first use and cached in fields.
 */
package com.telrilin.projectx.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.ab;
import android.support.v4.app.y;
import android.util.Log;
import android.widget.RemoteViews;

import com.telrilin.projectx.AndroidLauncher;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.l10n.Localization;
import com.symudolcreadigol.prosiectx.R;

import java.util.Date;

public final class NotificationHelper extends ContextWrapper {
	/**
	 * Stays null until getCompatManager first runs, then is reused.
	 */
	private ab compatManager;
	private JobScheduler jobScheduler;

	public NotificationHelper(Context context) {
		super(context);
	}

	/**
	 * Makes one channel per notification setting, each titled with its localized string.
	 * PushNotificationService calls this again on every pause, so the channels are rebuilt from
	 * the current settings.
	 */
	public final void createChannels() {
		createChannel(SettingsApi.GameSettings.NOTIFICATIONS_REFILL, Localization.getString("base", "pp.notification.refilling"));
		createChannel(SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, Localization.getString("base", "pp.notification.gifts--bonuses"));
		createChannel(SettingsApi.GameSettings.NOTIFICATIONS_FRIENDS, Localization.getString("base", "pp.notification.friends"));
		createChannel(SettingsApi.GameSettings.NOTIFICATIONS_NEWS, Localization.getString("base", "pp.notification.news--events"));
	}

	private void createChannel(SettingsApi.GameSettings notificationSetting, CharSequence title) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// A disabled setting yields IMPORTANCE_NONE, and PushNotificationService.resume reads
			// that importance back to decide whether the setting is on, so these two mappings must
			// stay mirror images.
			int importance = notificationSetting.isEnabled() ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_NONE;
			NotificationChannel channel = new NotificationChannel(getChannelId(notificationSetting.toString()), title, importance);
			channel.enableLights(true);
			channel.enableVibration(true);
			channel.setLightColor(Color.RED);
			channel.setShowBadge(true);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// If getSystemService returns null, no channel is made and no error is raised.
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(channel);
			}
		}
	}

	/**
	 * No separator is added: package p and setting s give the id ps, so ids are distinct exactly
	 * when the settings' strings are.
	 */
	public final String getChannelId(String notificationSetting) {
		return getPackageName() + notificationSetting;
	}

	final ab getCompatManager() {
		if (compatManager == null) {
			compatManager = ab.a(this);
		}
		return compatManager;
	}

	/**
	 * Looked up once and cached; PushNotificationService also uses it to cancel every job.
	 */
	final JobScheduler getJobScheduler() {
		if (jobScheduler == null) {
			jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
		}
		return jobScheduler;
	}

	/**
	 * Each argument goes into the job's extras under fixed keys that
	 * NotificationJobSchedulerService reads back, so renaming a key here needs the same change
	 * there. timeWhen is an absolute epoch time in milliseconds.
	 */
	public final void scheduleJob(String notificationId, String title, String description, long timeWhen, long repeatInMillis, String setting) {
		PersistableBundle bundle = new PersistableBundle();
		bundle.putString("notificationId", notificationId);
		bundle.putString("title", title);
		bundle.putString("description", description);
		bundle.putLong("timeWhen", timeWhen);
		bundle.putLong("repeatInMillis", repeatInMillis);
		bundle.putString("setting", setting);
		// The job id is the hash of notificationId, so scheduling the same notificationId again
		// replaces its pending job instead of adding a second one.
		JobInfo.Builder builder = new JobInfo.Builder(notificationId.hashCode(), new ComponentName(getPackageName(), NotificationJobSchedulerService.class.getName()));
		// Persisted so the job survives a device reboot.
		builder.setPersisted(true).setExtras(bundle);
		// Example: a timeWhen 60000 ms after now gives a minimum latency of 60000; no deadline is
		// set, so the system may run the job later than that.
		builder.setMinimumLatency(timeWhen - System.currentTimeMillis());
		Log.d(">>> NotificationHelper", "schedule notification job at: " + new Date(timeWhen));
		getJobScheduler().schedule(builder.build());
	}


	/**
	 * channel is a setting string that getChannelId expands to the full id. extras must have an
	 * even length, because each step also reads extras[i + 1].
	 */
	public final void showNotification(String channel, String title, String text, String... extras) {
		Log.d(">>> NotificationHelper", "notify channel: " + channel + "; title: " + title);
		Intent intent = new Intent(this, AndroidLauncher.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// extras are passed as key/value pairs
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}

		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, so the extras of the latest call replace those of earlier notifications
		// still on screen.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		y.d notification = new y.d(this, getChannelId(channel));
		// The custom layout receives the background, logo, title and text, and is set as the
		// notification's contentView below.
		RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
		remoteViews.setImageViewBitmap(R.id.notification_bg, BitmapFactory.decodeResource(getResources(), R.drawable.notification_background));
		remoteViews.setImageViewBitmap(R.id.notification_logo, BitmapFactory.decodeResource(getResources(), R.drawable.notification_logo));
		remoteViews.setTextViewText(R.id.notification_title, title);
		remoteViews.setTextViewText(R.id.notification_text, text);
		y.d builder = notification.c(title).a(title).a(System.currentTimeMillis()).b(text);
		builder.e = contentIntent;
		builder.a().a(R.drawable.ic_notification).M.contentView = remoteViews;
		ab compatManager = getCompatManager();
		// The id is the title's hash, so two notifications with the same title share an id.
		int notificationId = title.hashCode();
		Notification notif = notification.b();
		Bundle bundle = y.a(notif);
		// The flag is read from the built notification's extras; a null bundle counts as false.
		boolean useSideChannel = bundle != null && bundle.getBoolean("android.support.useSideChannel");
		if (useSideChannel) {
			compatManager.a(new ab.b(compatManager.a_4.getPackageName(), notificationId, notif));
			compatManager.b.cancel(null, notificationId);
		} else {
			compatManager.b.notify(null, notificationId, notif);
		}
	}
}
