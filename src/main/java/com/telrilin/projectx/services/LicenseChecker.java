package com.telrilin.projectx.services;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Holds the licence library's checker for the activity. The public key comes from the manifest's
 * "licenseKey" meta-data; LicenseChecker$1 takes the answer.
 */
public final class LicenseChecker {
	final Activity activity;
	public final com.google.android.vending.licensing.LicenseChecker checker;

	public LicenseChecker(Activity activity) {
		this.activity = activity;
		String publicKey = null;
		try {
			Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null) publicKey = metaData.getString("licenseKey");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		checker = new com.google.android.vending.licensing.LicenseChecker(activity, publicKey);
	}
}
