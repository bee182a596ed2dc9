// Stand-in for Google Play services' sign-in store (k): holds the signed-in account, which is none unless
// a test's own call saves one.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class k {
	private static final k instance = new k();
	private GoogleSignInAccount account;

	public static k a(Context context) {
		return instance;
	}

	/** The signed-in account, or null. */
	public GoogleSignInAccount b() {
		return account;
	}

	/** Saves the signed-in account. */
	public void a(GoogleSignInAccount account) {
		this.account = account;
	}
}
