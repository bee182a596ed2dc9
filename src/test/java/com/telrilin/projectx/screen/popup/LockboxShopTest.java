package com.telrilin.projectx.screen.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.gen.overlay.LockboxPanel;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lockboxes from the bank: the lockbox tutorials and a held key opening a lockbox from its tab. */
@RunWith(RobolectricTestRunner.class)
public class LockboxShopTest extends ShopGame {
	public LockboxShopTest() throws Exception {
	}

	/** A pack of two lockboxes and a key bought on the cash tab opens the lockbox tutorial's popup, whose use shows its set reward; the
	 *  lockbox tab's first visit opens the lockbox-key tutorial, which its second tap closes for good; the key still held opens the other
	 *  lockbox from the tab, the popup shows what it drew from the tier's pool, and the income drawn starts paying. */
	@Test public void aHeldKeyOpensALockboxFromTheLockboxTab() throws Exception {
		scenes();
		offerAndTutorialScenes();
		lockboxScenes();
		ConsumableItem gift = item("gift", ItemType.TYPE_8, null), income = item("income", ItemType.INCOME, null);
		gift.name = "5 Hints";
		income.name = "7 day x 1 000 cash Income"; // paid out a seventh at a time over a week
		income.goods = amount(ResourceType.CASH, "cash", 1000);
		income.durability = 7;
		income.usePeriod = 7 * 86400000L;
		ShopCommodityItem starter = commodity("starter", 100, "box", "key");
		starter.items.put("box", 2L);
		starter.goods = amount(ResourceType.CASH, "cash", 10);
		starter.bonusGoods = new HashMap<>();
		config(config -> {
			config.consumable.items.addAll(Arrays.asList(gift, income));
			config.shop.items.add(starter);
			config.lockboxes.tutorialItemId = "gift";
			config.lockboxes.probabilities = new HashMap<>();
			config.lockboxes.probabilities.put(LockboxType.ONE, new HashMap<>(java.util.Map.of("income", 1)));
		});
		board("ch0");
		InventoryApi inventory = AppCore.getService(InventoryApi.class);
		game.tap(game.find("cash_res_add"));
		game.tap(child(window(starter), "btn_buy_cash"));
		assertEquals(410, Resource.CASH.getAmount());
		LockboxOpenPopup opening = AppCore.getService(PopupManager.class).findPopup(LockboxOpenPopup.class);
		assertTrue(TestGame.shown(opening));
		game.tap(child(opening.content, "btn_use"));
		game.frames(300);
		assertEquals("5 Hints", text(child(opening.content, "textRewardName")));
		assertEquals(1, inventory.getCount("gift"));
		game.tap(child(opening.content, "closeReward"));
		assertFalse(TestGame.shown(opening));

		game.tap(child(bank().content, "tab_lockbox"));
		TutorialShopPopup tutorial = AppCore.getService(PopupManager.class).findPopup(TutorialShopPopup.class);
		assertTrue(TestGame.shown(tutorial));
		assertEquals(Arrays.asList(LockboxPanel.class, LockboxPanel.class, LockboxPanel.class), windows(tutorial));
		com.telrilin.projectx.gen.overlay.ContinueTutorialPanel hint = find(tutorial, com.telrilin.projectx.gen.overlay.ContinueTutorialPanel.class, new ArrayList<>());
		game.tap(hint);
		game.tap(hint);
		assertFalse(TestGame.shown(tutorial));
		game.tap(child(bank().content, "tab_lockbox"));
		assertFalse(TestGame.shown(tutorial));
		assertEquals(Arrays.asList(LockboxPanel.class, LockboxPanel.class, LockboxPanel.class), windows());

		game.tap(child(window(box), "btn_use"));
		game.frames(300);
		assertTrue(TestGame.shown(opening));
		assertEquals("7 day x 1 000 cash Income", text(child(opening.content, "textRewardName")));
		assertEquals(0, inventory.getCount("box") + inventory.getCount("key") + inventory.getCount("income")); // the income runs: its first share is paid
		assertEquals(1410, Resource.CASH.getAmount());
	}
}
