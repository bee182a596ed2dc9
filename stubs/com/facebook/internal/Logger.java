// Stand-in for the Facebook SDK's logger: writes to android.util.Log.
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

public final class Logger {
	public static void log(LoggingBehavior behavior, String tag, String message) {
		Log.println(behavior == LoggingBehavior.DEVELOPER_ERRORS ? Log.ERROR : Log.DEBUG, tag, message);
	}
}
