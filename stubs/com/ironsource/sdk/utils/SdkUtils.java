// Stand-in for the ironSource SDK's helpers (plain stand-in: no ad service).
package com.ironsource.sdk.utils;

import com.ironsource.sdk.data.SSAEnums;

public final class SdkUtils {
	/** Debug mode is off. */
	public static int getDebugMode() {
		return SSAEnums.DebugMode.MODE_0.value;
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/** The product type with this name, in any case, or null. */
	public static SSAEnums.ProductType getProductType(String name) {
		for (SSAEnums.ProductType type : SSAEnums.ProductType.values())
			if (type.name().equalsIgnoreCase(name)) return type;
		return null;
	}
}
