/*
 * Runs when a scheduled notification job fires: it shows the stored notification and, for a
 * repeating one, schedules the next occurrence as a new one-shot job under the same id.
 */
package com.telrilin.projectx.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

public class NotificationJobSchedulerService extends JobService {

	@Override
	public boolean onStartJob(JobParameters params) {
		PersistableBundle extras = params.getExtras();
		String notificationId = extras.getString("notificationId");
		String title = extras.getString("title");
		String description = extras.getString("description");
		long repeatInMillis = extras.getLong("repeatInMillis");
		// The next time is counted from now, not from the stored timeWhen, so a late run pushes
		// every later repeat back by the same delay.
		long timeWhen = System.currentTimeMillis() + repeatInMillis;
		String setting = extras.getString("setting");
		NotificationHelper notificationHelper = new NotificationHelper(this);
		notificationHelper.showNotification(setting, title, description);
		if (repeatInMillis > 0) {
			notificationHelper.scheduleJob(notificationId, title, description, timeWhen, repeatInMillis, setting);
		}
		// Returning false marks the job finished, since all of the work above runs synchronously.
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		return false;
	}
}
