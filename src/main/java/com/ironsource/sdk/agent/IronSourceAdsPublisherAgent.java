/*
 * Bridges the publisher-facing ad API to an IronSourceWebView that runs ad logic in JavaScript,
 * and routes rewarded-video results from that view back to per-demand-source listeners.
 * getInstance creates a single instance, whose web view is built on a shared MutableContextWrapper
 * so later activities can be swapped in without rebuilding it. Load and show calls become
 * JavaScript commands injected into the view. ProductRegistry, shared with the view, maps demand
 * source names to the ProductConfig listeners that the callback methods look up. onPause and
 * onResume pair up to close, persist and reopen an SSASession.
 */
package com.ironsource.sdk.agent;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ironsource.sdk.AdsPublisherAgentApi;
import com.ironsource.sdk.controller.AppContextBridge;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.IronSourceWebView$3;
import com.ironsource.sdk.controller.ProductRegistry;
import com.ironsource.sdk.listeners.InterstitialListener;
import com.ironsource.sdk.listeners.OfferWallListener;
import com.ironsource.sdk.listeners.RewardedVideoListener;
import com.ironsource.sdk.listeners.RewardedVideoManagerListener;
import com.ironsource.sdk.data.InitSuccessData;
import com.ironsource.sdk.data.ProductConfig;
import com.ironsource.sdk.data.SSAEnums;
import com.ironsource.sdk.data.SSASession;
import com.ironsource.sdk.utils.DebugLogger;
import com.ironsource.sdk.utils.HttpLogTask;
import com.ironsource.sdk.utils.SdkUtils;
import com.ironsource.sdk.utils.SessionStorage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IronSourceAdsPublisherAgent implements AdsPublisherAgentApi, RewardedVideoManagerListener {
    /**
     * The web view is constructed on this wrapper, so calling setBaseContext here retargets the
     * view to a new activity. It is static because initInstance swaps it before touching the
     * instance.
     */
    static MutableContextWrapper contextWrapper;
    private static IronSourceAdsPublisherAgent instance;
    public IronSourceWebView webView;
    /**
     * Passed to the web view at creation, so entries added by loadRewardedVideo are the same ones
     * the view and the callbacks see.
     */
    ProductRegistry productRegistry;
    /**
     * The current session: non-null from construction or onResume until onPause persists it and
     * clears it.
     */
    private SSASession session;

    private IronSourceAdsPublisherAgent(final Activity activity) {
        SessionStorage.init(activity);
        this.productRegistry = new ProductRegistry();
        final int debugMode = SdkUtils.getDebugMode();
        boolean enabled;
        if (SSAEnums.DebugMode.MODE_0.value == debugMode) {
            enabled = false;
        } else {
            enabled = true;
        }
        DebugLogger.enabled = enabled;
        DebugLogger.log("IronSourceAdsPublisherAgent", "C'tor");
        IronSourceAdsPublisherAgent.contextWrapper = new MutableContextWrapper(activity);
        // runOnUiThread runs at once when called on the UI thread and otherwise posts. Off that
        // thread, webView stays null until the runnable executes, so the ad methods below must not
        // run before then.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                IronSourceAdsPublisherAgent.this.webView = new IronSourceWebView(IronSourceAdsPublisherAgent.contextWrapper, IronSourceAdsPublisherAgent.this.productRegistry);
                IronSourceAdsPublisherAgent.this.webView.contextBridge = new AppContextBridge(activity.getApplication());
                // The context bridge and activity are attached before initialize, so the view
                // starts with both in place.
                IronSourceAdsPublisherAgent.this.webView.attachActivity(activity);
                IronSourceAdsPublisherAgent.this.webView.setDebugMode(SdkUtils.getDebugMode());
                IronSourceAdsPublisherAgent.this.webView.initialize();
            }
        });
        this.session = new SSASession(activity, SSASession.SessionType.launched);
    }

    /**
     * Delegates to initInstance; both are synchronized on the class, so concurrent first calls
     * build only one agent.
     */
    public static synchronized IronSourceAdsPublisherAgent getInstance(final Activity activity) {
        return initInstance(activity);
    }

    private static synchronized IronSourceAdsPublisherAgent initInstance(final Activity activity) {
        DebugLogger.log("IronSourceAdsPublisherAgent", "getInstance()");
        if (IronSourceAdsPublisherAgent.instance == null) {
            IronSourceAdsPublisherAgent.instance = new IronSourceAdsPublisherAgent(activity);
        }
        else {
            // A later call with another activity does not rebuild anything; it only points the
            // shared wrapper at the new activity.
            IronSourceAdsPublisherAgent.contextWrapper.setBaseContext(activity);
        }
        return IronSourceAdsPublisherAgent.instance;
    }

    @Override
    public final void loadRewardedVideo(final String s, final String s2, final String demandSourceName, final Map<String, String> map, final RewardedVideoListener rewardedVideoListener) {
        final ProductConfig productConfig = new ProductConfig(demandSourceName, map, rewardedVideoListener);
        final ProductRegistry productRegistry = this.productRegistry;
        final SSAEnums.ProductType rewardedVideo = SSAEnums.ProductType.RewardedVideo;
        if (!TextUtils.isEmpty(demandSourceName) && rewardedVideo.name().equalsIgnoreCase(SSAEnums.ProductType.RewardedVideo.name())) {
            productRegistry.demandSources.put(demandSourceName, productConfig);
        }
        this.webView.initRewardedVideo(s, s2, demandSourceName, this);
    }

    @Override
    public final void showRewardedVideo(final JSONObject jsonObject) {
        final IronSourceWebView webView = this.webView;
        final Map<String, String> hashMap = new HashMap<>();
        final String demandSourceName = jsonObject.optString("demandSourceName");
        // optInt yields 0 when the key is missing, so sessionDepth is always sent. For example,
        // {"sessionDepth":3} gives {"sessionDepth":"3"} with no demandSourceName entry.
        final String sessionDepth = Integer.toString(jsonObject.optInt("sessionDepth"));
        if (!TextUtils.isEmpty(demandSourceName)) {
            hashMap.put("demandSourceName", demandSourceName);
        }
        hashMap.put("sessionDepth", sessionDepth);
        webView.injectJavascript(IronSourceWebView.buildJsCommand("showRewardedVideo", webView.buildParams(hashMap), "onShowRewardedVideoSuccess", "onShowRewardedVideoFail"));
    }

    @Override
    public final void loadAdWithParams(final String s, final String s2, final Map<String, String> map, final OfferWallListener offerWallListener) {
        this.webView.initOfferWall(s, s2, map, offerWallListener);
    }

    @Override
    public final void showOfferWall(final Map<String, String> extraParams) {
        final IronSourceWebView webView = this.webView;
        // The extra parameters are stored on the view before the show command is injected,
        // replacing any earlier map.
        webView.offerWallExtraParams = extraParams;
        webView.injectJavascript(IronSourceWebView.buildJsCommand("showOfferWall", "onShowOfferWallSuccess", "onShowOfferWallFail"));
    }

    @Override
    public final void loadAdWithCallback(final String s, final String s2, final OfferWallListener offerWallListener) {
        this.webView.requestOfferWall(s, s2, offerWallListener);
    }

    @Override
    public final void requestWithParamsAndCallback(final String s, final String s2, final Map<String, String> map, final InterstitialListener interstitialListener) {
        this.webView.initInterstitial(s, s2, map, interstitialListener);
    }

    @Override
    public final void loadInterstitial() {
        final IronSourceWebView webView = this.webView;
        // When the view is not ready, the request is flagged in adUnitsState and the load command
        // is injected. When it is ready, the main-thread task runs only if the Interstitial
        // product is initialized; a ready view with an uninitialized product does nothing.
        if (!webView.isReady()) {
            webView.adUnitsState.interstitialLoadRequested = true;
            webView.injectJavascript(IronSourceWebView.buildJsCommand("loadInterstitial", "onLoadInterstitialSuccess", "onLoadInterstitialFail"));
        }
        else if (webView.isProductInitialized(SSAEnums.ProductType.Interstitial.toString())) {
            webView.runOnMainThread(new IronSourceWebView$3(webView));
        }
    }

    @Override
    public final boolean isReady() {
        return this.webView.isReady();
    }

    @Override
    public final void showInterstitial(final JSONObject jsonObject) {
        final IronSourceWebView webView = this.webView;
        final Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sessionDepth", Integer.toString(jsonObject.optInt("sessionDepth")));
        webView.injectJavascript(IronSourceWebView.buildJsCommand("showInterstitial", webView.buildParams(hashMap), "onShowInterstitialSuccess", "onShowInterstitialFail"));
    }

    @Override
    public final void onResume(final Activity baseContext) {
        // The context is swapped first, so the foreground event and attachActivity work against
        // the resumed activity.
        IronSourceAdsPublisherAgent.contextWrapper.setBaseContext(baseContext);
        final IronSourceWebView webView = this.webView;
        if (webView.controllerState == SSAEnums.ControllerState.Ready) {
            webView.injectJavascript(IronSourceWebView.buildJsEvent("enterForeground"));
        }
        this.webView.attachActivity(baseContext);
        // onPause clears the session, so a resume after a pause opens a backFromBG session, while
        // a resume with a session still open keeps the current one.
        if (this.session == null) {
            this.session = new SSASession(baseContext, SSASession.SessionType.backFromBG);
        }
    }

    @Override
    public final void onPause(final Activity activity) {
        try {
            final IronSourceWebView webView = this.webView;
            // Lifecycle events are sent to the JavaScript side only when the controller is Ready;
            // otherwise they are dropped, not queued.
            if (webView.controllerState == SSAEnums.ControllerState.Ready) {
                webView.injectJavascript(IronSourceWebView.buildJsEvent("enterBackground"));
            }
            this.webView.detachActivity(activity);
            if (this.session != null) {
                this.session.sessionEndTime = SdkUtils.getCurrentTime();
                final SessionStorage storage = SessionStorage.getInstance();
                final SSASession session = this.session;
                // Persistence defaults to on when the register_sessions preference is absent. A
                // JSONException while filling the record still appends the partly filled object.
                // The record is added to the stored array, rewritten whole under "sessions" and
                // committed synchronously.
                if (storage.preferences.getBoolean("register_sessions", true)) {
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sessionStartTime", session.sessionStartTime);
                        jsonObject.put("sessionEndTime", session.sessionEndTime);
                        jsonObject.put("sessionType", session.sessionType);
                        jsonObject.put("connectivity", session.connectivity);
                    }
                    catch (JSONException ignored) {}
                    final JSONArray sessions = storage.getSessions();
                    sessions.put(jsonObject);
                    final SharedPreferences.Editor edit = storage.preferences.edit();
                    edit.putString("sessions", sessions.toString());
                    edit.commit();
                }
                // The session is cleared whether or not it was persisted, so each session is
                // closed by one pause at most.
                this.session = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure in the pause path is printed and reported with the method name of the
            // exception's top stack frame as a query parameter.
            new HttpLogTask().execute(new String[] { "https://sdk-logs.example/mobile/sdk5/log?method=" + e.getStackTrace()[0].getMethodName() });
        }
    }

    @Override
    public final void onRewardedVideoInitSuccess(final InitSuccessData initSuccessData, final String demandSourceName) {
        // Init results are looked up under the RewardedVideo type by demand source name. An empty
        // name or an unregistered source drops the result silently, as with every callback below.
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            // The init state is recorded before the listener is told, so a listener that reads the
            // config sees the new state; failure sets 3 instead.
            product.setInitState(2);
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVInitSuccess(initSuccessData);
            }
        }
    }

    @Override
    public final void onRewardedVideoInitFail(final String description, final String demandSourceName) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            product.setInitState(3);
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVInitFail(description);
            }
        }
    }

    @Override
    public final void onRewardedVideoNoMoreOffers(final String demandSourceName) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVNoMoreOffers();
            }
        }
    }

    @Override
    public final void onRewardedVideoAdCredited(final int credits, final String demandSourceName) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVAdCredited(credits);
            }
        }
    }

    @Override
    public final void onRewardedVideoAdClosed(final String demandSourceName) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVAdClosed();
            }
        }
    }

    @Override
    public final void onRewardedVideoAdOpened(final String demandSourceName) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVAdOpened();
            }
        }
    }

    @Override
    public final void onRewardedVideoShowFail(final String description, final String demandSourceName) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVShowFail(description);
            }
        }
    }

    @Override
    public final void onRewardedVideoAdClicked(final String demandSourceName) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                listener.onRVAdClicked();
            }
        }
    }

    @Override
    public final void onRewardedVideoEventReceived(final String eventName, final String demandSourceName, final JSONObject jsonObject) {
        final ProductConfig product = this.getProduct(SSAEnums.ProductType.RewardedVideo, demandSourceName);
        if (product != null) {
            final RewardedVideoListener listener = product.listener;
            if (listener != null) {
                try {
                    // The caller's JSON object is changed in place to carry the demand source name
                    // before forwarding. If put fails, the listener is not called.
                    jsonObject.put("demandSourceName", demandSourceName);
                    listener.onRVEventNotificationReceived(eventName, jsonObject);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for a null or empty name before consulting the registry, which guards every
     * callback.
     */
    private ProductConfig getProduct(final SSAEnums.ProductType productType, final String demandSourceName) {
        if (TextUtils.isEmpty(demandSourceName)) {
            return null;
        }
        return this.productRegistry.getProduct(productType, demandSourceName);
    }

    @Override
    public final void setProductValue(final String productTypeName, final String demandSourceName, final int value) {
        // Both names must be non-empty and the type name must resolve through
        // SdkUtils.getProductType. An unknown type or source is ignored, and the value is written
        // straight to state rather than through setInitState.
        if (!TextUtils.isEmpty(productTypeName) && !TextUtils.isEmpty(demandSourceName)) {
            final SSAEnums.ProductType productType = SdkUtils.getProductType(productTypeName);
            if (productType != null) {
                final ProductConfig product = this.productRegistry.getProduct(productType, demandSourceName);
                if (product != null) {
                    product.state = value;
                }
            }
        }
    }
}
