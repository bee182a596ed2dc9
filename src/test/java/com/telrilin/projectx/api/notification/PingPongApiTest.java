package com.telrilin.projectx.api.notification;

import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.server.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start schedules PingPongApi's refresh once; nothing schedules it again, so it must keep polling. */
@RunWith(RobolectricTestRunner.class)
public class PingPongApiTest {
	private GameServer server;

	@After
	public void stop() {
		SyncApiTest.Launcher.more = null;
		server.stop();
	}

	@Test
	public void theRefreshScheduledAtTheStartKeepsPolling() throws Exception {
		server = new GameServer(0);
		SyncApiTest.Launcher.server = server.url();
		SyncApiTest.Launcher.more = () -> AppCore.registerService(new PingPongApi());
		Robolectric.buildActivity(SyncApiTest.Launcher.class).setup();
		AppCore.getService(ConfigApi.class).setup();
		AppCore.getService(PlayerApi.class).setup();
		AppCore.getService(PlayerApi.class).playerStore.put(PlayerApi.PlayerKey.APP_ID, "app-1");
		// as StartupFlow does once the first sync is done
		PingPongApi pingPong = AppCore.getService(PingPongApi.class);
		pingPong.network = AppCore.getService(NetworkApi.class);
		pingPong.platform = AppCore.getService(PlatformApi.class);
		final int[] answers = {0};
		pingPong.stateListener = key -> answers[0]++;
		AppCore.scheduleOnce(pingPong.refreshTask, 300);
		SyncApiTest.run(1000);
		assertTrue("polled " + answers[0] + " times", answers[0] >= 3);
	}
}
