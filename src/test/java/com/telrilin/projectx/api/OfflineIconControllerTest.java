package com.telrilin.projectx.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.scene.TestScenes;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.impl.MissionScreenTest;
import com.telrilin.projectx.screen.impl.SceneResultScreen;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The offline icon sits on the hunt result screen while the platform is busy or the ping finds the server gone, and never on the mission board. */
public class OfflineIconControllerTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;

	@After public void release() {
		scenes.release();
		services.release();
		Gdx.gl = null;
		Gdx.graphics = null;
	}

	/** The icon the controller put on the screen's stage, if any (the last image child that is no scene). */
	static b icon(ScreenManager screens, Class<? extends cm.common.gdx.api.screen.Screen> type) {
		com.badlogic.gdx.scenes.scene2d.g stage = screens.getScreen(type).getStage();
		for (Object child : stage.H.h()) if (child != null && child.getClass() == com.badlogic.gdx.scenes.scene2d.ui.e.class) return (b) child;
		return null;
	}

	@Test public void showsOnTheResultScreenWhileOffline() throws Exception {
		services = new ChapterServices();
		scenes = MissionScreenTest.open(folder);
		scenes.atlas("base-generic", "px", "pop-up-vignette-bg-9", "offline-icon");
		scenes.write("base.hog.result.screen", "{\"sceneName\":\"base.hog.result.screen\",\"composite\":{}}");
		PlatformApi platform = new PlatformApi();
		AppCore.registerService(platform);
		AppCore.registerService(new HogRewardController());
		OfflineIconController controller = new OfflineIconController();
		AppCore.registerService(controller);
		controller.setupDone(); // as the holder's setup does, once every service is registered
		ScreenManager screens = AppCore.getService(ScreenManager.class);

		platform.setInteractionEnabled(false); // not ready as the result shows
		screens.showScreen(SceneResultScreen.class);
		b shown = icon(screens, SceneResultScreen.class);
		assertNotNull(shown);
		platform.fireNotice("connectivity_changed", PlatformApi.ConnectivityState.ONLINE);
		assertFalse(shown.hasParent());
		platform.fireNotice("connectivity_changed", PlatformApi.ConnectivityState.OFFLINE);
		assertSame(screens.getScreen(SceneResultScreen.class).getStage(), shown.getParent());

		// the mission board carries none, offline or not
		screens.showScreen(MissionScreen.class);
		platform.fireNotice("connectivity_changed", PlatformApi.ConnectivityState.ONLINE);
		platform.fireNotice("connectivity_changed", PlatformApi.ConnectivityState.OFFLINE);
		assertTrue(icon(screens, MissionScreen.class) == null);
	}
}
