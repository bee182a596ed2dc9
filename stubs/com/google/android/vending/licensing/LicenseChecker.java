// Stand-in for the Play licence library's checker. No licence server can be reached, so every check is
// refused; like the library's answer from the server, the refusal comes later, posted to the main looper.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LicenseChecker {
	/** Reason of a refusal: the server does not know this copy as licensed. */
	public static final int NOT_LICENSED = 1;

	public LicenseChecker(Context context, String publicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.dontAllow(NOT_LICENSED);
			}
		});
	}
}
