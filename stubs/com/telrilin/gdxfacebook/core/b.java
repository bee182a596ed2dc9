// Stand-in for the game's Facebook extension: the Facebook client (b). Nobody is signed in and no Facebook
// service is reached: sign-in, graph requests, game requests and shares are answered with an error; app
// events go to the device log.
package com.telrilin.gdxfacebook.core;

import android.util.Log;

import com.badlogic.gdx.utils.Array;

import java.util.Map;

public final class b {
	final f config;

	b(f config) {
		this.config = config;
	}

	private static void unavailable(e<?> callback) {
		if (callback != null) callback.a(new g("Facebook is not available"));
	}

	public void signIn(SignInMode mode, Array<String> permissions, e<? extends l> callback) {
		unavailable(callback);
	}

	public void signOut(boolean keepSessionData) {
	}

	/** The signed-in user's token: none. */
	public a getAccessToken() {
		return null;
	}

	public void newGraphRequest(h request, e<? extends l> callback) {
		unavailable(callback);
	}

	public void newGraphBatchRequest(e<? extends l> callback, h... requests) {
		unavailable(callback);
	}

	public void showGameRequest(GDXFacebookGameRequest request, e<? extends l> callback) {
		unavailable(callback);
	}

	public void shareLink(String url, String title, String caption, e<? extends l> callback) {
		unavailable(callback);
	}

	public void logEvent(String eventName, Map<String, String> parameters) {
		Log.i("Facebook", eventName + " " + parameters);
	}

	public void logPurchase(float amount, String currency, Map<String, String> parameters) {
		Log.i("Facebook", "purchase " + amount + " " + currency + " " + parameters);
	}
}
