package com.telrilin.projectx.api.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
import cm.common.gdx.async.ThreadExecutor;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.archive.NetworkApiImpl;
import com.telrilin.projectx.archive.PathRequestConfig;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.l10n.Localization;
import java.time.Duration;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.server.GameServer;

import com.telrilin.projectx.protocol.activity.Chapter;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A chapter's download states as ConfigManager moves them, with the server out of reach. */
@RunWith(RobolectricTestRunner.class)
public class ChapterHandlerTest {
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

	public static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	/** The launcher's config, with a registered player, on the server at the given address. */
	private static ConfigApi registeredOn(String server) {
		Launcher.server = server;
		Robolectric.buildActivity(Launcher.class).setup();
		ConfigApi config = AppCore.getService(ConfigApi.class);
		config.setup();
		PlayerApi player = AppCore.getService(PlayerApi.class);
		player.setup();
		player.playerStore.put(PlayerApi.PlayerKey.APP_ID, "app-1");
		player.playerStore.put(PlayerApi.PlayerKey.REGISTERED, true);
		return config;
	}

	@Test
	public void aDownloadRunsOnceAtATimeAndEndsInterruptedWhenTheServerIsOutOfReach() throws Exception {
		ConfigApi config = registeredOn("http://127.0.0.1:1/");

		ChapterHandler handler = config.getHandler("ch1");
		assertEquals(ChapterHandler.DownloadStatus.AVAILABLE, handler.downloadStatus);
		handler.download();
		assertEquals(ChapterHandler.DownloadStatus.IN_PROGRESS, handler.downloadStatus);
		ArrayList<Object> second = new ArrayList<>();
		config.chapterLoader.startDownload(second::add, "ch1", handler);
		assertEquals(1, second.size());
		assertNull(second.get(0));

		run(300);
		assertEquals(ChapterHandler.DownloadStatus.INTERRUPTED, handler.downloadStatus);
		assertEquals(handler, config.getHandler("ch1"));
	}

	@Test
	public void aDownloadWithNothingNewerOnTheServerCompletes() throws Exception {
		GameServer server = new GameServer(0);
		try {
			ConfigApi config = registeredOn(server.url());

			ChapterHandler handler = config.getHandler("ch1");
			ArrayList<Object> loaded = new ArrayList<>();
			config.chapterLoader.startDownload(loaded::add, "ch1", handler);
			run(300);
			assertEquals(ChapterHandler.DownloadStatus.COMPLITED, handler.downloadStatus);
			assertEquals(1, loaded.size());
		} finally {
			server.stop();
		}
	}

	private static void write(File file, byte[] bytes) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), bytes);
	}

	@Test
	public void aDownloadedChapterConfigIsReadAndReloadedInPlace() throws Exception {
		Launcher.server = "http://127.0.0.1:1/";
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		ConfigApi config = AppCore.getService(ConfigApi.class);
		config.setup();
		// a chapter as the config tools write it: the version, id and name, every list empty, no gate or combo times
		TMemoryBuffer out = new TMemoryBuffer();
		TProtocol chapter = new org.apache.thrift.protocol.b.a().a(out);
		chapter.a();
		for (Field f : Chapter.class.getDeclaredFields()) {
			if (!f.getName().endsWith("_FIELD_DESC")) continue;
			f.setAccessible(true);
			TField field = (TField) f.get(null);
			if (field.type == 12 || field.type == 13) continue;
			chapter.writeFieldBegin(field);
			if (field.type == 8) chapter.a(2);
			else if (field.type == 11) chapter.writeString("ch1");
			else chapter.a(new TList((byte) 12, 0));
		}
		chapter.writeFieldStop();
		chapter.writeStructEnd();
		File dir = new File(launcher.getFilesDir(), "ext_assets");
		write(new File(dir, "ch1_chapter.bin"), out.getArray());
		write(new File(dir, "ch1_version.txt"), "3".getBytes("UTF-8"));

		ConfigEntry entry = config.chapterLoader.getConfig("ch1", false);
		assertEquals("ch1", entry.data.id);
		assertEquals(3, entry.version);
		assertNull(config.chapterLoader.getConfig("ch2", false));

		write(new File(dir, "ch1_version.txt"), "4".getBytes("UTF-8"));
		config.updateChapter("ch1");
		assertSame(entry, config.chapterLoader.getConfig("ch1", false));
		assertEquals(4, entry.version);
	}
}
