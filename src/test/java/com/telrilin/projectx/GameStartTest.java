package com.telrilin.projectx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.notification.PushNotificationApi;
import com.telrilin.projectx.firebase.FirebaseMessagingServiceImpl;
import com.telrilin.projectx.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start (also the README's start command): AndroidLauncher as the launcher starts it, with the
 * server stand-in on loopback. The licence check stays in force: the licence stand-in refuses, the refusal
 * finishes the activity before the game's surface and first frame, and it is closed as Android closes a
 * finishing activity. The "id" start (-Did=...) goes the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test public void theLicenceRefusalClosesTheGameBeforeItsFirstFrame() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class);
		if (System.getProperty("id") != null) intent.putExtra("id", System.getProperty("id"));
		start(intent);
	}

	/**
	 * A tapped push (a Facebook campaign's, naming its notification) opens the game the same way, through the launcher's
	 * notification branch; behind the licence, the push's id reaches PushNotificationApi once the game has made it.
	 */
	@Test public void aTappedPushStartsTheGameUpToTheLicenceRefusal() throws Exception {
		Robolectric.buildService(FirebaseMessagingServiceImpl.class, new Intent().putExtra("body", "Come back").putExtra("title", "News")
				.putExtra("fb_push_payload", "{\"campaign\":\"c7\"}").putExtra("notificationId", "n5")).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Intent tapped = shadowOf(shadowOf(manager).getNotification("News".hashCode()).contentIntent).getSavedIntent();
		start(new Intent(tapped));
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("fb_mobile_push_opened")));

		com.telrilin.projectx.protocol.activity.Chapter chapter = new com.telrilin.projectx.protocol.activity.Chapter();
		chapter.id = "ch0";
		new TestGame().title(chapter, "notifyClass", tapped.getStringExtra("notifyClass"), "notificationId", tapped.getStringExtra("notificationId"));
		assertEquals("n5", AppCore.getService(PushNotificationApi.class).openedNotificationId);
	}

	static void start(Intent intent) throws Exception {
		GameServer server = new GameServer(0);
		try {
			intent.putExtra("serverPathDebug", server.url());
			ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class, intent).create();
			System.out.println("started" + (intent.hasExtra("id") ? " with id " + intent.getStringExtra("id") : "") + ", server " + server.url());
			controller.start().resume().visible();
			assertTrue(ShadowLog.getLogsForTag("LicenseChecker").stream().anyMatch(l -> l.msg.startsWith("not licensed")));
			assertTrue("licence refusal closes the activity", controller.get().isFinishing());
			controller.pause().stop().destroy();
			assertNull("no frame of the game ran", AppCore.getService(ScreenManager.class).getCurrentScreen());
			System.out.println("licence refused: the activity is closed");
		} finally {
			server.stop();
		}
	}
}
