package com.telrilin.projectx.services;

import android.util.Log;

import com.google.android.vending.licensing.LicenseCheckerCallback;

/**
 * The answer to the licence check: an allowed copy goes on; a refusal or an error in the check
 * closes the activity.
 */
public final class LicenseChecker$1 implements LicenseCheckerCallback {
	final LicenseChecker licenseChecker;

	public LicenseChecker$1(LicenseChecker licenseChecker) {
		this.licenseChecker = licenseChecker;
	}

	@Override
	public final void allow(int reason) {
		Log.i("LicenseChecker", "licensed");
	}

	@Override
	public final void dontAllow(int reason) {
		Log.w("LicenseChecker", "not licensed: " + reason);
		licenseChecker.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				licenseChecker.activity.finish();
			}
		});
	}

	@Override
	public final void applicationError(int errorCode) {
		dontAllow(errorCode);
	}
}
