/*
 * Builds one service client per backend area (user, social, leaderboard, sync, shop, purchases)
 * when a subclass calls initServices, and exposes them through final getters. For each area it
 * creates a fresh config of the given class by reflection and sets its URL to getBaseUrl() plus
 * the area path. It then passes that config, the same URL and the two timeout getters to the
 * matching client's constructor. Subclasses change endpoint and timeouts by overriding the three
 * public getters. The client getters return null until initServices has run.
 */
package com.telrilin.projectx.network.client;

import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;

public class BackendServices {
	/**
	 * clazz needs a no-argument constructor that ClassReflection can call. Each area gets its own
	 * instance because HttpThriftService later writes the URL, a header and the timeouts into it.
	 */
	protected final void initServices(Class<? extends HttpTransportConfig> clazz) {
		HttpTransportConfig
				userConfig = null,
				socialConfig = null,
				leaderboardConfig = null,
				syncConfig = null,
				shopConfig = null,
				purchaseConfig = null;
		try {
			userConfig = ClassReflection.newInstance(clazz);
			userConfig.setUrl(getBaseUrl() + "user/");

			socialConfig = ClassReflection.newInstance(clazz);
			socialConfig.setUrl(getBaseUrl() + "social/");

			leaderboardConfig = ClassReflection.newInstance(clazz);
			leaderboardConfig.setUrl(getBaseUrl() + "leaderboard/");

			syncConfig = ClassReflection.newInstance(clazz);
			syncConfig.setUrl(getBaseUrl() + "sync/");

			shopConfig = ClassReflection.newInstance(clazz);
			shopConfig.setUrl(getBaseUrl() + "shop/");

			purchaseConfig = ClassReflection.newInstance(clazz);
			purchaseConfig.setUrl(getBaseUrl() + "purchases/");
		} catch (ReflectionException e) {
			// A ReflectionException is only printed. Configs created before it keep their URLs,
			// later ones stay null, and all six clients below are still constructed with them.
			e.printStackTrace();
		}
		userService = new UserClient(userConfig, getBaseUrl() + "user/", getConnectTimeout(), getReadTimeout());
		socialService = new SocialClient(socialConfig, getBaseUrl() + "social/", getConnectTimeout(), getReadTimeout());
		leaderboardService = new LeaderboardClient(leaderboardConfig, getBaseUrl() + "leaderboard/", getConnectTimeout(), getReadTimeout());
		syncService = new SyncClient(syncConfig, getBaseUrl() + "sync/", getConnectTimeout(), getReadTimeout());
		shopService = new ShopClient(shopConfig, getBaseUrl() + "shop/", getConnectTimeout(), getReadTimeout());
		purchaseService = new PurchaseClient(purchaseConfig, getBaseUrl() + "purchases/", getConnectTimeout(), getReadTimeout());
	}

	public String getBaseUrl() {
		return "http://localhost:8080/";
	}

	/**
	 * A null timeout is skipped by HttpThriftService, so the config keeps whatever value it
	 * already had; the connect timeout getter works the same way.
	 */
	public Integer getReadTimeout() {
		return null;
	}

	public Integer getConnectTimeout() {
		return null;
	}

	protected UserClient userService;
	protected SocialClient socialService;
	protected LeaderboardClient leaderboardService;
	protected SyncClient syncService;
	protected ShopClient shopService;
	protected PurchaseClient purchaseService;

	public final UserClient getUserService() { return userService; }
	public final SocialClient getSocialService() { return socialService; }
	public final LeaderboardClient getLeaderboardService() { return leaderboardService; }
	public final SyncClient getSyncService() { return syncService; }
	public final PurchaseClient getPurchaseService() { return purchaseService; }
}
