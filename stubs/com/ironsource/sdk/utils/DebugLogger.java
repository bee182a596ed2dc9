// Stand-in for the ironSource SDK's debug log: writes to android.util.Log while enabled.
package com.ironsource.sdk.utils;

import android.util.Log;

public final class DebugLogger {
	public static boolean enabled;

	public static void log(String tag, String message) {
		if (enabled) Log.d(tag, message);
	}
}
