package com.telrilin.projectx.api.payment;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;

import com.telrilin.projectx.api.EconomyApp;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.shop.ShopCategory;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.shop.ShopConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentApiTest {
	static ShopCommodityItem item(String id) {
		ShopCommodityItem item = new ShopCommodityItem();
		item.itemId = id;
		item.name = id;
		return item;
	}

	@Test public void aCashItemIsPaidAndGrantedAndAStoreProductStaysUnpaid() {
		ShopCommodityItem hints = item("hints");
		hints.costs = EconomyApp.amounts(ResourceType.CASH, "cash", 300);
		hints.goods = EconomyApp.amounts(ResourceType.ENERGY, "energy", 5);
		hints.items = new HashMap<>();
		hints.items.put("hint", 2L);
		ShopCommodityItem gold = item("gold");
		gold.realPurchaseIds = new HashMap<>();
		gold.realPurchaseIds.put(ShopCategory.VALUE_0, "gold.pack");
		gold.goods = EconomyApp.amounts(ResourceType.CASH, "cash", 5000);
		TConfig config = new TConfig();
		config.shop = new ShopConfig();
		config.shop.items = new ArrayList<>(Arrays.asList(hints, gold));
		EconomyApp.start(config);

		PaymentApi payment = AppCore.getService(PaymentApi.class);
		final List<String> events = new ArrayList<>();
		NoticeHandler.register(new NoticeHandler() {
			@Override public void onNotice(Notice notice) {
				events.add(notice.name + " " + ((ShopCommodityItem) notice.getValue(0)).itemId);
			}
		}, PaymentApi.class);
		Resource.CASH.setAmount("cash", 500);
		int energy = Resource.ENERGY.getAmount();

		payment.buy(hints);
		assertEquals(200, Resource.CASH.getAmount());
		assertEquals(energy + 5, Resource.ENERGY.getAmount());
		assertEquals(2, AppCore.getService(InventoryApi.class).getCount("hint"));
		// not enough cash left: nothing is spent or granted
		payment.buy(hints);
		assertEquals(200, Resource.CASH.getAmount());
		assertEquals(2, AppCore.getService(InventoryApi.class).getCount("hint"));
		// the store answers unpaid
		payment.buy(gold);
		assertEquals(200, Resource.CASH.getAmount());
		assertEquals(Arrays.asList(PaymentApi.EVENT_PURCHASED + " hints", PaymentApi.EVENT_PURCHASE_FAILED + " hints",
				PaymentApi.EVENT_PURCHASE_FAILED + " gold"), events);
	}
}
