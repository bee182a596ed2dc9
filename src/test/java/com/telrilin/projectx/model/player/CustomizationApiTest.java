package com.telrilin.projectx.model.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;

import com.telrilin.projectx.api.EconomyApp;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.operation.Operation;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationSlot;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.CustomizationConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.customization.Gender;
import com.telrilin.projectx.protocol.customization.Slot;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.shop.ShopConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customization screen's jobs: buying, wearing and taking off items, the body and the name, and the save it sends. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationApiTest {
	final CustomizationItem2 hair = item("h0", Slot.HAIR, Gender.MALE, 0), hair1 = item("h1", Slot.HAIR, Gender.MALE, 300),
			glasses = item("g1", Slot.ACCESSORY_FACE, Gender.MALE, 5000), scarf = item("s1", Slot.ACCESSORY_NECK, Gender.MALE, 0);
	final List<String> notices = new ArrayList<>();

	static CustomizationItem2 item(String id, Slot slot, Gender gender, long cash) {
		CustomizationItem2 item = new CustomizationItem2();
		item.id = id;
		item.slot = slot;
		item.gender = gender;
		item.defaultItem = cash == 0 && slot != Slot.ACCESSORY_NECK;
		item.cost = new HashMap<>();
		if (cash > 0) item.cost.put(ResourceType.CASH, cash);
		return item;
	}

	CustomizationApi start() {
		TConfig config = new TConfig();
		config.customization = new CustomizationConfig();
		config.customization.customizationItems = new ArrayList<>(Arrays.asList(hair, hair1, glasses, scarf,
				item("b0", Slot.BODY, Gender.MALE, 0), item("fb0", Slot.BODY, Gender.FEMALE, 0), item("fh0", Slot.HAIR, Gender.FEMALE, 0)));
		ShopCommodityItem scarfPack = new ShopCommodityItem();
		scarfPack.itemId = scarfPack.name = "scarf";
		scarfPack.customizationItemId = "s1";
		scarfPack.costs = EconomyApp.amounts(ResourceType.CASH, "cash", 200);
		config.shop = new ShopConfig();
		config.shop.items = new ArrayList<>(Arrays.asList(scarfPack));
		EconomyApp.start(config);
		Resource.CASH.setAmount("cash", 1000);
		CustomizationApi customization = AppCore.getService(CustomizationApi.class);
		NoticeHandler.register(new NoticeHandler() {
			@Override public void onNotice(Notice notice) {
				notices.add(notice.name);
			}
		}, CustomizationApi.class);
		// the screen opens: the saved look is read again and counts as sent
		customization.load();
		customization.setSaving(false);
		return customization;
	}

	static List<String> worn(CustomizationApi customization) {
		List<String> ids = new ArrayList<>();
		for (CustomizationItem item : customization.getEquipped()) ids.add(item.id);
		return ids;
	}

	@Test public void anItemBoughtWithCashIsWornAndTheLookGoesToTheServerOnceWhenTheScreenCloses() {
		CustomizationApi customization = start();
		assertEquals(Arrays.asList("b0", "h0"), worn(customization));
		SyncApi sync = AppCore.getService(SyncApi.class);
		int pending = sync.getPendingCount();

		customization.buyEvent.accept(hair1); // the item's buy button
		assertEquals(700, Resource.CASH.getAmount());
		assertTrue(customization.isOwned(hair1));
		assertEquals(Arrays.asList("b0", "h1"), worn(customization));
		assertEquals(Arrays.asList("EVENT_AVATAR_ELEMENT_CHANGED", "CUSTOMIZATION_CHANGED_ITEM"), notices);

		customization.save(); // the screen closes
		assertEquals(pending + 1, sync.getPendingCount());
		ValidationAction action = sync.getAction();
		List<String> ops = new ArrayList<>();
		for (Operation operation : action.operations) {
			Object struct = operation.data.toProtocol();
			if (operation.type == OperationType.CUSTOMIZATION_ITEM) ops.add(((CustomizationItemOperation) struct).id + ((CustomizationItemOperation) struct).putOn);
		}
		assertTrue(ops.contains("h1true"));
		assertFalse(ops.contains("h0true"));
		// opened and closed again without a change: nothing more is sent
		customization.load();
		customization.setSaving(false);
		customization.save();
		assertEquals(pending + 1, sync.getPendingCount());
		assertEquals(Arrays.asList("b0", "h1"), worn(customization));
	}

	@Test public void buyingWearingTakingOffAndRenaming() {
		CustomizationApi customization = start();
		// too dear: nothing is spent, owned or worn
		customization.buyEvent.accept(glasses);
		assertEquals(1000, Resource.CASH.getAmount());
		assertFalse(customization.isOwned(glasses));
		assertTrue(notices.isEmpty());
		// bought in the shop: paid, owned, not worn yet; wearing it then costs nothing
		customization.buyRealEvent.accept(scarf);
		assertEquals(800, Resource.CASH.getAmount());
		assertTrue(customization.isOwned(scarf));
		assertFalse(customization.isEquipped(scarf));
		customization.buyEvent.accept(scarf);
		assertEquals(800, Resource.CASH.getAmount());
		assertTrue(customization.isEquipped(scarf));
		// taken off: an accessory leaves its slot, the hair goes back to the default
		assertNull(customization.resetSlot(CustomizationGender.GENDER_MALE, CustomizationSlot.SLOT_NECK));
		assertFalse(customization.isEquipped(scarf));
		customization.buyEvent.accept(hair); // a default is owned by everyone
		assertEquals("h0", customization.resetSlot(CustomizationGender.GENDER_MALE, CustomizationSlot.SLOT_HAIR).id);
		// the other body wears its own defaults
		customization.setGender(CustomizationGender.GENDER_FEMALE);
		assertEquals(Arrays.asList("fb0", "fh0"), worn(customization));
		// the name typed on the change-name scene is the player's name
		customization.setName("Dana", "Scully");
		assertEquals("Dana Scully", AppCore.getService(PlayerApi.class).getName());
		assertEquals("Dana", customization.getFirstName());
	}
}
