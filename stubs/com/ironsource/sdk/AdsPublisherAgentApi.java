// Stand-in for the ironSource SDK's publisher agent interface (plain stand-in: no ad service).
package com.ironsource.sdk;

import android.app.Activity;

import com.ironsource.sdk.listeners.InterstitialListener;
import com.ironsource.sdk.listeners.OfferWallListener;
import com.ironsource.sdk.listeners.RewardedVideoListener;

import java.util.Map;

import org.json.JSONObject;

public interface AdsPublisherAgentApi {
	void loadRewardedVideo(String appKey, String userId, String demandSourceName, Map<String, String> extraParams, RewardedVideoListener listener);

	void showRewardedVideo(JSONObject params);

	void loadAdWithParams(String appKey, String userId, Map<String, String> extraParams, OfferWallListener listener);

	void showOfferWall(Map<String, String> extraParams);

	void loadAdWithCallback(String appKey, String userId, OfferWallListener listener);

	void requestWithParamsAndCallback(String appKey, String userId, Map<String, String> extraParams, InterstitialListener listener);

	void loadInterstitial();

	boolean isReady();

	void showInterstitial(JSONObject params);

	void onResume(Activity activity);

	void onPause(Activity activity);
}
