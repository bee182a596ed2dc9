package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.scene.TestScenes;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HogMode;
import com.telrilin.projectx.protocol.activity.Mission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The mission board, the first game screen after loading, opened through the screen manager. */
public class MissionScreenTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;

	/** The chapter services and the scenes MissionScreen builds (its board and the resource bar), with a screen manager as ProjectXApplication's. */
	public static TestScenes open(TemporaryFolder folder) throws Exception {
		ChapterServices.english(folder, "");
		String bar = ",\"customVars\":\"genName:ProgressBarWidget\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"progress_bg\",\"imageName\":\"base-generic>px\",\"width\":100,\"height\":10}]}}";
		TestScenes scenes = new TestScenes(folder.getRoot()).atlas("base-generic", "px", "pop-up-vignette-bg-9").joinServices();
		scenes.write("base.screen.main", "{\"sceneName\":\"base.screen.main\",\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"missions\",\"width\":600,\"height\":800,\"composite\":{}}]}}");
		scenes.write("base.resources", "{\"sceneName\":\"base.resources\",\"composite\":{"
				+ "\"sImages\":[{\"itemIdentifier\":\"energy_res_add\",\"imageName\":\"base-generic>px\"}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"energy_timer_res\",\"text\":\"\"},{\"itemIdentifier\":\"level_res_val\",\"text\":\"\"}],"
				+ "\"sComposites\":[{\"itemIdentifier\":\"ui_btn_shop\",\"tags\":[\"button\"],\"width\":80,\"height\":80,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"ui_btn_shop_offer\",\"tags\":[\"button\"],\"width\":80,\"height\":80,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"timer_compnent\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"cash_res\",\"customVars\":\"genName:CashResourceComponent\",\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"cash_res_val\",\"text\":\"\"}]}},"
				+ "{\"itemIdentifier\":\"energy_progress\"" + bar + ",{\"itemIdentifier\":\"level_progress\"" + bar + "]}}");
		scenes.screens();
		AppCore.putService(cm.common.gdx.api.audio.AudioApi.class, new cm.common.gdx.api.audio.AudioApiImpl(AppCore.getService(cm.common.gdx.api.assets2.AssetLoader.class))); // as AppCore does: buttons click
		AppCore.registerService(new SpecialOfferApi());
		AppCore.registerService(new PopupManager());
		return scenes;
	}

	@After public void release() {
		scenes.release();
		services.release();
		Gdx.gl = null;
		Gdx.graphics = null;
	}

	/** A tapped mission pays its price and starts; a tapped activity starts a moment later, ending the one still in progress. */
	@Test public void aTappedMissionOrActivityStartsThroughTheChapter() throws Exception {
		services = new ChapterServices();
		scenes = open(folder);
		String item = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:%s\",\"width\":300,\"height\":80,\"composite\":{"
				+ "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"\"},{\"itemIdentifier\":\"price\",\"text\":\"\"}]}}";
		scenes.write("base.screen.main", "{\"sceneName\":\"base.screen.main\",\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"missions\",\"width\":600,\"height\":800,\"composite\":{}},{\"itemIdentifier\":\"activities\",\"width\":600,\"height\":800,\"composite\":{}},"
				+ String.format(item, "mission", "MissionItemView") + "," + String.format(item, "activity", "ActivityComponent") + "]}}");
		DialogContext talk = new DialogContext();
		talk.id = "c1.dialog.talk";
		talk.activityId = "c1.talk";
		talk.cost = new HashMap<>();
		talk.cost.put(PlayerResources.ENERGY_KEY, 10L);
		services.chapter.storyDialogsContexts = new ArrayList<>(Arrays.asList(talk));
		HogContext grind = new HogContext();
		grind.contextId = "c1.hog.grind.cellar";
		grind.activityId = "c1.cellar";
		grind.mode = HogMode.ONE;
		grind.cost = talk.cost;
		services.chapter.challengeHogsContexts.add(grind);
		Resource.UNLOCKED_ACTIVITIES.set(grind.contextId, 1);
		Mission mission = new Mission();
		mission.missionId = "c1.m1";
		mission.chapterId = "c1";
		mission.kind = GateType.ACTIVITY_DIALOG;
		mission.contextId = talk.id;
		mission.rewards = new ArrayList<>();
		mission.cost = new HashMap<>();
		mission.skipCost = new HashMap<>();
		services.chapter.missions.add(mission);
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		chapterApi.progress.getAvailableMissions("c1").add(mission.missionId);
		Resource.ENERGY.setAmount(Resource.ENERGY.defaultId, 30);
		ScreenManager2 screens = (ScreenManager2) AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);
		screens.showScreen(MissionScreen.class);
		MissionScreen screen = (MissionScreen) screens.getCurrentScreen();
		List<Object> opened = new ArrayList<>();
		services.onScreens((type, args) -> opened.addAll(Arrays.asList(type, args[1])), new ArrayList<>()); // the activities' screens are recorded, not built

		e.a(screen.missionItems.get(0));
		assertEquals(Arrays.asList(DialogScreen.class, talk), opened);
		assertSame(mission, chapterApi.currentMission);
		assertEquals(20, Resource.ENERGY.getAmount());

		opened.clear();
		e.a(screen.activityItems.get(0));
		assertTrue(opened.isEmpty());
		for (int frame = 0; frame < 20; frame++) AppCore.holder.render(1 / 60f);
		assertEquals(Arrays.asList(HogScreen.class, grind), opened);
		assertEquals(Arrays.asList("c1.m1"), chapterApi.progress.getCompletedMissions("c1")); // the tap ended the mission's dialog
		assertEquals(grind.contextId, chapterApi.contextId);
	}

	@Test public void opensWithTheResourceBarShowingThePlayersResources() throws Exception {
		services = new ChapterServices();
		scenes = open(folder);
		ScreenManager2 screens = (ScreenManager2) AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);
		screens.showScreen(MissionScreen.class);
		MissionScreen screen = (MissionScreen) screens.getCurrentScreen();
		assertSame(screens.getOverlay().e, screen.getStage().k_2);
		Resource.CASH.setAmount(Resource.CASH.defaultId, 1250); // the bar follows the player's resources
		assertEquals("1,250", ((f) screen.marketPanel.root.findActor("cash_res_val")).getText().toString());
		for (int frame = 0; frame < 40; frame++) AppCore.holder.render(1 / 60f);
		// the energy restore countdown ticks on the bar while energy is refilling
		assertTrue(((f) screen.marketPanel.root.findActor("energy_timer_res")).getText().toString().matches("\\d+:\\d\\d"));
		assertTrue(screen.marketPanel.root.findActor("timer_compnent").isVisible());
		// with no offer running the shop button shows, the offer button not
		assertTrue(((StatefulImageButton) screen.marketPanel.root.findActor("ui_btn_shop")).isVisible());
	}
}
