package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.scene.TestScenes;
import com.telrilin.projectx.screen.impl.PlaceholderScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.impl.MissionScreenTest;
import com.telrilin.projectx.screen.popup.RatePopup;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** After the third finished item hunt the next mission board shows the rate popup (base.popup.rate), once a day until rated. */
public class RateUsControllerTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;
	int platformShown;

	@After public void release() {
		scenes.release();
		services.release();
		Gdx.gl = null;
		Gdx.graphics = null;
	}

	@Test public void thirdHuntArmsThePopupOnTheMissionBoardAndRatingEndsIt() throws Exception {
		services = new ChapterServices();
		scenes = MissionScreenTest.open(folder);
		scenes.write("base.popup.rate", "{\"sceneName\":\"base.popup.rate\",\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"btn_rate\",\"tags\":[\"button\"],\"width\":200,\"height\":80,\"composite\":{}}]}}");
		scenes.write("base.popup_close_btn", "{\"sceneName\":\"base.popup_close_btn\",\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"close\",\"tags\":[\"button\"],\"width\":60,\"height\":60,\"composite\":{}}]}}");
		AppCore.putService(PlatformApi.class, new PlatformApi() {
			@Override public void onShow() { platformShown++; } // the store's rating page
		});
		ItemHuntController hunt = new ItemHuntController();
		AppCore.registerService(hunt);
		StatisticsApi statistics = new StatisticsApi();
		AppCore.registerService(statistics);
		RateUsController rateUs = new RateUsController();
		AppCore.registerService(rateUs);
		statistics.setup(); // ProjectXApplication registers (and so sets up) the statistics before the rate-us controller
		rateUs.setup();
		ScreenManager screens = AppCore.getService(ScreenManager.class);
		PopupManager popups = AppCore.getService(PopupManager.class);

		for (int hunts = 1; hunts <= 3; hunts++) {
			screens.showScreen(MissionScreen.class);
			assertNull("hunt " + hunts, popups.findPopup(RatePopup.class));
			screens.showScreen(PlaceholderScreen.class);
			hunt.fireNotice("EVENT_HOG_FINISED", 0);
		}
		screens.showScreen(MissionScreen.class);
		RatePopup popup = popups.findPopup(RatePopup.class);
		assertEquals(Popup.PopupState.SHOW, popup.state);

		// its close button closes it; the next hunt within a day arms nothing
		e.a((com.badlogic.gdx.scenes.scene2d.b) popup.content.findActor("close"));
		assertEquals(Popup.PopupState.CLOSED, popup.state);
		assertEquals(0, screens.getPopups().b);
		screens.showScreen(PlaceholderScreen.class);
		hunt.fireNotice("EVENT_HOG_FINISED", 0);
		screens.showScreen(MissionScreen.class);
		assertEquals(Popup.PopupState.CLOSED, popup.state);

		// a day later it shows again, and rating opens the store page and ends the prompts
		rateUs.prefs.put("popup_shown_time", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
		screens.showScreen(PlaceholderScreen.class);
		hunt.fireNotice("EVENT_HOG_FINISED", 0);
		screens.showScreen(MissionScreen.class);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		e.a((com.badlogic.gdx.scenes.scene2d.b) popup.content.findActor("btn_rate"));
		assertEquals(Popup.PopupState.CLOSED, popup.state);
		assertEquals(1, platformShown);
		screens.showScreen(PlaceholderScreen.class);
		hunt.fireNotice("EVENT_HOG_FINISED", 0);
		screens.showScreen(MissionScreen.class);
		assertFalse(popup.state == Popup.PopupState.SHOW);
		assertTrue(rateUs.prefs.getBoolean("rated", false));
	}
}
