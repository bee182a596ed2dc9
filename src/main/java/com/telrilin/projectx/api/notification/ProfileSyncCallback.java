/*
 * Applies a fetched profile through SyncApi, forwards any carried notifications to
 * NotificationQueue, and on a failed fetch in pending mode starts or continues the RelaunchTask
 * backoff.
 */
package com.telrilin.projectx.api.notification;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.rpc.ProfileData;
import com.telrilin.projectx.screen.impl.LoadingScreen;
import com.telrilin.projectx.screen.popup.GameProgressUpdatedPopup;
import com.telrilin.projectx.shared.model.ProfileDataKey;

final class ProfileSyncCallback implements Callbacks.Consumer<ProfileData> {
	final Notifications notifications;
	final long profileKeys;
	final PingPongApi owner;

	ProfileSyncCallback(PingPongApi owner, Notifications notifications, long profileKeys) {
		this.owner = owner;
		this.notifications = notifications;
		this.profileKeys = profileKeys;
	}

	@Override
	public void accept(ProfileData profileData) {
		if (profileData != null) {
			// Success ends pending mode and discards the retry task.
			if (owner.pending) {
				owner.pending = false;
				owner.relaunchTask = null;
			}
			SyncApi syncApi = AppCore.getService(SyncApi.class);
			syncApi.applyProfile(profileData);
			// Inventory changes also trigger processUpdate, even without notifications, so new
			// gifts reach the mailbox.
			if (notifications != null || (profileKeys & ProfileDataKey.INVENTORY.flag) == ProfileDataKey.INVENTORY.flag) {
				AppCore.getService(NotificationQueue.class).processUpdate(notifications);
			}
			if (profileData.hasProgress() && !(AppCore.getService(ScreenManager.class).getCurrentScreen() instanceof LoadingScreen)) {
				PopupManager popupManager = AppCore.getService(PopupManager.class);
				popupManager.showPopup(GameProgressUpdatedPopup.class);
			}
		} else if (owner.pending) {
			// One RelaunchTask is reused across failures so its delay keeps growing; outside
			// pending mode a failed fetch leads to no retry.
			if (owner.relaunchTask == null) {
				owner.relaunchTask = owner.new RelaunchTask(profileKeys, notifications);
			}
			owner.relaunchTask.run();
		}
	}
}
