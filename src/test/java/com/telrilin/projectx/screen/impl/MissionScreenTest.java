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
