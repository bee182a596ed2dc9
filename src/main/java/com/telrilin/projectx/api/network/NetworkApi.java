/*
 * Base class for the backend client. It holds the request handler, the platform service, the
 * callback pools and the player service, and it declares the abstract request methods that
 * subclasses implement. The availability checks give callers a null result on the main thread when
 * the connection or registration is missing. NetworkTask wraps a single request: it times the
 * request, posts a null callback on failure, maps exception types to notices, and fires
 * "server_method", which AnalyticsTracker turns into a ServerMethod duration. create must run
 * before the availability checks, because they read platform.
 */
package com.telrilin.projectx.api.network;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.util.Callbacks.BiConsumer;
import cm.common.util.Callbacks.Consumer;
import cm.common.util.Callbacks.IntConsumer;
import cm.common.util.impl.ArrayMap;

import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.network.client.BackendServices;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.common2.FriendProfile;
import com.telrilin.projectx.protocol.common2.PartnerResponse;
import com.telrilin.projectx.protocol.config.VersionMeta;
import com.telrilin.projectx.protocol.config.VersionMetaRequest;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.GlobalStatPack;
import com.telrilin.projectx.protocol.rpc.LoginResponse;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.rpc.ProfileData;
import com.telrilin.projectx.protocol.rpc.SocialLoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public abstract class NetworkApi extends NoticeAppListener {
	/**
	 * Shared by every task; it is incremented without locking and only numbers requests in log
	 * prefixes.
	 */
	private static int requestCounter = 0;

	public BackendServices handler;
	public PlatformApi platform;
	public PoolRegistry pools = new PoolRegistry();
	/**
	 * Read when the object is constructed, so the PlayerApi service must already be registered by
	 * then.
	 */
	public PlayerApi player = AppCore.getService(PlayerApi.class);

	public final void setHandler(BackendServices connectHandler) {
		handler = connectHandler;
	}

	@Override
	public final void create() {
		platform = AppCore.getService(PlatformApi.class);
	}

	public void reset() {}

	/** Log in on the Server if it is needed */
	protected final void requireAuthorized(final Consumer<Boolean> callback) {
		if (!player.isRegistered()) {
			verifyServer(callback);
		} else {
			callback.accept(Boolean.TRUE);
		}
	}

	/** submit task to the UI idle thread */
	public static void postToMainThread(Runnable runnable) {
		AppCore.postIdle(runnable);
	}

	/** @return true if connection unavailable or player is not registered */
	public final boolean isUnavailable() {
		boolean connected = platform.isIdle();
		boolean offline = !platform.isInteractionEnabled();
		// When the platform is idle but interaction is disabled, confirmPurchase is called with no
		// callback before the result is returned.
		if (connected && offline) {
			confirmPurchase(null);
		}
		// The interaction flag has no effect on the result; only the idle state and registration
		// decide it.
		return !connected || !player.isRegistered();
	}

	/** @return true if connection unavailable */
	protected final <T> boolean notifyIfDisconnected(final Consumer<T> callback) {
		boolean connected = platform.isIdle();
		if (!connected && callback != null) {
			if (GdxPlatform.isMainThread()) {
				callback.accept(null);
			} else {
				AppCore.postIdle(pools.createCallbackTask(callback, null));
			}
		}
		return !connected;
	}

	/** @return true if connection unavailable or player is not registered */
	public final <T> boolean notifyIfUnavailable(final Consumer<T> callback) {
		boolean unavailable = isUnavailable();
		if (unavailable && callback != null) {
			if (GdxPlatform.isMainThread()) {
				callback.accept(null);
			} else {
				AppCore.postIdle(pools.createCallbackTask(callback, null));
			}
		}
		return unavailable;
	}

	/** fetches player data */
	public abstract void fetchPlayerData(Consumer<ProfileData> callback, long now);

	/** synchronizes properties */
	public abstract void syncProperties(Consumer<ArrayMap<String, VersionMeta>> callback, IntConsumer progress,
			final ArrayMap<String, VersionMeta> properties);

	/** synchronizes friend lists */
	public abstract void syncFriendLists(Consumer<PartnerResponse> callback, ArrayList<FriendProfile> uploadFriends,
			ArrayList<FriendProfile> socialFriends);

	/** fetch a player outgoing notifications */
	public abstract void fetchNotifications(Consumer<LoginResponse> callback, boolean animate);

	/**
	 * An inner class, so it shares the outer instance's pools and notice methods. The constructor
	 * asserts that the callback is null or a Consumer, but run also handles a BiConsumer.
	 */
	public abstract class NetworkTask implements Runnable {
		private String logPrefix;
		private int requestId;
		private Object callback;
		private String methodName;

		/**
		 * @param callback - callback or null
		 * @param methodName - for analytics and debug
		 */
		public NetworkTask(Object callback, String methodName) {
			this.callback = callback;
			this.methodName = methodName;
			requestId = requestCounter++;
			logPrefix = "";
			if (AppContext.instance.enabled) {
				logPrefix = "NetworkApi: " + methodName + "-" + requestId;
			}
			assert (callback == null || callback instanceof Consumer) : "unsupported class";
		}

		@Override
		public final void run() {
			// error is cleared only after doRequest returns normally. A transport timeout clears
			// it again in the catch block.
			boolean error = true;
			boolean timeout = false;
			long start = System.currentTimeMillis();
			try {
				if (AppContext.instance.enabled) new StringBuilder().append(logPrefix).append(" START");
				doRequest();
				if (AppContext.instance.enabled) new StringBuilder().append(logPrefix).append(" SUCCESS");
				error = false;
			} catch (Throwable throwable) {
				if (AppContext.instance.enabled) new StringBuilder().append(logPrefix).append(" ERROR");
				// On failure the callback gets null (or null, null) posted to the main thread, so
				// callers see a failed request as an empty result.
				if (callback instanceof Consumer) {
					postToMainThread(pools.createCallbackTask((Consumer<?>) callback, null));
				} else if (callback instanceof BiConsumer<?, ?>) {
					PoolRegistry.PooledBiCallback task = pools.obtain(PoolRegistry.PooledBiCallback.class);
					task.callback = (BiConsumer) callback;
					task.first = null;
					task.second = null;
					postToMainThread(task);
				}
				throwable.printStackTrace();
				if (throwable instanceof TApplicationException) {
					// Only type 9 posts network_invalid_protocol; other application exceptions
					// produce no notice.
					if (((TApplicationException) throwable).getType() == 9) {
						NetworkApi.this.postEvent("network_invalid_protocol");
					}
				} else if (throwable instanceof TProjectXException) {
					// The exception itself travels as the argument of the network_error notice.
					NetworkApi.this.fireNotice("network_error", throwable);
				} else if (throwable instanceof TTransportException) {
					// A timed-out transport counts as not an error, so server_method still fires,
					// with timeout true. Other transport failures leave error set.
					timeout = ((TTransportException) throwable).getType() == TTransportException.TIMED_OUT;
					error = !timeout;
				}
			}
			// server_method fires only when AppContext.instance.enabled is false and error is
			// clear. It carries the method name, the duration in ms and the timeout flag, in the
			// argument order that AnalyticsTracker reads.
			if (!AppContext.instance.enabled) {
				long delta = System.currentTimeMillis() - start;
				if (!error) {
					NetworkApi.this.fireNotice("server_method", methodName, delta, timeout);
				}
			}
		}

		/** performs the request; may throw */
		public abstract void doRequest() throws TProjectXException, TException;
	}

	public abstract void sendInvite(int resId, String type, String title, String choise, Consumer<Boolean> callback);

	public abstract void fetchSocialFriends(SocialType socialType, Consumer<SocialLoginResponse> callback);

	public abstract void sendGift(ChapterStatus chapterStatus, Consumer<Boolean> callback);

	public abstract void findType(String textInput);

	public abstract void checkNickname(String input, Consumer<Boolean> callback);

	public abstract void linkAccount(String socialId, SocialType type, Consumer<Boolean> callback);

	public abstract void loadAvatar(String playerId, String socialType, Consumer<com.badlogic.gdx.c.a> consumer);

	public abstract void submitActions(ArrayList<Action> actions, Consumer<Priority> callback);

	public abstract void updateSettings(HashMap<String, String> items);

	public abstract void fetchSessionToken(Consumer<String> consumer);

	public abstract void fetchMessages(String activityType, Consumer<List<HogLeaderboardPosition>> callback);

	public abstract void fetchItems(ArrayList<VersionMetaRequest> data, Consumer<ArrayList<VersionMeta>> callback);

	protected abstract void verifyServer(Consumer<Boolean> callback);

	public abstract void removeFriend(String id);

	public abstract void blockUser(String id, Consumer<Boolean> callback);

	public abstract void fetchServerTimestamp(Consumer<Long> callback);

	public abstract void deleteMessage(String playerId);

	public abstract void reportUser(String playerId, Consumer<Boolean> callback);

	public abstract void fetchLastLogin(final Consumer<Long> callback);

	public abstract void fetchPromotions(Consumer<GlobalStatPack> consumer);

	public abstract void fetchFriendRanking(Consumer<PartnerResponse> callback);

	public abstract void fetchTournament(Consumer<Notifications> callback);

	public abstract void confirmPurchase(Consumer<Boolean> callback);
}
