package com.telrilin.projectx.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.SettingsApiTest;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ResourceParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** While the player is away the game's local pushes wait as jobs, on the channels the player leaves on. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
	/** The pending jobs' pushes, with their titles. */
	static List<String> pending(JobScheduler jobs) {
		List<String> pushes = new ArrayList<>();
		for (JobInfo job : jobs.getAllPendingJobs()) pushes.add(job.getExtras().getString("notificationId") + " " + job.getExtras().getString("title"));
		pushes.sort(null);
		return pushes;
	}

	/**
	 * The settings screen's notifications button opens the system's settings for the game, which leaves it: its return push and,
	 * energy not full, its refill push wait; there the player turns the refill channel off and comes back (nothing waits, the
	 * setting follows the channel); leaving again leaves only the return push waiting.
	 */
	@Test public void pushesWaitWhileAwayOnTheChannelsLeftOn() throws Exception {
		TestGame game = new TestGame();
		SettingsApiTest.settingsScenes(game);
		game.strings("base", "pp.push.ReturnToGame.title=Come back", "pp.push.FullEnergy.title=Energy full");
		ResourceParameters energy = new ResourceParameters();
		energy.type = ResourceType.ENERGY;
		energy.general = true;
		energy.initialValue = 40;
		energy.maxValue = 50;
		energy.refreshTime = 60000;
		game.config(config -> config.resources.resourceParameters = new ArrayList<>(Arrays.asList(energy)));
		game.board(SettingsApiTest.chapter(), "screen", "com.telrilin.projectx.screen.impl.SettingsScreen");
		ReflectionHelpers.callInstanceMethod(game.launcher, "onResume"); // in the foreground
		JobScheduler jobs = (JobScheduler) game.launcher.getSystemService(Context.JOB_SCHEDULER_SERVICE);

		game.tap(game.find("notifications"));
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(game.launcher).getNextStartedActivity().getAction());
		ReflectionHelpers.callInstanceMethod(game.launcher, "onPause");
		assertEquals(Arrays.asList("FullEnergy Energy full", "ReturnToGame Come back"), pending(jobs));

		NotificationManager manager = (NotificationManager) game.launcher.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel refill = manager.getNotificationChannel(game.launcher.getPackageName() + "NOTIFICATIONS_REFILL");
		refill.setImportance(NotificationManager.IMPORTANCE_NONE);
		manager.createNotificationChannel(refill);
		ReflectionHelpers.callInstanceMethod(game.launcher, "onResume");
		game.frame();
		assertEquals(List.of(), pending(jobs));
		assertFalse(SettingsApi.GameSettings.NOTIFICATIONS_REFILL.isEnabled());

		ReflectionHelpers.callInstanceMethod(game.launcher, "onPause");
		assertEquals(Arrays.asList("ReturnToGame Come back"), pending(jobs));
	}
}
