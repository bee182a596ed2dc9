/*
 * Builds a real activity, runs the license check with the checker's own callback, and then runs
 * the main looper's pending tasks so that any work the callback posts is done before the activity
 * is checked for finishing.
 */
package com.telrilin.projectx.services;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckerTest {
	@Test
	public void refusedLicenceClosesTheActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LicenseChecker licenseChecker = new LicenseChecker(activity);
		licenseChecker.checker.checkAccess(new LicenseChecker$1(licenseChecker));
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}
}
