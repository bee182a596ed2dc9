/*
 * Offers the Facebook connect popup along two paths, both only while Facebook is unlinked and the
 * platform is ready. When leaving SceneResultScreen, onOpen queues the popup onto MissionScreen,
 * subject to a stored wait time. On a finish_mission notice for a FINAL gate mission in chapter
 * "ch0", onNotice shows it directly.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;

import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.impl.SceneResultScreen;
import com.telrilin.projectx.screen.popup.ConnectFbPopup;

/** Shows connect facebook popup */
public final class PromoPopupFilter extends ScreenController {
	public PromoPopupFilter() {
		addNoticeTypes(ChapterApi2.class);
	}

	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		if (context.currentScreenType == SceneResultScreen.class && !SocialType.FACEBOOK.isLinked()
				&& AppCore.getService(PlatformApi.class).isReady()) {
			// The popup returns only once the stored time has passed. The notice path below skips
			// this time check.
			long closeTime = AppCore.getService(StatisticsApi.class).getConnectFbPopupTime();
			if (closeTime < System.currentTimeMillis()) {
				AppCore.getService(PopupManager.class).showPopupOn(MissionScreen.class, ConnectFbPopup.class);
			}
		}
	}

	@Override
	public final void onNotice(Notice notice) {
		super.onNotice(notice);
		if (notice.is("finish_mission")) {
			Mission mission = notice.getArg(0);
			// A null chapter id would throw here, because equals is called on it.
			if (AppCore.getService(ChapterApi2.class).getChapterId().equals("ch0")
					&& mission.kind == GateType.FINAL
					&& AppCore.getService(PlatformApi.class).isReady() && !SocialType.FACEBOOK.isLinked()) {

				AppCore.getService(PopupManager.class).showPopup(ConnectFbPopup.class);
			}
		}
	}
}
