package com.telrilin.projectx.api.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import cm.common.gdx.android.platform.AndroidPlatformApi;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.archive.NetworkApiImpl;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.server.GameServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The periodic ping: it keeps polling once the start schedules it, and a ping without a network turns the game offline, told once. */
@RunWith(RobolectricTestRunner.class)
public class PingPongApiTest {
	/** The periodic ping finds the device without a network: the game goes offline, told once. */
	@Test public void aPingWithoutNetworkTurnsTheGameOfflineOnce() {
		AppCore.holder = new AppHolder();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidPlatformApi platform = new AndroidPlatformApi(activity);
		AppCore.putService(PlatformApi.class, platform);
		NetworkApiImpl network = new NetworkApiImpl();
		AppCore.putService(NetworkApi.class, network);
		network.create();
		PingPongApi ping = new PingPongApi();
		ping.create();
		ping.network = network; // as the start joins them
		ping.platform = platform;
		List<Object> states = new ArrayList<>();
		platform.register(notice -> { if (notice.is("connectivity_changed")) states.add(notice.getValue(0)); });

		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ping.refreshTask.run();
		ping.refreshTask.run();
		assertEquals(List.of(PlatformApi.ConnectivityState.OFFLINE), states);
		assertEquals(false, platform.isOnline());
	}

	private GameServer server;

	@After
	public void stop() {
		SyncApiTest.Launcher.more = null;
		if (server != null) server.stop();
	}

	/** The start schedules the refresh once; nothing schedules it again, so it must keep polling. */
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
