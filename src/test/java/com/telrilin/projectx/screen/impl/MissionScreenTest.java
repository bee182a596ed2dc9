package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import cm.common.gdx.api.screen.Popup;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.screen.popup.ShopBankPopup;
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

	/** The bar's shop button opens the bank on its energy tab once the energy tutorial is behind the player; a tab button switches tabs. */
	@Test public void theShopButtonOpensTheBank() throws Exception {
		services = new ChapterServices();
		scenes = open(folder);
		scenes.write("base.popup.bank2", "{\"sceneName\":\"base.popup.bank2\",\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"items\",\"width\":600,\"height\":400,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"tab_cash\",\"tags\":[\"button\"],\"width\":80,\"height\":40,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"tab_energy\",\"tags\":[\"button\"],\"width\":80,\"height\":40,\"composite\":{}}],"
				+ "\"sImages\":[{\"itemIdentifier\":\"tab_cash_selected\",\"imageName\":\"base-generic>px\"},{\"itemIdentifier\":\"tab_energy_selected\",\"imageName\":\"base-generic>px\"}]}}");
		scenes.write("base.popup_close_btn", "{\"sceneName\":\"base.popup_close_btn\",\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"close\",\"tags\":[\"button\"],\"width\":60,\"height\":60,\"composite\":{}}]}}");
		HashMap<String, String> preferences = new HashMap<>();
		preferences.put(PlayerApi.TutorialType.getKey(PlayerApi.TutorialType.ENERGY), "true");
		AppCore.getService(PlayerApi.class).helperStore.put(PlayerApi.HelperKey.PREFERENCES, preferences);
		AppCore.registerService(new PaymentApi());
		ScreenManager2 screens = (ScreenManager2) AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);
		screens.showScreen(MissionScreen.class);
		MissionScreen screen = (MissionScreen) screens.getCurrentScreen();

		e.a((b) screen.marketPanel.root.findActor("ui_btn_shop"));
		ShopBankPopup bank = AppCore.getService(PopupManager.class).findPopup(ShopBankPopup.class);
		assertEquals(Popup.PopupState.SHOW, bank.state);
		assertEquals(ShopBankPopup.ShopResource.ENERGY, bank.selectedResource);
		assertTrue(bank.content.findActor("tab_energy_selected").isVisible());
		assertFalse(bank.content.findActor("tab_cash_selected").isVisible());
		e.a((b) bank.content.findActor("tab_cash"));
		assertTrue(bank.content.findActor("tab_cash_selected").isVisible());
		assertFalse(bank.content.findActor("tab_energy_selected").isVisible());
	}
}
