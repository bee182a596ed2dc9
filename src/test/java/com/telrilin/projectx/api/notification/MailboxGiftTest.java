package com.telrilin.projectx.api.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.ironsource.sdk.agent.IronSourceAdsPublisherAgent;
import com.ironsource.sdk.data.InitSuccessData;
import com.ironsource.sdk.utils.DebugLogger;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.CooldownPolicy;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.validation.MailboxSyncTest;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.MailOfferScreen;
import com.telrilin.projectx.gen.overlay.NotificationItemView;
import com.telrilin.projectx.gen.overlay.ProgressBarWidget;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.rpc.ItemKind;
import com.telrilin.projectx.protocol.user.GiftItemConfig;
import com.telrilin.projectx.screen.impl.MailboxScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.ConnectFbPopup;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Gifts from friends, from the server's inventory through the mailbox into the player's resources and the inventory's gifts; the mailbox's offer of energy for a video. */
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

	/**
	 * A Facebook friend's gift, whose picture the game downloaded before, shows that picture in its row where the row lays its
	 * picture out, under the frame centred on it.
	 */
	@Test public void aFriendsGiftShowsTheFriendsPictureWhereTheRowPutsIt() throws Exception {
		TestGame game = new TestGame();
		game.server.postGift(ItemKind.CODE_2.code, null, 1, "friend-1");
		MailboxSyncTest.mailboxScenes(game);
		File downloads = new File(game.assets.getParentFile(), "downloads");
		downloads.mkdirs();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(downloads, "facebook_friend-1.jpg"));
		game.config(config -> config.gifts.giftItems = new ArrayList<>(Arrays.asList(gift(ItemKind.CODE_2, 5))));
		Chapter chapter = SyncApiTest.chapter();
		chapter.missions = new ArrayList<>(Arrays.asList(SyncApiTest.root(GateType.ACTIVITY_INSTANT, "ch0.instant.x")));
		game.title(chapter);
		MailboxApi mailbox = AppCore.getService(MailboxApi.class);
		game.waitFor("the gift in the mailbox", () -> mailbox.getMessages().size() == 1);
		game.tap(game.find("play"));
		game.waitFor("the mailbox", () -> game.screen() instanceof MailboxScreen);

		NotificationItemView row = SyncApiTest.first(game.find("list"), NotificationItemView.class);
		com.badlogic.gdx.scenes.scene2d.ui.e pic = row.findActor("pic");
		b frame = row.findActor("imgPic");
		assertEquals(8, pic.h_3.e(), 0); // the friend's picture
		assertEquals(frame.getX() + frame.getWidth() / 2, pic.getX() + pic.getWidth() / 2, 0.01f);
		assertEquals(frame.getY() + frame.getHeight() / 2, pic.getY() + pic.getHeight() / 2, 0.01f);
	}

	/**
	 * The mailbox that a news opens on the first Play offers the invite while no video is loaded, its login asking a player not
	 * signed in to connect Facebook; once the ad network loads a video the row offers it, its watch button asks the network to
	 * show it, and the network's credit of 7 is 7 more energy on the board's bar.
	 */
	@Test public void theMailboxOffersAVideoOnceOneIsLoadedAndItsCreditIsEnergy() throws Exception {
		TestGame game = new TestGame();
		game.server.postNews("news-1", "Welcome", "Hello detective");
		MailboxSyncTest.mailboxScenes(game);
		game.write("base.popup.connect_to_fb", "{\"composite\":{" + TestGame.items("sComposites", ",\"tags\":[\"button\"],\"width\":100,\"height\":60,\"composite\":{}", "get", "no") + "," + TestGame.items("sLabels", ",\"text\":\"\"", "get_now_btn_text") + "}}");
		game.config(config -> config.gifts.facebookConnectReward = new HashMap<>());
		Chapter chapter = SyncApiTest.chapter();
		chapter.missions = new ArrayList<>(Arrays.asList(SyncApiTest.root(GateType.ACTIVITY_INSTANT, "ch0.instant.x")));
		game.title(chapter);
		game.waitFor("the news", () -> !AppCore.getService(MailboxApi.class).getMessages().isEmpty());
		// a returning player, first launched three days ago: past the wait before a first video
		AppCore.getService(CooldownPolicy.class).prefs.put("KEY_FIRST_LAUNCH", Long.valueOf(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L));
		game.tap(game.find("play"));
		game.waitFor("the mailbox", () -> game.screen() instanceof MailboxScreen);

		MailOfferScreen offer = SyncApiTest.first(game.find("list"), MailOfferScreen.class);
		assertEquals(MailboxApi.OfferType.FB_INVITE, offer.model);
		assertFalse(TestGame.shown(offer.findActor("watch_button")));
		game.tap(offer.findActor("login"));
		ConnectFbPopup connect = AppCore.getService(PopupManager.class).findPopup(ConnectFbPopup.class);
		assertTrue(TestGame.shown(connect));
		game.tap(connect.content.b("no"));

		IronSourceAdsPublisherAgent agent = IronSourceAdsPublisherAgent.getInstance(game.launcher);
		agent.onRewardedVideoInitSuccess(new InitSuccessData(), "rewarded");
		game.frame();
		assertEquals(MailboxApi.OfferType.SHOW_VIDEO, offer.model);
		DebugLogger.enabled = true; // the SDK's debug log tells of each command sent to the ad controller
		game.tap(offer.findActor("watch_button"));
		DebugLogger.enabled = false;
		assertTrue(ShadowLog.getLogsForTag("IronSourceWebView").stream().anyMatch(log -> log.msg.contains("'showRewardedVideo'")));

		long energy = Resource.ENERGY.getAmount();
		agent.onRewardedVideoAdCredited(7, "rewarded");
		game.frame();
		game.tap(game.find("btn_missions"));
		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
		assertEquals(energy + 7, Resource.ENERGY.getAmount());
		assertEquals(energy + 7, ((ProgressBarWidget) game.find("energy_progress")).currentStep);
	}
}
