// Stand-in for the Facebook SDK's app event logger: events go to the device log, as no Facebook service is
// reached; the push registration id (a(String)) is kept.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AppEventsLogger {
	/** Log tag. */
	public static final String a_4 = "AppEventsLogger";
	static String pushRegistrationId;

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	/** Sets the push notification registration id. */
	public static void a(String registrationId) {
		pushRegistrationId = registrationId;
	}

	public void logEvent(String eventName, Bundle parameters) {
		Log.i(a_4, eventName + " " + parameters);
	}
}
