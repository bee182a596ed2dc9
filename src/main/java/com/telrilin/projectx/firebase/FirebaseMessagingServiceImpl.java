/*
 * Turns an incoming Firebase message into a local notification on the news settings channel. When
 * the data payload has no "body" key, the message's notification part supplies the title and body.
 * Otherwise the data map supplies them and is also forwarded as key/value extras. A missing or
 * empty title falls back to the game's name on both paths.
 */
package com.telrilin.projectx.firebase;

import android.util.Log;

import cm.common.util.misc.StringUtils;

import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.notification.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.a;

import java.util.Map;

public class FirebaseMessagingServiceImpl extends FirebaseMessagingService {

	@Override
	public final void a(a remoteMessage) {
		Log.d(">>> FirebaseMessaging", "Message data payload: " + remoteMessage.a().toString());
		Log.d(">>> FirebaseMessaging", "Message notification: " + remoteMessage.b());
		NotificationHelper helper = new NotificationHelper(getApplicationContext());
		Map<String, String> data = remoteMessage.a();
		if (data.isEmpty() || !data.containsKey("body")) {
			a.a_2 notification = remoteMessage.b();
			// A message with neither a data body nor a notification part shows nothing.
			if (notification != null) {
				String body = notification.b_3;
				String title = notification.a;
				if (StringUtils.isEmpty(title)) {
					title = "The X-Files: Deep State";
				}
				// The trailing pair is a single key/value extra naming this service class under
				// "notifyClass".
				helper.showNotification(SettingsApi.GameSettings.NOTIFICATIONS_NEWS.toString(), title, body, "notifyClass", getClass().getName());
			}
		} else {
			String body = data.get("body");
			String title = data.get("title");
			if (StringUtils.isEmpty(title)) {
				title = "The X-Files: Deep State";
			}
			// Two slots hold the notifyClass pair, plus two for each data entry. For example, 3
			// entries give 8 slots, filled as alternating key and value.
			String[] params = new String[data.size() * 2 + 2];
			int i = 0;
			params[i++] = "notifyClass";
			params[i++] = getClass().getName();
			for (String key : data.keySet()) {
				params[i++] = key;
				params[i++] = data.get(key);
			}
			helper.showNotification(SettingsApi.GameSettings.NOTIFICATIONS_NEWS.toString(), title, body, params);
		}
	}

}
