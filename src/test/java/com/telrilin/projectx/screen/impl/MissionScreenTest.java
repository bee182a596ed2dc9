package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.scene.TestScenes;
import org.junit.rules.TemporaryFolder;

/** The old harness's board scenes, for the tests that still build the game their own way (the board's jobs: MissionBoardTest). */
public abstract class MissionScreenTest {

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
}
