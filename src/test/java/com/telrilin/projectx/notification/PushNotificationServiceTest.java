package com.telrilin.projectx.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.ScreenEventHandler;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.notification.PushNotification;
import com.telrilin.projectx.api.notification.PushNotificationApi;
import com.telrilin.projectx.model.player.PlayerApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On pause the game schedules its due local pushes as jobs, on the channels of the player's settings. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@After public void release() { ChapterServices.releaseSaves(); }

	@Test public void duePushesOfEnabledSettingsAreScheduledOnPauseAndClearedOnResume() throws Exception {
		ChapterServices.savesIn(new HashMap<>()); // nothing saved yet
		Gdx.app = ChapterServices.androidApp();
		ChapterServices.english(tmp, "pp.push.ReturnToGame.title=Come back\npp.notification.refilling=Refills\n");
		AppCore.putService(ConfigApi.class, new ConfigApi());
		AppCore.putService(InventoryApi.class, new InventoryApi());
		AppCore.putService(BoosterApi.class, new BoosterApi());
		PlayerApi player = new PlayerApi();
		player.setup();
		AppCore.putService(PlayerApi.class, player);
		AppCore.putService(ChapterApi2.class, new ChapterApi2());
		AppCore.putService(ItemHuntController.class, new ItemHuntController());
		AppCore.putService(ScreenManager.class, new ScreenManager2(null, null));
		AppCore.putService(ScreenEventHandler.class, new ScreenEventHandler());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PushNotificationService push = new PushNotificationService(activity);
		AppCore.putService(PushNotificationApi.class, push);
		push.setup();
		push.setupDone();
		SettingsApi.GameSettings.NOTIFICATIONS_REFILL.setEnabled(false); // energy is not full, but its pushes are off
		push.pause();

		JobScheduler jobs = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		List<String> scheduled = new ArrayList<>();
		for (JobInfo job : jobs.getAllPendingJobs()) {
			scheduled.add(job.getExtras().getString("notificationId"));
			assertEquals("Come back", job.getExtras().getString("title"));
			assertEquals("NOTIFICATIONS_NEWS", job.getExtras().getString("setting"));
			assertEquals(PushNotification.ReturnToGame.repeatInMillis, job.getExtras().getLong("repeatInMillis"));
		}
		assertEquals(List.of("ReturnToGame"), scheduled);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(NotificationManager.IMPORTANCE_NONE,
				manager.getNotificationChannel(activity.getPackageName() + "NOTIFICATIONS_REFILL").getImportance());

		push.resume(); // the game is back: nothing pending, and the channel switch reads back into the setting
		assertEquals(0, jobs.getAllPendingJobs().size());
		assertEquals(false, SettingsApi.GameSettings.NOTIFICATIONS_REFILL.isEnabled());
		SettingsApi.GameSettings.NOTIFICATIONS_REFILL.setEnabled(true);
		push.pause(); // the cooldown of an unsent push was reset, so it is scheduled again
		assertEquals(2, jobs.getAllPendingJobs().size());
	}
}
