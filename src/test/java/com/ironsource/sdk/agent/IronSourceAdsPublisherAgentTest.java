/*
 * Runs IronSourceAdsPublisherAgent under Robolectric. The first test registers a recording
 * listener for demand source "src", then sends credit and custom events for several source names:
 * only those naming "src" reach it, after an initFail that the load itself produced. The second
 * test pauses and resumes the agent with a real activity and counts the sessions SessionStorage
 * holds.
 */
package com.ironsource.sdk.agent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ironsource.sdk.data.InitSuccessData;
import com.ironsource.sdk.listeners.RewardedVideoListener;
import com.ironsource.sdk.utils.SessionStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsPublisherAgentTest {
	/**
	 * Recorder turns each callback into a short string, so a single list comparison checks both
	 * which calls came and their order.
	 */
	static final class Recorder implements RewardedVideoListener {
		final List<String> events = new ArrayList<>();

		@Override public void onRVInitSuccess(InitSuccessData data) { events.add("initSuccess"); }
		@Override public void onRVInitFail(String description) { events.add("initFail"); }
		@Override public void onRVNoMoreOffers() { events.add("noMoreOffers"); }
		@Override public void onRVAdCredited(int credits) { events.add("credited " + credits); }
		@Override public void onRVAdClosed() { events.add("closed"); }
		@Override public void onRVAdOpened() { events.add("opened"); }
		@Override public void onRVShowFail(String description) { events.add("showFail"); }
		@Override public void onRVAdClicked() { events.add("clicked"); }
		/**
		 * The expected "custom src" shows the agent puts the demand source name into the data it
		 * passes on, since the test sends an empty JSONObject.
		 */
		@Override public void onRVEventNotificationReceived(String eventName, JSONObject data) { events.add(eventName + " " + data.optString("demandSourceName")); }
	}

	private IronSourceAdsPublisherAgent agent() {
		// Each call builds and sets up a new Robolectric activity to pass to getInstance.
		return IronSourceAdsPublisherAgent.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@Test
	public void rewardedVideoEventsReachTheListenerOfTheirDemandSource() throws Exception {
		IronSourceAdsPublisherAgent agent = agent();
		Recorder listener = new Recorder();
		agent.loadRewardedVideo("key", "user", "src", new HashMap<>(), listener);
		agent.onRewardedVideoAdCredited(3, "src");
		agent.onRewardedVideoAdCredited(4, "other");
		agent.onRewardedVideoAdCredited(5, "");
		agent.onRewardedVideoEventReceived("custom", "src", new JSONObject());
		// initFail comes first, from the load itself. The credits for "other" (4) and for an empty
		// name (5) never reach this listener.
		assertEquals(List.of("initFail", "credited 3", "custom src"), listener.events);
		// After the failed load, the demand source's initState is 3.
		assertEquals(3, agent.productRegistry.demandSources.get("src").initState);
	}

	@Test
	public void eachPauseAfterAResumeStoresOneSession() throws Exception {
		IronSourceAdsPublisherAgent agent = agent();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The order pause, pause, resume, pause leaves two stored sessions, and the second one has
		// sessionType backFromBG.
		agent.onPause(activity);
		agent.onPause(activity);
		agent.onResume(activity);
		agent.onPause(activity);
		JSONArray sessions = SessionStorage.getInstance().getSessions();
		assertEquals(2, sessions.length());
		assertEquals("backFromBG", sessions.getJSONObject(1).getString("sessionType"));
	}
}
