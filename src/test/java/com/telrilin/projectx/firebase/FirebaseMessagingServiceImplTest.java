/*
 * Starts the messaging service under Robolectric with a message's extras as its intent, then
 * inspects the notification it posts. One test covers a data message's body, title and extras; the
 * other covers a notification-part message with no title.
 */
package com.telrilin.projectx.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceImplTest {
	private Notification receive(Intent intent, String title) {
		// startCommand(0, 1) passes no flags and start id 1, so the service handles this one
		// intent.
		Robolectric.buildService(FirebaseMessagingServiceImpl.class, intent).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up by the hash of its title, so the expected title must match
		// exactly or nothing is found.
		return shadowOf(manager).getNotification(title.hashCode());
	}

	@Test
	public void dataMessageIsShownWithItsDataAsExtras() {
		Intent intent = new Intent().putExtra("body", "Come back").putExtra("title", "News").putExtra("event", "e1");
		Notification notification = receive(intent, "News");
		assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
		// The content intent is a PendingIntent; its shadow gives back the Intent it wraps, which
		// a tap would open.
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals("e1", opened.getStringExtra("event"));
		assertEquals(FirebaseMessagingServiceImpl.class.getName(), opened.getStringExtra("notifyClass"));
	}

	@Test
	public void notificationPartWithoutTitleGetsTheGameName() {
		Intent intent = new Intent().putExtra("gcm.notification.body", "Hello");
		// With no title in the intent, the notification is found under the hash of the game's
		// name.
		Notification notification = receive(intent, "The X-Files: Deep State");
		assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
	}
}
