// Stand-in for the ironSource SDK's interstitial listener (plain stand-in: no ad service).
package com.ironsource.sdk.listeners;

public interface InterstitialListener {
	void onInterstitialInitFailed(String description);

	void onInterstitialLoadSuccess();
}
