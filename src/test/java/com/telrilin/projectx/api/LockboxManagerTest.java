package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.lockbox.LockboxesConfig;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.shop.ShopConfig;
import com.telrilin.projectx.protocol.user.UserInventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockboxManagerTest {
	static ConsumableItem item(String id, ItemType type) {
		ConsumableItem item = new ConsumableItem();
		item.id = id;
		item.name = id;
		item.type = type;
		item.tier = LockboxType.ONE;
		return item;
	}

	static ShopCommodityItem commodity(String id, String content, String action) {
		ShopCommodityItem item = new ShopCommodityItem();
		item.itemId = id;
		item.actionItemId = action;
		item.items = new HashMap<>();
		item.items.put(content, 1L);
		return item;
	}

	@Test public void aBoxOpensWithItsKeyAndDrawsFromItsTiersPool() {
		ShopCommodityItem box = commodity("box.buy", "box", "key.buy");
		TConfig config = new TConfig();
		config.consumable = new ConsumableConfig();
		config.consumable.items = new ArrayList<>(Arrays.asList(item("box", ItemType.LOCKBOX), item("key", ItemType.KEY), item("hint", ItemType.BOOSTER)));
		config.shop = new ShopConfig();
		config.shop.items = new ArrayList<>(Arrays.asList(box, commodity("key.buy", "key", null)));
		config.lockboxes = new LockboxesConfig();
		config.lockboxes.boxesProbability = new HashMap<>();
		config.lockboxes.probabilities = new HashMap<>();
		config.lockboxes.probabilities.put(LockboxType.ONE, new HashMap<>(java.util.Map.of("hint", 1)));
		EconomyApp.start(config);
		InventoryApi inventory = AppCore.getService(InventoryApi.class);
		LockboxManager lockboxes = AppCore.getService(LockboxManager.class);

		UserInventory owned = new UserInventory();
		owned.items = new HashMap<>(java.util.Map.of("box", 1L));
		inventory.applyInventory(owned, System.currentTimeMillis());
		// no key: the box stays shut
		assertNull(lockboxes.register(box));
		owned.items.put("key", 1L);
		inventory.applyInventory(owned, System.currentTimeMillis());
		assertSame(config.consumable.items.get(2), lockboxes.register(box));
		assertEquals(0, inventory.getCount("box"));
		assertEquals(0, inventory.getCount("key"));
		assertEquals(1, inventory.getCount("hint"));
		assertEquals(1, Resource.LOCKBOX_OPEN.getAmount());
		assertEquals(Integer.valueOf(0), inventory.getPools().get(LockboxType.ONE).get("hint"));
	}
}
