package com.telrilin.projectx.services;

import android.app.Activity;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.SetupDoneListener;

import com.ironsource.sdk.agent.IronSourceAdsPublisherAgent;
import com.ironsource.sdk.data.InitSuccessData;
import com.ironsource.sdk.listeners.RewardedVideoListener;
import com.telrilin.projectx.api.CooldownPolicy;
import com.telrilin.projectx.model.player.PlayerApi;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewarded videos from ironSource. A video counts as loaded from a successful init until the
 * network has no more offers; each change is announced with availabilityChangedAction, each
 * credited reward with rewardedAction and counted for the cooldown. The app key is the
 * "ironSourceAppKey" property (manifest meta-data).
 */
public final class RewardedVideoAd extends CooldownPolicy implements RewardedVideoListener, SetupDoneListener {
	static final String DEMAND_SOURCE = "rewarded";
	private final Activity activity;
	private IronSourceAdsPublisherAgent agent;

	public RewardedVideoAd(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void create() {
		super.create();
		agent = IronSourceAdsPublisherAgent.getInstance(activity);
	}

	/** The player's app id (the ad network's user id) is known only once PlayerApi is set up. */
	@Override
	public void setupDone() {
		agent.loadRewardedVideo(AppCore.getProperty("ironSourceAppKey"), AppCore.getService(PlayerApi.class).getAppId(), DEMAND_SOURCE, new HashMap<String, String>(), this);
	}

	@Override
	public void pause() {
		super.pause();
		if (agent != null) agent.onPause(activity);
	}

	@Override
	public void resume() {
		super.resume();
		if (agent != null) agent.onResume(activity);
	}

	@Override
	public void showVideo() {
		super.showVideo();
		if (isVideoAvailable()) {
			try {
				agent.showRewardedVideo(new JSONObject().put("demandSourceName", DEMAND_SOURCE));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void setLoaded(boolean loaded) {
		videoAvailable = loaded;
		// ironSource calls back off the main thread; the notice goes out on it
		AppCore.postIdle(new CooldownPolicy.AvailabilityChangedTask(this));
	}

	@Override
	public void onRVInitSuccess(InitSuccessData data) {
		setLoaded(true);
	}

	@Override
	public void onRVInitFail(String description) {
		setLoaded(false);
	}

	@Override
	public void onRVNoMoreOffers() {
		setLoaded(false);
	}

	@Override
	public void onRVAdCredited(final int credits) {
		AppCore.postIdle(new Runnable() {
			@Override
			public void run() {
				// the keys that CooldownPolicy reads for today's count and the last reward
				prefs.put("KEY_REWARDED_PER_DAY", Integer.valueOf(prefs.getInt("KEY_REWARDED_PER_DAY") + 1));
				prefs.put("KEY_LAST_REWARDED_TIME", Long.valueOf(System.currentTimeMillis()));
				postValue1(rewardedAction, Integer.valueOf(credits));
			}
		});
	}

	@Override
	public void onRVAdClosed() {
	}

	@Override
	public void onRVAdOpened() {
	}

	@Override
	public void onRVShowFail(String description) {
		setLoaded(false);
	}

	@Override
	public void onRVAdClicked() {
	}

	@Override
	public void onRVEventNotificationReceived(String eventName, JSONObject data) {
	}
}
