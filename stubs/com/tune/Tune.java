// Stand-in for the Tune attribution SDK: counts the sessions it is told of and logs them; no Tune service is
// reached.
package com.tune;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class Tune {
	final String advertiserId;
	String referrer;
	public int sessions;

	Tune(String advertiserId) {
		this.advertiserId = advertiserId;
	}

	public static Tune init(Context context, String advertiserId, String conversionKey) {
		return new Tune(advertiserId);
	}

	/** Takes the app that opened the activity as the session's referrer. */
	public void setReferralSources(Activity activity) {
		referrer = activity.getCallingPackage();
	}

	public void measureSession() {
		sessions++;
		Log.i("Tune", advertiserId + " session " + sessions + " from " + referrer);
	}
}
