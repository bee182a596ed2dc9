package com.telrilin.projectx.api;

import android.os.Bundle;

import cm.common.gdx.api.assets2.AssetLoader;

import cm.common.gdx.PlatformFactory;
import cm.common.gdx.android.GdxActivity;
import cm.common.gdx.android.platform.AndroidPlatformApi;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.async.ThreadExecutor;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;

import com.badlogic.gdx.assets.loader.j;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.archive.NetworkApiImpl;
import com.telrilin.projectx.archive.PathRequestConfig;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.l10n.L10nBundle;
import com.telrilin.projectx.l10n.L10nBundleLoader;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.platform.billing.PayPlatformAdapter;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.CommonChapterConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.lockbox.LockboxesConfig;
import com.telrilin.projectx.server.GameServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.robolectric.Robolectric;

/**
 * The economy's services registered as ProjectXApplication and AndroidLauncher register them, on
 * the Android backend; the session config is the test's own instead of the bundled file.
 */
public class EconomyApp extends GdxActivity {
	static TConfig config;
	/** The server stand-in on loopback that NetworkApiImpl talks to; the next start stops the last one. */
	static GameServer server;

	/** Starts the services with the config and runs their setup. */
	static org.robolectric.android.controller.ActivityController<EconomyApp> running;

	public static void start(TConfig sessionConfig) {
		config = sessionConfig;
		if (config.chapters == null) {
			config.chapters = new CommonChapterConfig();
			config.chapters.chaptersData = new ArrayList<>();
		}
		if (config.lockboxes == null) {
			config.lockboxes = new LockboxesConfig();
			config.lockboxes.boxesProbability = new HashMap<>();
		}
		if (server != null) server.stop();
		try {
			server = new GameServer(0);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		if (running != null) { // the last start's frames stop, and its queued sends
			running.pause();
			AppCore.getService(SyncApi.class).dispose();
		}
		running = Robolectric.buildActivity(EconomyApp.class).setup();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); // the first frame creates the app
		Localization.preload("base");
		AppCore.getService(AssetLoader.class).finishLoading2();
		AppCore.setup();
	}

	public static HashMap<Resource2, Long> amounts(ResourceType type, String id, long amount) {
		HashMap<Resource2, Long> map = new HashMap<>();
		map.put(new Resource2(type, id), amount);
		return map;
	}

	@Override protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		AppContext.instance = new AppContext(new ArrayBase(), new Placeholder(), new WeakMapFactory(), new AssetLoaderUtil(), new PlatformFactory(), new ThreadLocalStringBuilder());
		initialize(new AppCore(() -> {
			AppCore.putService(ConfigApi.class, new ConfigApi() {
				@Override public void setup() {
					chapterLoader.session = config;
				}
			});
			AppCore.registerService(new ObjectRegistry());
			AppCore.registerService(new SettingsApi());
			AppCore.registerService(new Localization());
			AppCore.registerService(new PlayerApi());
			AppCore.registerService(new InventoryApi());
			AppCore.putService(NetworkApi.class, new NetworkApiImpl());
			AppCore.getService(NetworkApi.class).setHandler(new PathRequestConfig(server.url()));
			AppCore.registerService(new ItemHuntController());
			AppCore.registerService(new HogRewardController());
			AppCore.registerService(new CustomizationApi());
			AppCore.registerService(new ChapterApi2());
			AppCore.registerService(new PaymentApi());
			AppCore.registerService(new LockboxManager());
			AppCore.registerService(new SpecialOfferApi());
			AppCore.registerService(new SyncApi());
			AppCore.putService(CrashHandler.class, new ThreadExecutor());
			AppCore.getService(AssetLoader.class).getManager().a(L10nBundle.class, new L10nBundleLoader(new j()));
			AppCore.putService(PlatformApi.class, new AndroidPlatformApi(EconomyApp.this));
			AppCore.putService(com.badlogic.gdx.pay.d.class, new PayPlatformAdapter(EconomyApp.this));
		}), new AndroidApplicationConfiguration());
	}
}
