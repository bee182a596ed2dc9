// Stand-in for Google Play games (c_2): a client per signed-in account and the achievements API (g), which
// keeps the unlocked achievement ids here instead of sending them to the games service.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;

import java.util.LinkedHashSet;
import java.util.Set;

public final class c_2 {
	public static final Achievements g = new Achievements();

	public static GoogleApi a(Context context, GoogleSignInAccount account) {
		return new GoogleApi(account);
	}

	public static final class Achievements {
		public final Set<String> unlocked = new LinkedHashSet<>();

		/** Unlocks an achievement. */
		public void a(GoogleApi client, String achievementId) {
			unlocked.add(achievementId);
		}
	}
}
