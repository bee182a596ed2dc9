// Stand-in for the ironSource mediation SDK's log manager: writes to android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public final class LoggerManager {
	private static final LoggerManager instance = new LoggerManager();

	public static LoggerManager getInstance() {
		return instance;
	}

	/** Level 0 is an error; any higher level is informational. */
	public void log(IronSourceLogger.IronSourceTag tag, String message, int level) {
		Log.println(level == 0 ? Log.ERROR : Log.INFO, "ironSource " + tag, message);
	}
}
