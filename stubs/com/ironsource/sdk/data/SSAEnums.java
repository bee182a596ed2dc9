// Stand-in for the ironSource SDK's enums (plain stand-in: no ad service).
package com.ironsource.sdk.data;

public final class SSAEnums {
	public enum DebugMode {
		MODE_0(0);

		public final int value;

		DebugMode(int value) {
			this.value = value;
		}
	}

	public enum ProductType { RewardedVideo, Interstitial, OfferWall }

	public enum ControllerState { None, Ready, Failed }
}
