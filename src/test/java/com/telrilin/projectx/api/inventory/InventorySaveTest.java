package com.telrilin.projectx.api.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** Timed boosters (happy hours) kept in the inventory's save across a restart, and their end. */
public class InventorySaveTest {
	final ChapterServices services = new ChapterServices();

	@After public void tearDown() { services.release(); }

	static HappyHourBonusConfig bonus(String id, BonusType type, long duration) {
		HappyHourBonusConfig bonus = new HappyHourBonusConfig();
		bonus.id = id;
		bonus.type = type;
		bonus.duration = duration;
		bonus.multiplierValue = 2;
		return bonus;
	}

	static ConsumableItem item(String id, String boosterId) {
		ConsumableItem item = new ConsumableItem();
		item.id = item.name = id;
		item.type = ItemType.HAPPY_HOUR;
		item.boosterId = boosterId;
		return item;
	}

	@Test public void aRunningTimedBoosterReadsBackAfterARestartAndAShortOneEnds() throws InterruptedException {
		TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
		HappyHourBonusConfig cash = bonus("hh.cash", BonusType.ZERO, 3600000L);
		session.boosters = new BoostersConfig();
		session.boosters.happyHours = new ArrayList<>(Arrays.asList(cash, bonus("hh.xp", BonusType.THREE, 1L)));
		session.consumable = new ConsumableConfig();
		session.consumable.items = new ArrayList<>(Arrays.asList(item("cashx2", "hh.cash"), item("xpx2", "hh.xp")));
		InventoryApi inventory = AppCore.getService(InventoryApi.class);
		inventory.setup();
		inventory.add("cashx2", null);
		inventory.add("xpx2", null);
		inventory.activateEffect(session.consumable.items.get(0), true);
		inventory.applyBonus(cash, "c1.hog.grind.attic");
		inventory.activateEffect(session.consumable.items.get(1), true);
		long end = inventory.getEndTime("cashx2");
		Thread.sleep(5);
		assertFalse(inventory.isActive("xpx2"));
		assertNull(inventory.getActiveBonus(BonusType.THREE));

		// the game starts again on the same saves
		InventoryApi restarted = new InventoryApi();
		AppCore.registerService(restarted);
		restarted.setup();
		assertEquals(end, restarted.getEndTime("cashx2"));
		assertEquals(1, restarted.getExpiring("cashx2").used);
		assertTrue(restarted.isActive("cashx2"));
		assertSame(cash, restarted.getActiveBonus(BonusType.ZERO));
		assertEquals(0, restarted.getCount("cashx2"));
		restarted.refresh();
		assertNull(restarted.getExpiring("xpx2"));
	}
}
