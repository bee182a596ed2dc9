// Stand-in for Google Play services' API client of one signed-in account (plain stand-in: no service).
package com.google.android.gms.common.api;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleApi {
	public final GoogleSignInAccount account;

	public GoogleApi(GoogleSignInAccount account) {
		this.account = account;
	}

	/** The client that calls go through. */
	public GoogleApi zzago() {
		return this;
	}
}
