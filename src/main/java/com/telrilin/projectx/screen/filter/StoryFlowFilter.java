/*
 * Moves the chapter story forward as screens change. When leaving a non-excluded scene screen, or
 * when heading to MissionScreen, onOpen calls startStoryFlow. If no mission is current,
 * startStoryFlow starts the active mission, records the target in history and may take over a
 * pending open. onOpen may then queue HappyHoursPopup on MissionScreen. pendingScreen holds the
 * open's context only during onOpen, so onNotice can tell whether it runs inside an open and reuse
 * that context.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.api.screen.ScreenOpenTask;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerApi.TutorialType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.ScreenFactory;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.impl.HogTutorialScreen;
import com.telrilin.projectx.screen.impl.IntroScreen;
import com.telrilin.projectx.screen.impl.LoadingScreen;
import com.telrilin.projectx.screen.impl.MissionResultScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.impl.SplashScreen;
import com.telrilin.projectx.screen.popup.HappyHoursPopup;

/** Controls story screens flow */
public final class StoryFlowFilter extends ScreenController {
	/**
	 * Chapters whose gate mission this instance has already started. The list ensures this
	 * instance starts a gate mission at most once per chapter.
	 */
	Array<String> launchedChapters = new Array<String>(2);
	ScreenContext pendingScreen;

	public StoryFlowFilter() {
		addNoticeTypes(ChapterApi2.class);
	}

	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		pendingScreen = context;

		Class<? extends Screen> currentType = context.currentScreenType;

		// && binds tighter than ||, so heading to MissionScreen is enough on its own. Otherwise
		// the current screen must be a non-excluded scene screen and the target must not be
		// LoadingScreen.
		if (currentType != null && ScreenFactory.isSceneScreen(currentType) && !isExcludedScreen(currentType)
				&& !(context.nextScreenType == LoadingScreen.class) || context.nextScreenType == MissionScreen.class) {

			startStoryFlow(screenManager, context);
		}

		// popups
		if (context.nextScreenType == MissionScreen.class) {

			boolean showSomePopup = false;

			ConsumableItem bestLuckyBox = AppCore.getService(InventoryApi.class).getBestLuckyBox();
			PlayerApi playerApi = AppCore.getService(PlayerApi.class);
			// HappyHoursPopup needs all three tutorials to have been shown and a non-null lucky
			// box from getBestLuckyBox(). That box is then passed to the popup.
			if (playerApi.isTutorialShown(TutorialType.FIRST_MISSION) && playerApi.isTutorialShown(TutorialType.TIME_MISSION_START)
					&& playerApi.isTutorialShown(TutorialType.TIME_MISSION_FINISH)) {
				showSomePopup = true;
			}

			if (showSomePopup && bestLuckyBox != null) {
				AppCore.getService(PopupManager.class).showPopupOn(//
						MissionScreen.class, HappyHoursPopup.class, bestLuckyBox);
			}
		}
		
		// Cleared so that notices arriving outside an open see no context.
		pendingScreen = null;
	}

	private static boolean isExcludedScreen(Class<? extends Screen> currentType) {
		return currentType == MissionResultScreen.class || currentType == HogScreen.class || currentType == HogTutorialScreen.class
				|| currentType == IntroScreen.class || currentType == LoadingScreen.class || currentType == SplashScreen.class;
	}

	private void startStoryFlow(ScreenManager screenManager, ScreenContext context) {
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		Mission mission = chapterApi.getActiveMission();
		Mission inProgress = chapterApi.currentMission;

		// Nothing happens when there is no active mission or when a mission is already current.
		if (mission != null && chapterApi.currentMission == null) {

			if (context != null) {
				// With no context, as when called from onNotice outside an open, history and the
				// pending opens are left untouched.
				screenManager.getHistory().add(context.nextScreenType);
			}

			// Do not start chapters which is already in progress or finished
			if (ChapterApi2.isGateMission(mission)) {
				// A gate mission starts only if this instance has not launched its chapter, the
				// progress does not already list the mission, and ConfigApi has an index for the
				// current chapter. Missions that are not gates start without these checks.
				if (!launchedChapters.contains(mission.chapterId, false) && !chapterApi.progress.getMissionIds(mission.chapterId).contains(mission.missionId)) {
					if (AppCore.getService(ConfigApi.class).getChapterIndex(chapterApi.chapter.data.id) != -1) {
						launchedChapters.add(mission.chapterId);
						chapterApi.startMission(mission);
					}
				}
			} else {
				chapterApi.startMission(mission);
			}

			// skip the next pending open and take over its screen and params
			com.badlogic.gdx.utils.a_2<ScreenOpenTask> pendingOpens = screenManager.getPendingOpens();
			if (pendingOpens.b > 1 && context != null) {
				ScreenOpenTask nextTask = pendingOpens.a(1);
				nextTask.skipped = true;
				context.nextScreenType = nextTask.screenType;
				context.openParams = nextTask._params;
			}

		}
	}

	@Override
	public final void onNotice(Notice notice) {
		if (notice.is("chapter_loaded", "finish_mission")) {
			ScreenManager screenManager = AppCore.getService(ScreenManager.class);
			Screen currentScreen = screenManager.getCurrentScreen();
			// Returns when there is no current screen, or when the current screen is a scene or
			// excluded screen and no open is in progress. Otherwise the story flow runs, possibly
			// with a null pendingScreen.
			if (currentScreen == null || (ScreenFactory.isSceneScreen(currentScreen.getClass()) || isExcludedScreen(currentScreen.getClass()))
					&& pendingScreen == null) {
				return;
			}
			startStoryFlow(screenManager, pendingScreen);
		}
	}

}
