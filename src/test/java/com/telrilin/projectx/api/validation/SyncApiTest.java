package com.telrilin.projectx.api.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import cm.common.gdx.PlatformFactory;
import cm.common.gdx.android.GdxActivity;
import cm.common.gdx.android.platform.AndroidPlatformApi;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.async.ThreadExecutor;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.CustomizationAction;
import com.telrilin.projectx.api.validation.action.CustomizationChange;
import com.telrilin.projectx.archive.NetworkApiImpl;
import com.telrilin.projectx.archive.PathRequestConfig;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.network.client.HttpTransport;
import com.telrilin.projectx.network.client.UserClient;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.server.GameServer;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's actions reach the server stand-in on loopback through SyncApi and NetworkApiImpl. */
@RunWith(RobolectricTestRunner.class)
public class SyncApiTest {
	/** The services these jobs use, registered as ProjectXApplication and AndroidLauncher register them. */
	public static class Launcher extends GdxActivity {
		public static String server;
		/** Further services a test's job needs, registered after PlayerApi. */
		public static Runnable more;

		@Override protected void onCreate(Bundle bundle) {
			super.onCreate(bundle);
			AppContext.instance = new AppContext(new ArrayBase(), new Placeholder(), new WeakMapFactory(), new AssetLoaderUtil(), new PlatformFactory(), new ThreadLocalStringBuilder());
			initialize(new AppCore(() -> {
				AppCore.putService(CrashHandler.class, new ThreadExecutor());
				AppCore.putService(FileUtils.class, new FileUtils());
				AppCore.registerService(new ConfigApi());
				AppCore.registerService(new ObjectRegistry());
				AppCore.registerService(new SettingsApi());
				AppCore.registerService(new Localization());
				AppCore.registerService(new PlayerApi());
				if (more != null) more.run();
				AppCore.registerService(new SyncApi());
				AppCore.putService(NetworkApi.class, new NetworkApiImpl());
				AppCore.getService(NetworkApi.class).setHandler(new PathRequestConfig(server));
				AppCore.putService(PlatformApi.class, new AndroidPlatformApi(this));
			}), new AndroidApplicationConfiguration());
		}
	}

	private GameServer server;
	private SyncApi sync;
	private final ArrayList<Priority> results = new ArrayList<>();

	@Before
	public void start() throws Exception {
		server = new GameServer(0);
		Launcher.server = server.url();
		Robolectric.buildActivity(Launcher.class).setup();
		AppCore.getService(ConfigApi.class).setup();
		PlayerApi player = AppCore.getService(PlayerApi.class);
		player.setup();
		player.playerStore.put(PlayerApi.PlayerKey.APP_ID, "app-1");
		sync = AppCore.getService(SyncApi.class);
		sync.setup();
	}

	@After
	public void stop() {
		server.stop();
	}

	public static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	private static ValidationAction customization() {
		ValidationAction action = new ValidationAction();
		action.actionType = ActionType.CUSTOMIZATION_CHANGE;
		action.data = new CustomizationAction(CustomizationChange.ITEMS, 1, Difficulty.CODE_1);
		return action;
	}

	private long serverIndex() throws Exception {
		return new UserClient(new HttpTransport(), server.url() + "user/", 2000, 2000).getProfileData("app-1", 1L).lastActionIndex;
	}

	@Test
	public void queuedActionsReachTheServerInBatchesUnderGrowingIndices() throws Exception {
		// the login of the start registers the player; until then nothing can be sent
		AppCore.getService(NetworkApi.class).fetchNotifications(r -> { }, false);
		run(200);
		for (int i = 0; i < 25; i++) sync.enqueue(customization());
		run(300);
		assertEquals("batched, not sent at once", 25, sync.getPendingCount());
		sync.sync(results::add);
		run(500);

		assertEquals(0, sync.getPendingCount());
		assertEquals(26, sync.getVersionCode());
		assertEquals(25L, serverIndex());
		assertArrayEquals(new Priority[] {Priority.CODE_0}, results.toArray());
	}

	@Test
	public void aFailedSendKeepsItsIndicesAndIsRetriedAfterTheWait() throws Exception {
		NetworkApi network = AppCore.getService(NetworkApi.class);
		network.fetchNotifications(r -> { }, false);
		run(200);
		network.setHandler(new PathRequestConfig("http://127.0.0.1:1/"));
		for (int i = 0; i < 3; i++) sync.enqueue(customization());
		sync.sync(results::add);
		run(300);
		assertEquals(1, results.size());
		assertEquals(null, results.get(0));
		assertEquals(3, sync.getPendingCount());

		network.setHandler(new PathRequestConfig(server.url()));
		run(1000);
		assertEquals("no resend before the wait", 0L, serverIndex());
		run(1500);
		assertEquals(0, sync.getPendingCount());
		assertEquals(3L, serverIndex());
		assertEquals(4, sync.getVersionCode());
	}
}
