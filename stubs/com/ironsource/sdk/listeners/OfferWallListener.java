// Stand-in for the ironSource SDK's offer wall listener (plain stand-in: no ad service).
package com.ironsource.sdk.listeners;

public interface OfferWallListener {
	void onOfferwallInitFail(String description);
}
