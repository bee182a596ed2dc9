package com.telrilin.projectx.api.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.api.config.ConfigManager;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.archive.NetworkApiImpl;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.Mission;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loading a chapter as the case screens do: its packs are asked from the server first, with AndroidLauncher's network services. */
public class ChapterDownloadTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	ChapterApi2 chapterApi;
	ConfigManager loader;
	final List<Object> loaded = new ArrayList<>();
	final List<String> notices = new ArrayList<>();

	@Before public void setUp() {
		services = new ChapterServices();
		Gdx.files = new Files(folder.getRoot(), folder.getRoot());
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> method.getReturnType() == int.class ? 1280 : null);
		AppCore.putService(FileUtils.class, new FileUtils());
		AppCore.putService(PlatformApi.class, new PlatformApi());
		NetworkApiImpl network = new NetworkApiImpl();
		AppCore.putService(NetworkApi.class, network);
		network.create();
		chapterApi = AppCore.getService(ChapterApi2.class);
		chapterApi.register(notice -> notices.add(notice.name));
		loader = AppCore.getService(ConfigApi.class).chapterLoader;
	}

	@After public void tearDown() {
		Gdx.files = null;
		Gdx.graphics = null;
		services.release();
	}

	@Test public void withoutTheServerAChapterLoadsFromItsConfigOnTheDeviceAndItsDownloadStaysUnfinished() {
		Chapter saved = new Chapter();
		saved.id = "c2";
		saved.missions = new ArrayList<>();
		saved.challengeHogsContexts = new ArrayList<>();
		saved.storyDialogsContexts = new ArrayList<>();
		Mission root = new Mission();
		root.missionId = "c2.m0";
		root.chapterId = "c2";
		root.isRoot = true;
		root.rewards = new ArrayList<>();
		root.cost = new java.util.HashMap<>();
		saved.missions.add(root);
		ConfigEntry entry = new ConfigEntry(saved, 3);
		loader.entries.put("c2", entry);

		// the player is not signed up yet, so the server is not asked
		chapterApi.loadChapter("c2", loaded::add, null);
		assertEquals(Arrays.asList(entry), loaded);
		assertSame(saved, chapterApi.chapter.data);
		assertEquals(Arrays.asList("c2.m0"), chapterApi.progress.getAvailableMissions("c2"));
		assertEquals(Arrays.asList("mission_added", "chapter_loaded"), notices);
		ChapterHandler handler = loader.getChapterHandler("c2");
		assertEquals(ChapterHandler.DownloadStatus.INTERRUPTED, handler.downloadStatus);

		// a second load while the chapter's download runs is answered at once, with nothing
		handler.downloadStatus = ChapterHandler.DownloadStatus.IN_PROGRESS;
		chapterApi.loadChapter("c2", loaded::add, null);
		assertEquals(Arrays.asList(entry, null), loaded);
		assertEquals(1, notices.stream().filter("chapter_loaded"::equals).count());
	}
}
