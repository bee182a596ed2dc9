// Stand-in for the ironSource SDK's web view that runs the ad controller script. No controller can be
// fetched here, so initialize() leaves the controller Failed: every init is answered with a failure and no
// ad is ever available, unless a test's own call sets controllerState to Ready. Script commands are built
// but no script engine runs them.
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.sdk.data.SSAEnums;
import com.ironsource.sdk.listeners.InterstitialListener;
import com.ironsource.sdk.listeners.OfferWallListener;
import com.ironsource.sdk.listeners.RewardedVideoManagerListener;
import com.ironsource.sdk.utils.DebugLogger;

import java.util.Map;

import org.json.JSONObject;

public final class IronSourceWebView {
	public static final class AdUnitsState {
		public boolean interstitialLoadRequested;
	}

	public AppContextBridge contextBridge;
	public Map<String, String> offerWallExtraParams;
	public final AdUnitsState adUnitsState = new AdUnitsState();
	public SSAEnums.ControllerState controllerState = SSAEnums.ControllerState.None;
	final Context context;
	final ProductRegistry productRegistry;
	Activity activity;
	InterstitialListener interstitialListener;
	private int debugMode;

	public IronSourceWebView(Context context, ProductRegistry productRegistry) {
		this.context = context;
		this.productRegistry = productRegistry;
	}

	public void attachActivity(Activity activity) {
		this.activity = activity;
	}

	public void detachActivity(Activity activity) {
		if (this.activity == activity) this.activity = null;
	}

	public void setDebugMode(int debugMode) {
		this.debugMode = debugMode;
	}

	/** The controller script cannot be fetched. */
	public void initialize() {
		controllerState = SSAEnums.ControllerState.Failed;
	}

	public boolean isReady() {
		return controllerState == SSAEnums.ControllerState.Ready;
	}

	/** No product has been initialized by a controller. */
	public boolean isProductInitialized(String productType) {
		return false;
	}

	public void initRewardedVideo(String appKey, String userId, String demandSourceName, RewardedVideoManagerListener listener) {
		if (!isReady()) listener.onRewardedVideoInitFail("controller not ready", demandSourceName);
	}

	public void initOfferWall(String appKey, String userId, Map<String, String> extraParams, OfferWallListener listener) {
		offerWallExtraParams = extraParams;
		requestOfferWall(appKey, userId, listener);
	}

	public void requestOfferWall(String appKey, String userId, OfferWallListener listener) {
		if (!isReady()) listener.onOfferwallInitFail("controller not ready");
	}

	public void initInterstitial(String appKey, String userId, Map<String, String> extraParams, InterstitialListener listener) {
		interstitialListener = listener;
		if (!isReady()) listener.onInterstitialInitFailed("controller not ready");
	}

	public void injectJavascript(String script) {
		DebugLogger.log("IronSourceWebView", "no controller to run: " + script);
	}

	public void runOnMainThread(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	public String buildParams(Map<String, String> params) {
		return new JSONObject(params).toString();
	}

	public static String buildJsCommand(String function, String params, String success, String fail) {
		return "SSA_CORE.SDKController.runFunction('" + function + "'," + params + ",'" + success + "','" + fail + "');";
	}

	public static String buildJsCommand(String function, String success, String fail) {
		return buildJsCommand(function, "{}", success, fail);
	}

	public static String buildJsEvent(String event) {
		return "SSA_CORE.SDKController.runFunction('" + event + "');";
	}
}
