// Stand-in for the ironSource SDK's session record: start and end time, type and connectivity.
package com.ironsource.sdk.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.sdk.utils.SdkUtils;

public final class SSASession {
	public enum SessionType { launched, backFromBG }

	public final long sessionStartTime = SdkUtils.getCurrentTime();
	public long sessionEndTime;
	public final SessionType sessionType;
	public final String connectivity;

	public SSASession(Context context, SessionType sessionType) {
		this.sessionType = sessionType;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		connectivity = info == null || !info.isConnected() ? "none" : String.valueOf(info.getTypeName()).toLowerCase();
	}
}
