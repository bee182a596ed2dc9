// Stand-in for Google Analytics (Play services): makes trackers; no analytics service is reached.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
	private static final GoogleAnalytics instance = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/** Sends the hits held on the device: they were logged already. */
	public void dispatchLocalHits() {
	}
}
