/*
 * mailboxScenes writes the scene JSON for the mailbox screen. That covers its list, an offer row,
 * a message row, four buttons, the close buttons and the news popup, and MailboxGiftTest uses the
 * same layout. The test posts a news item, starts the game, and waits until the mailbox holds the
 * news before Play opens the mailbox. It then stops the server and deletes the row. Next it waits
 * for SyncApi's retry delay to grow, starts a new server on the same port and checks the removal
 * it receives.
 */
package com.telrilin.projectx.api.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.gen.overlay.NotificationItemView;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.screen.impl.MailboxScreen;
import com.telrilin.projectx.server.GameServer;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mailbox's changes reach the server stand-in through SyncApi, from the start behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class MailboxSyncTest {
	/** The mailbox (its offer row, its message row, its buttons) and the news popup that the first Play opens over it. */
	public static void mailboxScenes(TestGame game) throws Exception {
		// %s is the item identifier and %d the x position; the "button" tag makes the item a
		// button.
		String button = "{\"itemIdentifier\":\"%s\",\"tags\":[\"button\"],\"x\":%d,\"width\":60,\"height\":60,\"composite\":{}}";
		StringBuilder row = new StringBuilder("{\"itemIdentifier\":\"message\",\"customVars\":\"genName:NotificationItemView\",\"width\":1000,\"height\":120,\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"itemBg\",\"width\":1000,\"height\":120,\"composite\":{}},");
		// A comma follows every name except "iconPlus", so iconPlus must stay last for the array
		// to close cleanly. Every button sits at x 0.
		for (String name : new String[] {"delete", "btnSend", "resultSent", "btnAccept", "result", "btnView", "accepting", "sending", "iconPlus"}) {
			row.append(String.format(button, name, 0)).append(name.equals("iconPlus") ? "" : ",");
		}
		// MailboxGiftTest checks that the friend's picture in "pic" is centred on "imgPic".
		row.append("],\"sImages\":[{\"itemIdentifier\":\"pic\",\"imageName\":\"base-generic>px\"},{\"itemIdentifier\":\"imgPic\",\"imageName\":\"base-generic>px\"}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"title_text\",\"text\":\"\"},{\"itemIdentifier\":\"message_text\",\"text\":\"\",\"width\":600,\"height\":40},"
				+ "{\"itemIdentifier\":\"gift_digit_lbl\",\"text\":\"\"},{\"itemIdentifier\":\"buttonText\",\"text\":\"\"}]}}");
		// %1$s is used twice, so the identifier and the layer name are the same. %2$s takes either
		// tap, a button body, or px, an image from the base-generic atlas.
		String part = "{\"itemIdentifier\":\"%1$s\",\"layerName\":\"%1$s\",%2$s}", tap = "\"tags\":[\"button\"],\"width\":60,\"height\":60,\"composite\":{}", px = "\"imageName\":\"base-generic>px\"";
		// The offer row has an unnamed background, three buttons (login, watch_button,
		// install_button), two images and three empty labels.
		String offer = "{\"itemIdentifier\":\"offer\",\"customVars\":\"genName:MailOfferScreen\",\"width\":1000,\"height\":160,\"composite\":{\"sComposites\":[{\"width\":1000,\"height\":160,\"composite\":{}},"
				+ String.format(part, "login", tap) + "," + String.format(part, "watch_button", tap) + "," + String.format(part, "install_button", tap) + "],\"sImages\":["
				+ String.format(part, "offer_icon", px) + "," + String.format(part, "energy_icon", px) + "]," + TestGame.items("sLabels", ",\"text\":\"\"", "offer_title_text", "offer_message_text", "btn_text") + "}}";
		game.atlas("base-main", "missions_energy_icon", "ico-accepted-big").atlas("base-generic", "px", "pop-up-vignette-bg-9", "the_x");
		// The list spans x 100 to 1100, so the four buttons at x 1200 lie to its right. The offer
		// and message rows are inserted as they were built above.
		game.write("base.screen.mailbox", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"list\",\"customVars\":\"genName:LookupList\",\"x\":100,\"y\":100,"
				+ "\"width\":1000,\"height\":600,\"composite\":{}}," + offer + "," + row + "," + String.format(button, "btn_missions", 1200) + ","
				+ String.format(button, "accept_button", 1200) + "," + String.format(button, "empty", 1200) + "," + String.format(button, "busy", 1200) + "]}}");
		// Both close-button resources get the same scene: one "close" button at x 1200.
		for (String closing : new String[] {"base.screen_close_btn", "base.popup_close_btn"}) game.write(closing, "{\"composite\":{\"sComposites\":[" + String.format(button, "close", 1200) + "]}}");
		// These are the four background images and the title and text labels of the news popup.
		game.write("base.popup.news", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"image\",\"imageName\":\"base-generic>px\"},{\"itemIdentifier\":\"bg_good\",\"imageName\":\"base-generic>px\"},"
				+ "{\"itemIdentifier\":\"bg_news\",\"imageName\":\"base-generic>px\"},{\"itemIdentifier\":\"bg_warnng\",\"imageName\":\"base-generic>px\"}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"\"},{\"itemIdentifier\":\"text\",\"text\":\"\"}]}}");
	}

	/**
	 * The server's news waits in the mailbox, which the first Play opens; deleting it while the server is away leaves its
	 * removal queued, and the retry after the wait brings it to the server once it is back, under the next index.
	 */
	@Test public void aNewsDeletedWhileTheServerIsAwayReachesItOnceItIsBack() throws Exception {
		TestGame game = new TestGame();
		game.server.postNews("news-1", "Welcome", "Hello detective");
		mailboxScenes(game);
		Chapter chapter = SyncApiTest.chapter();
		// SyncApiTest.root sets autostart to false, so no mission starts on its own.
		chapter.missions = new ArrayList<>(Arrays.asList(SyncApiTest.root(GateType.ACTIVITY_INSTANT, "ch0.instant.x")));
		game.title(chapter);
		MailboxApi mailbox = AppCore.getService(MailboxApi.class);
		// Waiting until the news has synced makes sure the mailbox opens with a row in it.
		game.waitFor("the news", () -> !mailbox.getMessages().isEmpty());
		game.tap(game.find("play"));
		game.waitFor("the mailbox", () -> game.screen() instanceof MailboxScreen);

		// Stopping the server before the delete makes the removal's first send fail.
		game.server.stop();
		game.tap(((Group) SyncApiTest.first(game.find("list"), NotificationItemView.class)).findActor("delete"));
		// The message leaves the local mailbox at once, before the server has taken the removal.
		assertTrue(mailbox.getMessages().isEmpty());
		SyncApi sync = AppCore.getService(SyncApi.class);
		// A retry delay above RETRY_START shows that at least one send has failed.
		game.waitFor("the failed send", () -> sync.retryDelay > SyncApi.RETRY_START);
		// Reusing the old server's port lets the game's retry reach the new server.
		GameServer back = new GameServer(URI.create(game.server.url()).getPort());
		try {
			game.waitFor("the removal on the server", () -> !SyncApiTest.validated(back).isEmpty());
			// The new server receives only the removal, at index 2, and its operation carries the
			// news id.
			assertEquals(Arrays.asList("2 notification 1 os1 [news-1]"), SyncApiTest.validated(back));
		} finally {
			// Stops the new server even when the wait or the assertion fails, which frees the
			// port.
			back.stop();
		}
	}
}
