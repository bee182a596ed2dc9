package com.telrilin.projectx.api.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.server.GameServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A chapter's download states as ConfigManager moves them, with the server out of reach. */
@RunWith(RobolectricTestRunner.class)
public class ChapterHandlerTest {
	@Test
	public void aDownloadRunsOnceAtATimeAndEndsInterruptedWhenTheServerIsOutOfReach() throws Exception {
		SyncApiTest.Launcher.server = "http://127.0.0.1:1/";
		Robolectric.buildActivity(SyncApiTest.Launcher.class).setup();
		ConfigApi config = AppCore.getService(ConfigApi.class);
		config.setup();
		PlayerApi player = AppCore.getService(PlayerApi.class);
		player.setup();
		player.playerStore.put(PlayerApi.PlayerKey.APP_ID, "app-1");
		player.playerStore.put(PlayerApi.PlayerKey.REGISTERED, true);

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
			SyncApiTest.Launcher.server = server.url();
			Robolectric.buildActivity(SyncApiTest.Launcher.class).setup();
			ConfigApi config = AppCore.getService(ConfigApi.class);
			config.setup();
			PlayerApi player = AppCore.getService(PlayerApi.class);
			player.setup();
			player.playerStore.put(PlayerApi.PlayerKey.APP_ID, "app-1");
			player.playerStore.put(PlayerApi.PlayerKey.REGISTERED, true);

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
}
