// Stand-in for the ironSource SDK's rewarded video listener (plain stand-in: no ad service).
package com.ironsource.sdk.listeners;

import com.ironsource.sdk.data.InitSuccessData;

import org.json.JSONObject;

public interface RewardedVideoListener {
	void onRVInitSuccess(InitSuccessData data);

	void onRVInitFail(String description);

	void onRVNoMoreOffers();

	void onRVAdCredited(int credits);

	void onRVAdClosed();

	void onRVAdOpened();

	void onRVShowFail(String description);

	void onRVAdClicked();

	void onRVEventNotificationReceived(String eventName, JSONObject data);
}
