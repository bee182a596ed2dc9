// Stand-in for Google Play services' signed-in Google account (plain stand-in: no sign-in service).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
	public final String id;

	public GoogleSignInAccount(String id) {
		this.id = id;
	}
}
