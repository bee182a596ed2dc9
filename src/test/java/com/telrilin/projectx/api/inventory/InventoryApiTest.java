package com.telrilin.projectx.api.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.EconomyApp;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventoryApiTest {
	static ConsumableItem item(String id, ItemType type) {
		ConsumableItem item = new ConsumableItem();
		item.id = id;
		item.name = id;
		item.type = type;
		return item;
	}

	@Test public void countsPacksIncomesAndHappyHours() {
		ConsumableItem pack = item("pack", ItemType.TYPE_0);
		pack.itemsToAdd = new HashMap<>();
		pack.itemsToAdd.put("hint", 3L);
		ConsumableItem coffee = item("coffee", ItemType.INCOME);
		coffee.goods = EconomyApp.amounts(ResourceType.CASH, "cash", 100);
		coffee.durability = 7;
		coffee.usePeriod = 7 * 86400000L;
		ConsumableItem cashX2 = item("cashx2", ItemType.HAPPY_HOUR);
		cashX2.boosterId = "hh-cash";
		HappyHourBonusConfig bonus = new HappyHourBonusConfig();
		bonus.id = "hh-cash";
		bonus.type = BonusType.ZERO;
		bonus.duration = 3600000L;
		bonus.multiplierValue = 2;
		TConfig config = new TConfig();
		config.consumable = new ConsumableConfig();
		config.consumable.items = new ArrayList<>(Arrays.asList(pack, coffee, cashX2));
		config.boosters = new BoostersConfig();
		config.boosters.happyHours = new ArrayList<>(Arrays.asList(bonus));
		EconomyApp.start(config);
		InventoryApi inventory = AppCore.getService(InventoryApi.class);

		// a change under a context counts at once and is stored on commit
		inventory.add("pack", "m1");
		assertEquals(1, inventory.getCount("pack"));
		assertNull(inventory.getItems().get("pack"));
		inventory.commitContext("m1");
		assertEquals(Long.valueOf(1), inventory.getItems().get("pack"));
		inventory.addPack(pack, false);
		assertEquals(0, inventory.getCount("pack"));
		assertEquals(3, inventory.getCount("hint"));

		// an income item is used up and pays its first share
		Resource.CASH.setAmount("cash", 0);
		inventory.add("coffee", null);
		inventory.renewIncome();
		assertEquals(0, inventory.getCount("coffee"));
		assertEquals(100, Resource.CASH.getAmount());
		inventory.refresh();
		assertEquals(100, Resource.CASH.getAmount());

		inventory.add("cashx2", null);
		inventory.activateEffect(cashX2, true);
		assertEquals(0, inventory.getCount("cashx2"));
		assertSame(bonus, inventory.getActiveBonus(BonusType.ZERO));
		assertNull(inventory.getActiveBonus(BonusType.ONE));
		assertEquals(Arrays.asList(cashX2), inventory.getHappyHourItems(true));
	}
}
