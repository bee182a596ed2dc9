// Stand-in for Firebase's service that hears of token refreshes: each start (an INSTANCE_ID_EVENT intent)
// calls a(), the token refresh callback.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
	/** Called when the token may have changed. */
	public void a() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			FirebaseInstanceId.a().c.appVersion = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// keeps the default version
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		a();
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
