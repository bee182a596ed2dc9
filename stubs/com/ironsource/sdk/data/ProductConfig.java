// Stand-in for the ironSource SDK's per demand source product record: its listener, init state and value.
package com.ironsource.sdk.data;

import com.ironsource.sdk.listeners.RewardedVideoListener;

import java.util.Map;

public final class ProductConfig {
	public final String demandSourceName;
	public final Map<String, String> extraParams;
	public final RewardedVideoListener listener;
	public int initState;
	public int state;

	public ProductConfig(String demandSourceName, Map<String, String> extraParams, RewardedVideoListener listener) {
		this.demandSourceName = demandSourceName;
		this.extraParams = extraParams;
		this.listener = listener;
	}

	public void setInitState(int initState) {
		this.initState = initState;
	}
}
