// Stand-in for Firebase instance id's stored token (z): the token (a) and the app version it was issued for.
package com.google.firebase.iid;

public final class z {
	public final String a;
	final String appVersion;

	z(String token, String appVersion) {
		a = token;
		this.appVersion = appVersion;
	}

	/** Whether the token must be refreshed for this app version. */
	public boolean b(String currentAppVersion) {
		return !appVersion.equals(currentAppVersion);
	}
}
