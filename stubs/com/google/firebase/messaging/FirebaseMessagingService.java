// Stand-in for Firebase's messaging service: each start (a MESSAGING_EVENT intent) becomes a remote message
// handed to a(a). Extras named gcm.notification.title and gcm.notification.body make the notification
// part; other extras, except those starting with "google." or "gcm.", make the data payload.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
	/** Called for each message received. */
	public void a(a message) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras != null) {
			Map<String, String> data = new LinkedHashMap<>();
			for (String key : extras.keySet())
				if (!key.startsWith("google.") && !key.startsWith("gcm.")) data.put(key, String.valueOf(extras.get(key)));
			String title = extras.getString("gcm.notification.title"), body = extras.getString("gcm.notification.body");
			a(new a(data, title == null && body == null ? null : new a.a_2(title, body)));
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
