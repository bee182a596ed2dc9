package com.telrilin.projectx.api.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.validation.MailboxSyncTest;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.NotificationItemView;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.rpc.ItemKind;
import com.telrilin.projectx.protocol.user.GiftItemConfig;
import com.telrilin.projectx.screen.impl.MailboxScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gifts from friends, from the server's inventory through the mailbox into the player's resources and the inventory's gifts. */
@RunWith(RobolectricTestRunner.class)
public class MailboxGiftTest {
	static GiftItemConfig gift(ItemKind type, long energy) {
		GiftItemConfig gift = new GiftItemConfig();
		gift.type = type;
		gift.resources = new HashMap<>();
		if (energy > 0) gift.resources.put(PlayerResources.ENERGY_KEY, energy);
		return gift;
	}

	/** The accept button of a row in the list that shows it. */
	static b acceptButton(b actor) {
		if (actor instanceof NotificationItemView && TestGame.shown(((Group) actor).findActor("btnAccept"))) return ((Group) actor).findActor("btnAccept");
		for (int i = 0; actor instanceof Group && i < ((Group) actor).H.b; i++) {
			b found = acceptButton(((Group) actor).H.a(i));
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * A friend's energy and another's gate item wait in the player's inventory on the server; the first Play opens the mailbox
	 * with them. Accepting them grants the energy and uses that gift on the server (CONSUME_GIFT_ITEM in the acceptance); the
	 * gate item stays among the inventory's gifts for the gate that uses it.
	 */
	@Test public void acceptedGiftsGrantTheirEnergyAndAreUsedOnTheServerWhileTheGateItemStaysForItsGate() throws Exception {
		TestGame game = new TestGame();
		game.server.postGift(ItemKind.CODE_2.code, null, "friend-1");
		game.server.postGift(ItemKind.CODE_5.code, "gateItem1", "friend-2");
		MailboxSyncTest.mailboxScenes(game);
		game.atlas("base-main", "missions_energy_icon", "ico-accepted-big", "gate1");
		game.config(config -> config.gifts.giftItems = new ArrayList<>(Arrays.asList(gift(ItemKind.CODE_2, 5), gift(ItemKind.CODE_5, 0))));
		Chapter chapter = SyncApiTest.chapter();
		chapter.missions = new ArrayList<>(Arrays.asList(SyncApiTest.root(GateType.ACTIVITY_INSTANT, "ch0.instant.x")));
		game.title(chapter);
		MailboxApi mailbox = AppCore.getService(MailboxApi.class);
		game.waitFor("the gifts in the mailbox", () -> mailbox.getMessages().size() == 2);
		game.tap(game.find("play"));
		game.waitFor("the mailbox", () -> game.screen() instanceof MailboxScreen);

		long energy = Resource.ENERGY.getAmount();
		for (int accepted = 1; accepted <= 2; accepted++) {
			game.tap(acceptButton(game.find("list")));
			final int count = accepted;
			game.waitFor("the acceptance", () -> mailbox.getNewMessages().size() == 2 - count);
		}
		assertEquals(energy + 5, Resource.ENERGY.getAmount());
		assertEquals(Arrays.asList("[gift-0]"), SyncApiTest.validated(game.server).stream().filter(action -> action.contains(" accept 1 os1 "))
				.map(action -> action.replaceAll(".* os1 ", "")).collect(Collectors.toList()));
		InventoryApi inventory = AppCore.getService(InventoryApi.class);
		assertNull(inventory.findGift(GiftType.FRIEND_RESOURCES, null));
		assertNotNull(inventory.findGift(GiftType.GATE_ITEM, "gateItem1"));
		assertEquals(Arrays.asList(NotificationState.ACCEPTED, NotificationState.ACCEPTED), Arrays.asList(mailbox.getMessages().get(0).state, mailbox.getMessages().get(1).state));
	}
}
