package com.telrilin.projectx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.server.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start's login and sync steps against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {
	private GameServer server;

	@After
	public void stop() {
		SyncApiTest.Launcher.more = null;
		server.stop();
	}

	/** The launcher's services with the social and chapter ones, the player known by app id, on the server or out of its reach. */
	private PlayerApi start(boolean serverReached) throws Exception {
		server = new GameServer(0);
		SyncApiTest.Launcher.server = serverReached ? server.url() : "http://127.0.0.1:1/";
		SyncApiTest.Launcher.more = () -> {
			AppCore.registerService(new SocialApi());
			AppCore.registerService(new ChapterApi2());
		};
		Robolectric.buildActivity(SyncApiTest.Launcher.class).setup();
		AppCore.getService(com.telrilin.projectx.api.config.ConfigApi.class).setup();
		PlayerApi player = AppCore.getService(PlayerApi.class);
		player.setup();
		player.playerStore.put(PlayerApi.PlayerKey.APP_ID, "app-1");
		AppCore.getService(com.telrilin.projectx.api.validation.SyncApi.class).setup();
		return player;
	}

	@Test
	public void loginSignsUpTheNewPlayerAndGoesOnToTheChapter() throws Exception {
		PlayerApi player = start(true);

		final boolean[] done = {false};
		StartupFlow.loginAndSync(() -> done[0] = true, null, false);
		SyncApiTest.run(500);

		assertTrue(player.isRegistered());
		assertTrue(done[0]);
	}

	@Test
	public void withoutALoginAnswerTheGameGoesOnOfflineWithInteractionOff() throws Exception {
		PlayerApi player = start(false);

		final boolean[] done = {false};
		StartupFlow.loginAndSync(() -> done[0] = true, null, true);
		SyncApiTest.run(500);

		assertFalse(player.isRegistered());
		assertFalse(AppCore.getService(PlatformApi.class).isInteractionEnabled());
		assertTrue(done[0]);
	}
}
