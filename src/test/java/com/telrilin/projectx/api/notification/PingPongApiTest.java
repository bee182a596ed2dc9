package com.telrilin.projectx.api.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import cm.common.gdx.android.platform.AndroidPlatformApi;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.archive.NetworkApiImpl;
import java.util.ArrayList;
import java.util.List;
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

	/** The start schedules the refresh once, at the config's ping time; nothing schedules it again, so it must keep polling the server. */
	@Test public void theRefreshScheduledAtTheStartKeepsPolling() throws Exception {
		TestGame game = new TestGame();
		SyncApiTest.dialogScenes(game);
		game.chapter(SyncApiTest.chapter(SyncApiTest.talk("ch0.dialog.talk")));
		game.config(config -> {
			config.technical = new com.telrilin.projectx.protocol.config.TTechnicalConfig();
			config.technical.pingPongTime = 300;
		});
		game.start("id", "ch0.dialog.talk");
		game.waitFor("three pings", () -> game.server.received("ping").size() >= 3);
	}
}
