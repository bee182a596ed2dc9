/*
 * Each send method builds a hit as a map of "&"-prefixed parameter keys and hands it to the one
 * Tracker made at construction. Event and purchase hits go through send, which adds the custom
 * dimensions. Timing, duration and screen hits are sent as built. flush runs the base class's
 * flush first, then asks GoogleAnalytics to dispatch the hits it holds locally.
 */
package com.telrilin.projectx.services;

import android.app.Activity;

import cm.common.gdx.api.analytics.EventParam;
import cm.common.gdx.app.AppCore;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.telrilin.projectx.api.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the game's analytics to Google Analytics as hits: events with one custom dimension per
 * parameter (by the parameter's index), timings, and screen views. The tracking id is the
 * "ga_trackingId" property (manifest meta-data).
 */
public final class GoogleAnalyticsTracker extends AnalyticsTracker {
	private final GoogleAnalytics analytics;
	private final Tracker tracker;

	public GoogleAnalyticsTracker(Activity activity) {
		analytics = GoogleAnalytics.getInstance(activity);
		tracker = analytics.newTracker(AppCore.getProperty("ga_trackingId"));
	}

	@Override
	public void flush() {
		super.flush();
		analytics.dispatchLocalHits();
	}

	@Override
	public void sendEvent(String eventKey, Map<EventParam, String> parameters) {
		// The event key serves as both category and action, with no label; sendPurchase below
		// keeps the key as action under the fixed category "Purchase".
		send(event(eventKey, eventKey, null), parameters);
	}

	@Override
	public void sendPurchase(String eventKey, Map<EventParam, String> parameters) {
		send(event("Purchase", eventKey, null), parameters);
	}

	@Override
	public void sendTimedEvent(long delta, String category, String action, String label) {
		Map<String, String> hit = new HashMap<>();
		hit.put("&t", "timing");
		hit.put("&utc", category);
		hit.put("&utv", action);
		hit.put("&utl", label);
		// A timing hit, whereas sendDuration sends the same delta as an event value under "&ev".
		hit.put("&utt", String.valueOf(delta));
		tracker.send(hit);
	}

	@Override
	public void sendDuration(long delta, String category, String action, String label) {
		Map<String, String> hit = event(category, action, label);
		hit.put("&ev", String.valueOf(delta));
		tracker.send(hit);
	}

	@Override
	public void sendScreen(String screenName, String title) {
		Map<String, String> hit = new HashMap<>();
		hit.put("&t", "screenview");
		// Unnumbered "&cd" carries the screen name here, unlike the numbered dimensions that send
		// adds.
		hit.put("&cd", screenName);
		hit.put("&dt", title);
		tracker.send(hit);
	}

	private static Map<String, String> event(String category, String action, String label) {
		Map<String, String> hit = new HashMap<>();
		hit.put("&t", "event");
		hit.put("&ec", category);
		hit.put("&ea", action);
		// A null label leaves out the "&el" key entirely.
		if (label != null) hit.put("&el", label);
		return hit;
	}

	private void send(Map<String, String> hit, Map<EventParam, String> parameters) {
		if (parameters != null)
			for (Map.Entry<EventParam, String> entry : parameters.entrySet())
				hit.put("&cd" + entry.getKey().getIndex(), entry.getValue());
		tracker.send(hit);
	}
}
