/*
 * Queues the invite-friends popup onto MissionScreen when that screen is about to open, a Facebook
 * account is linked and the TIME_MISSION_FINISH tutorial has been shown.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.api.config.StatisticsApi.StatsKey;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerApi.TutorialType;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.InviteFriendsPopup;

/** Shows invite friends popup */
public final class InviteFriendsPopupFilter extends ScreenController {
	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		if (context.nextScreenType == MissionScreen.class && SocialType.FACEBOOK.isLinked()) {
			PlayerApi player = AppCore.getService(PlayerApi.class);
			if (player.isTutorialShown(TutorialType.TIME_MISSION_FINISH)) {
				// The stored time is the earliest moment the popup may appear again. A missing
				// entry defaults to 0, which is before the current time, so the popup shows until
				// a later time is stored.
				long closeTime = AppCore.getService(StatisticsApi.class).storage.getLong(StatsKey.inviteFriendsPopupTime, 0L);
				if (closeTime < System.currentTimeMillis()) {
					AppCore.getService(PopupManager.class).showPopupOn(MissionScreen.class, InviteFriendsPopup.class);
				}
			}
		}
	}
}
