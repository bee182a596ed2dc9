package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.scene.TestScenes;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The case row, opened as a finished chapter's gate opens it: each configured chapter a card; the chosen one loads and its mission board shows. */
public class CaseSelectionScreenTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;

	@After public void release() {
		scenes.release();
		services.release();
		Gdx.gl = null;
		Gdx.graphics = null;
	}

	static ChapterDataConfig chapter(String id) {
		ChapterDataConfig data = new ChapterDataConfig();
		data.chapterId = id;
		data.locKeyName = id + ".name";
		AppCore.getService(ConfigApi.class).chapterLoader.session.chapters.chaptersData.add(data);
		return data;
	}

	@Test public void aTappedCaseComesToTheMiddleAndASecondTapLoadsItsChapterAndOpensItsBoard() throws Exception {
		services = new ChapterServices();
		scenes = MissionScreenTest.open(folder);
		scenes.write("base.screen_close_btn", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"close\",\"tags\":[\"button\"],\"width\":60,\"height\":60,\"composite\":{}}]}}");
		scenes.write("base.screen.case_selection", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"cases\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"case\",\"customVars\":\"genName:CaseItemWidget\",\"width\":300,\"height\":400,\"composite\":{"
				+ "\"sLabels\":[{\"itemIdentifier\":\"case_title\",\"text\":\"\"},{\"itemIdentifier\":\"case_nr\",\"text\":\"\"},{\"itemIdentifier\":\"new_label\",\"text\":\"\"}],"
				+ "\"sComposites\":[{\"itemIdentifier\":\"case_report\",\"composite\":{}},{\"itemIdentifier\":\"happyHours\",\"customVars\":\"genName:HappyHoursGroup\",\"composite\":{}}]}}]}}");
		scenes.write("base.screen.main", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"missions\",\"width\":600,\"height\":800,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"mission\",\"customVars\":\"genName:MissionItemView\",\"width\":300,\"height\":80,\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"\"},{\"itemIdentifier\":\"price\",\"text\":\"\"}]}}]}}");
		scenes.atlas("base-previews", "c1", "c2", "c3"); // the cards' pictures
		CaseReportApi reports = new CaseReportApi();
		AppCore.registerService(reports);
		reports.setup();
		chapter("c2");
		chapter("c3");
		Resource.UNLOCKED_CHAPTERS.set("c1", 1);
		Resource.UNLOCKED_CHAPTERS.set("c2", 1);
		Chapter c2 = new Chapter();
		c2.id = "c2";
		c2.missions = new ArrayList<>();
		c2.challengeHogsContexts = new ArrayList<>();
		com.telrilin.projectx.protocol.activity.DialogContext talk = new com.telrilin.projectx.protocol.activity.DialogContext();
		talk.id = "c2.dialog.talk";
		talk.activityId = "c2.talk";
		com.telrilin.projectx.protocol.activity.DialogActivity dialog = new com.telrilin.projectx.protocol.activity.DialogActivity();
		dialog.id = talk.activityId;
		dialog.nodes = new ArrayList<>();
		c2.dialogs = new ArrayList<>(java.util.Arrays.asList(dialog));
		c2.storyDialogsContexts = new ArrayList<>(java.util.Arrays.asList(talk));
		Mission root = new Mission();
		root.missionId = "c2.m0";
		root.chapterId = "c2";
		root.isRoot = true;
		root.kind = com.telrilin.projectx.protocol.activity.GateType.ACTIVITY_DIALOG;
		root.contextId = talk.id;
		root.rewards = new ArrayList<>();
		root.cost = new java.util.HashMap<>();
		c2.missions.add(root);
		ConfigEntry entry = new ConfigEntry(c2, 1);
		AppCore.getService(ConfigApi.class).chapterLoader.entries.put("c2", entry);
		AppCore.putService(cm.common.gdx.api.common.FileUtils.class, new cm.common.gdx.api.common.FileUtils()); // the network services as AndroidLauncher's (no sign-up: the server is not asked)
		AppCore.putService(cm.common.gdx.api.common.PlatformApi.class, new cm.common.gdx.api.common.PlatformApi());
		com.telrilin.projectx.archive.NetworkApiImpl network = new com.telrilin.projectx.archive.NetworkApiImpl();
		AppCore.putService(com.telrilin.projectx.api.network.NetworkApi.class, network);
		network.create();
		ScreenManager2 screens = (ScreenManager2) AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);

		screens.showScreen(CaseSelectionScreen.class);
		CaseSelectionScreen screen = (CaseSelectionScreen) screens.getCurrentScreen();
		assertEquals(3, screen.cases.size());
		assertEquals(1, screen.selected); // c2, the last unlocked, is played now
		assertEquals(CaseSelectionScreen.State.STATE_LOCKED, screen.cases.get(2).state);

		e.a(screen.cases.get(2)); // a locked case comes to the middle, but does not open
		assertEquals(2, screen.selected);
		e.a(screen.cases.get(2));
		assertSame(screen, screens.getCurrentScreen());

		e.a(screen.cases.get(1));
		e.a(screen.cases.get(1));
		assertSame(entry, AppCore.getService(ChapterApi2.class).chapter);
		MissionScreen board = (MissionScreen) screens.getCurrentScreen();
		assertEquals(root, board.missionItems.get(0).getKey()); // the chapter's first mission
	}
}
