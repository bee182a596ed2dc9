/*
 * Runs once the sync layer grants a priority, doing nothing for a null priority, and picks the
 * next fetch from the state flags.
 */
package com.telrilin.projectx.api.notification;

import cm.common.util.Callbacks;

import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.shared.model.PingPongKey;

final class StateRefreshCallback implements Callbacks.Consumer<Priority> {
	final PingPongApi owner;
	final long flags;
	final long profileKeys;

	StateRefreshCallback(PingPongApi owner, long stateKey, long profileKeys) {
		this.owner = owner;
		this.flags = stateKey;
		this.profileKeys = profileKeys;
	}

	@Override
	public void accept(Priority t) {
		if (t != null) {
			// NEW_NOTIFICATION calls fetchTournament, whose Notifications go to
			// ProfileFetchCallback along with the profile keys; otherwise only profile data is
			// fetched, with no notifications.
			if ((flags & PingPongKey.NEW_NOTIFICATION.mask) == PingPongKey.NEW_NOTIFICATION.mask) {
				owner.network.fetchTournament(new ProfileFetchCallback(this));
			} else if (profileKeys > 0) {
				owner.network.fetchPlayerData(new ProfileSyncCallback(owner, null, profileKeys), profileKeys);
			}
		}
	}
}
