/*
 * Polls the server's state key and turns its flag bits into profile and notification refreshes
 * while tracking connectivity. refreshTask asks NetworkApi.fetchLastLogin for a key and hands it
 * to stateListener. stateListener updates the platform's connectivity state and, for a positive
 * key, starts a StateRefreshCallback, either directly while pending is set or through SyncApi.
 * RelaunchTask retries failed profile fetches with growing delays until ProfileSyncCallback clears
 * pending.
 */
package com.telrilin.projectx.api.notification;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;
import cm.common.util.Callbacks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.am;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.shared.model.PingPongKey;
import com.telrilin.projectx.shared.model.ProfileDataKey;

public class PingPongApi extends NoopAppListener {
	private long pendingStateData;
	/**
	 * While set, refreshes bypass SyncApi and failed profile fetches are retried through
	 * relaunchTask; ProfileSyncCallback clears it on success.
	 */
	public boolean pending;
	public PlatformApi platform;
	public RelaunchTask relaunchTask;
	public NetworkApi network;
	public am.a refreshTask;
	boolean initialized;

	public Callbacks.Consumer<Long> stateListener = new Callbacks.Consumer<Long>() {
		@Override
		public final void accept(Long stateKey) {
			if (stateKey != null) {
				// the first update always refreshes notifications and inventory
				if (!initialized) {
					long flags = stateKey.longValue();
					flags |= PingPongKey.NEW_NOTIFICATION.mask | PingPongKey.INVENTORY_UPDATED.mask;
					stateKey = Long.valueOf(flags);
					initialized = true;
				}
				// Keys of zero, or with the sign bit set, start no refresh but still count as
				// online.
				if (stateKey > 0) {
					long profileKeys = toProfileKeys(stateKey.longValue());
					Callbacks.Consumer<Priority> callback = new StateRefreshCallback(PingPongApi.this, stateKey.longValue(), profileKeys);
					if (pending) {
						pendingStateData = profileKeys;
						callback.accept(Priority.CODE_0);
					} else {
						AppCore.getService(SyncApi.class).submit(callback);
					}
				}
			}
			PlatformApi.ConnectivityState state;
			// A null key marks the platform offline; the notice fires only when the state actually
			// changes.
			if (stateKey == null) {
				state = PlatformApi.ConnectivityState.OFFLINE;
			} else {
				state = PlatformApi.ConnectivityState.ONLINE;
			}
			if (platform.connectivityState != state) {
				platform.connectivityState = state;
				platform.fireNotice("connectivity_changed", state);
			}
		}
	};

	/**
	 * Maps each PingPongKey whose full mask is set to profile data flags; for example
	 * INVENTORY_UPDATED with PROGRESS_UPDATED yields INVENTORY, PROGRESS and RESOURCES, and bits
	 * matching no handled key add nothing.
	 */
	public static long toProfileKeys(final long stateKey) {
		long profileKeys = 0;
		for (PingPongKey k : PingPongKey.values()) {
			if ((k.mask & stateKey) == k.mask) {
				switch (k) {
				case INVENTORY_UPDATED:
					profileKeys |= ProfileDataKey.INVENTORY.flag;
					break;
				case CUSTOMIZATION_UPDATED:
					profileKeys |= ProfileDataKey.CUSTOMIZATION.flag;
					break;
				case RESOURCES_UPDATED:
					profileKeys |= ProfileDataKey.RESOURCES.flag;
					break;
				case PROGRESS_UPDATED:
					profileKeys |= ProfileDataKey.PROGRESS.flag;
					profileKeys |= ProfileDataKey.RESOURCES.flag;
					break;
				case NEW_NOTIFICATION:
					profileKeys |= ProfileDataKey.INVENTORY.flag;
					break;
				case PARTNERS_UPDATED:
					profileKeys |= ProfileDataKey.PARTNERS.flag;
					break;
				default:
					break;
				}
			}
		}
		return profileKeys;
	}

	@Override
	public final void create() {
		refreshTask = new am.a() {
			@Override
			public void run() {
				if (network != null) {
					network.fetchLastLogin(stateListener);
				}
			}
		};
	}

	@Override
	public final void dispose() {
		if (refreshTask != null) {
			refreshTask.c();
		}
	}

	public final class RelaunchTask implements Runnable {
		private long stateKey;
		private Notifications profileData;
		private long delay;
		private long lastAttempt;

		public RelaunchTask(long stateKey2, Notifications profileData2) {
			stateKey = stateKey2;
			profileData = profileData2;
			lastAttempt = System.currentTimeMillis();
		}

		@Override
		public void run() {
			if (lastAttempt >= 0) {
				// Until the delay has elapsed the task re-posts itself to the libGDX loop rather
				// than blocking, so it is checked again on later frames.
				if (System.currentTimeMillis() - lastAttempt < delay) {
					Gdx.app.postRunnable(this);
				} else {
					lastAttempt = System.currentTimeMillis();
					// The first attempt runs at once, then the waits between attempts grow to 5,
					// 10, 20, 40, 80 and 160 seconds, capped at 300 seconds.
					if (delay == 0) {
						delay = 5000;
					} else {
						delay = Math.min(delay * 2, 300000);
					}
					network.fetchPlayerData(new ProfileSyncCallback(PingPongApi.this, profileData, stateKey), stateKey);
				}
			}
		}
	}
}
