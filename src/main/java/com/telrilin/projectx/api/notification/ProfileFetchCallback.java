/*
 * Receives the notifications fetched by a StateRefreshCallback and either fetches profile data
 * next, carrying them into a ProfileSyncCallback, or hands them straight to NotificationQueue when
 * no profile keys are set.
 */
package com.telrilin.projectx.api.notification;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.telrilin.projectx.protocol.notification.Notifications;

final class ProfileFetchCallback implements Callbacks.Consumer<Notifications> {
	final StateRefreshCallback parent;

	ProfileFetchCallback(StateRefreshCallback parent) {
		this.parent = parent;
	}

	@Override
	public void accept(Notifications notifications) {
		if (parent.profileKeys > 0) {
			parent.owner.network.fetchPlayerData(new ProfileSyncCallback(parent.owner, notifications, parent.profileKeys), parent.profileKeys);
		} else {
			AppCore.getService(NotificationQueue.class).processUpdate(notifications);
		}
	}
}
