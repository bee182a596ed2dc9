// Stand-in for the ironSource SDK's registry of rewarded video demand sources by name.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.data.ProductConfig;
import com.ironsource.sdk.data.SSAEnums;

import java.util.HashMap;
import java.util.Map;

public final class ProductRegistry {
	public final Map<String, ProductConfig> demandSources = new HashMap<>();

	/** Only rewarded video products are registered by demand source. */
	public ProductConfig getProduct(SSAEnums.ProductType type, String demandSourceName) {
		return type == SSAEnums.ProductType.RewardedVideo ? demandSources.get(demandSourceName) : null;
	}
}
