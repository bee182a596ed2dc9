// Stand-in for Firebase's instance id: no push service issues a token here, so the stored token (d) stays
// null and a refresh request (b) gets no answer.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
	/** The app's metadata. */
	public static final class Metadata {
		String appVersion = "0";

		/** The app's version code. */
		public String b() {
			return appVersion;
		}
	}

	private static final FirebaseInstanceId instance = new FirebaseInstanceId();
	public final Metadata c = new Metadata();
	z token;

	public static FirebaseInstanceId a() {
		return instance;
	}

	/** Requests a new token from the push service. */
	public void b() {
	}

	/** The stored token, or null. */
	public z d() {
		return token;
	}
}
