package com.telrilin.projectx.screen.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.gen.overlay.CashOfferWindow;
import com.telrilin.projectx.gen.overlay.EnergyOfferWindow;
import com.telrilin.projectx.gen.overlay.OfferPanel;
import com.telrilin.projectx.gen.overlay.SpecialOfferWindow;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.shop.ItemRarity;
import com.telrilin.projectx.protocol.shop.NoneShopType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The bank from the mission board: the special offer, the energy tutorial, purchases for cash and real money. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends ShopGame {
	public ShopTest() throws Exception {
	}

	/** A special offer runs (the config names no chapter "ch0": the game is past it): the board shows its popup and the bank its window;
	 *  buying it ends the offer, after which the bundle is sold no more. Its coffee's use opens the energy tutorial on the first shop visit,
	 *  gives energy and closes the tutorial for good. The bank then sells a coffee for cash, takes nothing for one too dear and shows its cash
	 *  tab, and a real-money item fails cleanly (the store stand-in answers unpaid). What was bought reaches the analytics. */
	@Test public void theSpecialOfferThenTheEnergyTutorialThenTheBank() throws Exception {
		scenes();
		offerAndTutorialScenes();
		ShopCommodityItem bundle = commodity("bundle", 100, "coffee");
		bundle.items.put("coffee", 3L);
		bundle.categories.add(ItemRarity.BUNDLE);
		bundle.temporaryOfferType = NoneShopType.INSTANCE;
		bundle.goods = new HashMap<>();
		config(config -> {
			config.chapters.chaptersData.get(0).chapterId = "c1";
			config.shop.items.add(bundle);
		});
		board("c1");
		SpecialBundlePopup offer = AppCore.getService(PopupManager.class).findPopup(SpecialBundlePopup.class);
		assertTrue(TestGame.shown(offer));
		game.tap(child(offer.content, "close"));
		game.tap(game.find("ui_btn_shop_offer"));
		assertSame(ShopBankPopup.ShopResource.OFFERS, bank().selectedResource);
		assertEquals(Arrays.asList(OfferPanel.class, SpecialOfferWindow.class), windows());
		game.tap(child(window(bundle), "btn_buy_real"));
		assertTrue(TestGame.shown(offer));
		game.tap(child(offer.content, "btnBuy"));
		assertEquals(400, Resource.CASH.getAmount());
		assertEquals(3, AppCore.getService(InventoryApi.class).getCount("coffee"));
		assertNull(AppCore.getService(SpecialOfferApi.class).currentOffer);
		game.tap(child(offer.content, "btnBuy")); // the offer has ended
		assertEquals(400, Resource.CASH.getAmount());
		game.tap(child(offer.content, "close"));
		game.tap(child(bank().content, "tab_offers"));
		assertEquals(Arrays.asList(OfferPanel.class), windows());
		game.tap(child(bank().content, "close"));

		game.tap(game.find("ui_btn_shop")); // the first shop visit
		TutorialShopPopup tutorial = AppCore.getService(PopupManager.class).findPopup(TutorialShopPopup.class);
		assertTrue(TestGame.shown(tutorial));
		EnergyOfferWindow coffeeOffer = find(tutorial, EnergyOfferWindow.class, tutorial.shop.getItems());
		int energy = Resource.ENERGY.getAmount();
		game.tap(child(coffeeOffer, "btn_use"));
		assertEquals(energy + 20, Resource.ENERGY.getAmount());
		assertEquals(2, AppCore.getService(InventoryApi.class).getCount("coffee"));
		game.frames(60);
		game.tap(child(tutorial.content, "energy_progress"));
		assertFalse(TestGame.shown(tutorial));
		game.tap(game.find("ui_btn_shop")); // the tutorial is behind the player: the bank opens on the energy tab
		assertFalse(TestGame.shown(tutorial));
		assertEquals(Arrays.asList(EnergyOfferWindow.class, EnergyOfferWindow.class, EnergyOfferWindow.class), windows());

		energy = Resource.ENERGY.getAmount();
		game.tap(child(window(pot), "btn_buy_cash"));
		assertEquals(300, Resource.CASH.getAmount());
		assertEquals(energy + 5, Resource.ENERGY.getAmount());
		assertEquals(3, AppCore.getService(InventoryApi.class).getCount("coffee"));
		game.tap(child(window(banquet), "btn_buy_cash"));
		assertEquals(300, Resource.CASH.getAmount());
		assertEquals(3, AppCore.getService(InventoryApi.class).getCount("coffee"));
		assertSame(ShopBankPopup.ShopResource.CASH, bank().selectedResource);
		assertEquals(Arrays.asList(CashOfferWindow.class), windows());
		game.tap(child(window(gold), "btn_buy_real"));
		assertEquals(300, Resource.CASH.getAmount());
		assertFalse(PaymentApi.isPending(gold));
		assertEquals(Arrays.asList("EVENT_PURCHASED bundle", "EVENT_PURCHASE_FAILED bundle", "EVENT_PURCHASED pot", "EVENT_PURCHASE_FAILED banquet",
				"EVENT_PURCHASE_FAILED gold"), purchases);
		// the purchases made reach Google Analytics as the analytics mapper's events, with item, cost and currency; the failed ones do not
		List<String> sold = new ArrayList<>();
		for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			if (hit.msg.contains("&ea=PURCHASE")) sold.add(hit.msg.replaceAll(".*&cd1=(\\w+).*", "$1") + hit.msg.replaceAll(".*(&cd2=\\w+).*", "$1") + hit.msg.replaceAll(".*(&cd3=\\w+).*", "$1"));
		}
		assertEquals(Arrays.asList("bundle&cd2=100&cd3=cash", "pot&cd2=100&cd3=cash"), sold);
	}
}
