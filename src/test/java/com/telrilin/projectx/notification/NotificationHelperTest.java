/*
 * Shows one notification through NotificationHelper under Robolectric, then reads it back from the
 * shadow NotificationManager to check its title, text, channel id and the extra on its content
 * intent.
 */
package com.telrilin.projectx.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
	@Test
	public void shownNotificationCarriesTitleTextAndExtras() {
		Context context = RuntimeEnvironment.getApplication();
		new NotificationHelper(context).showNotification("NOTIFICATIONS_NEWS", "Title", "Text", "notifyClass", "X");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up by the hash code of its title, which is the id
		// showNotification is expected to post it under.
		Notification notification = shadowOf(manager).getNotification("Title".hashCode());
		assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT));
		// The channel id is the package name with the given channel key appended.
		assertEquals(context.getPackageName() + "NOTIFICATIONS_NEWS", notification.getChannelId());
		// The fourth argument becomes the extra's key and the fifth its value on the saved content
		// intent.
		assertEquals("X", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("notifyClass"));
	}
}
