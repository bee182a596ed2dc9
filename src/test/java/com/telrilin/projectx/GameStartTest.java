package com.telrilin.projectx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.server.GameServer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start (also the README's start command): AndroidLauncher with the server stand-in on
 * loopback; prints the screens and popups as they open and where the start stops. Without the "id" extra
 * the start stops at once: LoadingScreen, the first screen, can't be built without its scene
 * (base.screen.loading, an engine scene, not in the tree).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	/** The "id" start: config, set-up, sign-up, login and the chapter's download; the licence refusal closes the activity. */
	@Test public void theGameStartsThroughConfigLoginAndSync() throws Exception {
		GameServer server = new GameServer(0);
		try {
			ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class,
					intent(server).putExtra("id", "ch0")).create();
			assertFalse("finishing before the licence answer", controller.get().isFinishing());
			AppCore.getService(ScreenManager.class).setController(new ScreenController() {
				@Override public void onOpen(ScreenManager manager, ScreenManager.ScreenContext context) {
					System.out.println("screen: " + context.nextScreenType.getSimpleName());
				}
			});
			// The licence answer comes first on the main looper; the game's frames (16 ms on) have not run.
			controller.start().resume().visible();
			assertTrue("licence refusal closes the activity", controller.get().isFinishing());
			assertTrue(ShadowLog.getLogsForTag("LicenseChecker").stream().anyMatch(l -> l.msg.startsWith("not licensed")));
			System.out.println("licence refused: activity finishing");
			Set<Popup> seen = new HashSet<Popup>();
			ChapterHandler chapter = AppCore.getService(ConfigApi.class).getHandler("ch0");
			try {
				for (int i = 0; i < 150 && chapter.downloadStatus != ChapterHandler.DownloadStatus.INTERRUPTED; i++) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
					Thread.sleep(20);
					for (Popup popup : AppCore.getService(ScreenManager.class).getPopups()) {
						if (seen.add(popup)) System.out.println("popup: " + popup.getClass().getSimpleName());
					}
				}
			} catch (RuntimeException e) {
				System.out.println("the chapter's activity stops the start: " + e);
			}
			PlayerApi player = AppCore.getService(PlayerApi.class);
			System.out.println("player " + player.getAppId() + " registered: " + player.isRegistered()
					+ "; chapter ch0 download: " + chapter.downloadStatus);
			assertTrue(player.isRegistered());
			assertEquals(ChapterHandler.DownloadStatus.INTERRUPTED, chapter.downloadStatus);
		} finally {
			server.stop();
		}
	}

	private static Intent intent(GameServer server) {
		return new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class).putExtra("serverPathDebug", server.url());
	}
}
