package com.telrilin.projectx.api.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.validation.SyncApiTest;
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
	/** The launcher's config, with a registered player, on the server at the given address. */
	private static ConfigApi registeredOn(String server) {
		SyncApiTest.Launcher.server = server;
		Robolectric.buildActivity(SyncApiTest.Launcher.class).setup();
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

		SyncApiTest.run(300);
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
			SyncApiTest.run(300);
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
		SyncApiTest.Launcher.server = "http://127.0.0.1:1/";
		SyncApiTest.Launcher launcher = Robolectric.buildActivity(SyncApiTest.Launcher.class).setup().get();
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
