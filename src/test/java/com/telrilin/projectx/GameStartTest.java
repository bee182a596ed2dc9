package com.telrilin.projectx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.server.GameServer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start (also the README's start command): AndroidLauncher with the server stand-in on
 * loopback. The licence check stays in force: the licence stand-in refuses, the refusal finishes the
 * activity, and it is closed as Android closes a finishing activity, so no frame of the game runs after it.
 * The start goes by the "id" extra: without it, LoadingScreen, the first screen, can't be built (its scene,
 * base.screen.loading, is an engine scene, not in the tree) and onCreate fails before the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test public void theGameSetsUpAndTheLicenceRefusalClosesIt() throws Exception {
		GameServer server = new GameServer(0);
		try {
			ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class,
					new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
							.putExtra("serverPathDebug", server.url()).putExtra("id", "ch0")).create();
			System.out.println("set up: " + AppCore.getService(ConfigApi.class).getHandler("ch0") + ", server " + server.url());
			assertFalse("finishing before the licence answer", controller.get().isFinishing());
			AppCore.getService(ScreenManager.class).setController(new ScreenController() {
				@Override public void onOpen(ScreenManager manager, ScreenManager.ScreenContext context) {
					System.out.println("screen: " + context.nextScreenType.getSimpleName());
				}
			});
			// The licence answer comes first on the main looper, before the game's first frame (16 ms on).
			controller.start().resume().visible();
			assertTrue("licence refusal closes the activity", controller.get().isFinishing());
			assertTrue(ShadowLog.getLogsForTag("LicenseChecker").stream().anyMatch(l -> l.msg.startsWith("not licensed")));
			controller.pause().stop().destroy();
			System.out.println("licence refused: the activity is closed");
		} finally {
			server.stop();
		}
	}
}
