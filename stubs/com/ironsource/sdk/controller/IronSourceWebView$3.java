// Stand-in for the ironSource SDK's task that reports a loaded interstitial to its listener.
package com.ironsource.sdk.controller;

public final class IronSourceWebView$3 implements Runnable {
	final IronSourceWebView webView;

	public IronSourceWebView$3(IronSourceWebView webView) {
		this.webView = webView;
	}

	@Override
	public void run() {
		if (webView.interstitialListener != null) webView.interstitialListener.onInterstitialLoadSuccess();
	}
}
