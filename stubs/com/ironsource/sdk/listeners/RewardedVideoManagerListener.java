// Stand-in for the ironSource SDK's listener that the web view controller reports rewarded video events to.
package com.ironsource.sdk.listeners;

import com.ironsource.sdk.data.InitSuccessData;

import org.json.JSONObject;

public interface RewardedVideoManagerListener {
	void onRewardedVideoInitSuccess(InitSuccessData data, String demandSourceName);

	void onRewardedVideoInitFail(String description, String demandSourceName);

	void onRewardedVideoNoMoreOffers(String demandSourceName);

	void onRewardedVideoAdCredited(int credits, String demandSourceName);

	void onRewardedVideoAdClosed(String demandSourceName);

	void onRewardedVideoAdOpened(String demandSourceName);

	void onRewardedVideoShowFail(String description, String demandSourceName);

	void onRewardedVideoAdClicked(String demandSourceName);

	void onRewardedVideoEventReceived(String eventName, String demandSourceName, JSONObject data);

	void setProductValue(String productType, String demandSourceName, int value);
}
