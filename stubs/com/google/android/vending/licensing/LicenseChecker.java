// Stand-in for the Play licence library's checker. No licence server can be reached, so every check is
// refused.
package com.google.android.vending.licensing;

import android.content.Context;

public final class LicenseChecker {
	/** Reason of a refusal: the server does not know this copy as licensed. */
	public static final int NOT_LICENSED = 1;

	public LicenseChecker(Context context, String publicKey) {
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(NOT_LICENSED);
	}
}
