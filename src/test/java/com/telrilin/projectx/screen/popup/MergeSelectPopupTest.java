/*
 * Drives an account merge end to end against the test server. The test builds the config and the
 * language, merge and main-screen scenes, opens the settings, then has a second client log in and
 * link itself to this player's app id. Switching the language makes the game load and log in
 * again. That login shows MergeSelectPopup with one view per save, each keyed by a MergeData.
 * Tapping the server's save must close every popup and leave the profile with no merge data. The
 * other device has to join before the language is accepted, so that the fresh login finds the
 * merge.
 */
package com.telrilin.projectx.screen.popup;

import static com.telrilin.projectx.screen.popup.StoragePopupTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.archive.PathRequestConfig;
import com.telrilin.projectx.gen.overlay.LanguageItem;
import com.telrilin.projectx.gen.overlay.MergeDataView;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.network.client.UserClient;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.rpc.MergeData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another device joins this player's account; the next login offers both saves, and the one chosen is taken. */
@RunWith(RobolectricTestRunner.class)
public class MergeSelectPopupTest {
	/** A save's view: the scene's "item" and its copies "item@1" (the server's), "item@2" (this device's). */
	static String save(String name, int x) {
		return "{\"itemIdentifier\":\"" + name + "\",\"customVars\":\"genName:MergeDataView\",\"x\":" + x + ",\"y\":300,\"width\":300,\"height\":200,\"composite\":{\"sLabels\":["
				+ "{\"itemIdentifier\":\"text\",\"text\":\"\"},{\"itemIdentifier\":\"level\",\"text\":\"\"},{\"itemIdentifier\":\"stars\",\"text\":\"\"},{\"itemIdentifier\":\"cases\",\"text\":\"\"}]}}";
	}

	/**
	 * Searches depth first, in preorder over root.H, and returns the first node of the type whose
	 * key equals key, or null if none matches. The type must implement Keyed, because the cast
	 * happens as soon as the type matches, and key must not be null.
	 */
	static <T extends b> T find(Group root, Class<T> type, Object key) {
		for (b child : root.H) {
			if (type.isInstance(child) && key.equals(((cm.common.util.functional.Keyed<?>) child).getKey())) return type.cast(child);
			// Only Group children are searched deeper; a null from a subtree means the search goes
			// on with the next sibling.
			T found = child instanceof Group ? find((Group) child, type, key) : null;
			if (found != null) return found;
		}
		return null;
	}

	@Test public void theNextLoginOffersBothSavesAndTheChosenOneIsTaken() throws Exception {
		TestGame game = new TestGame();
		TConfig config = StoragePopupTest.filled(TConfig.class);
		config.chapters.chaptersData = new ArrayList<ChapterDataConfig>(Arrays.asList(StoragePopupTest.chapter("c0")));
		config.publishedLanguages = new ArrayList<>(Arrays.asList(ChapterStatus.CODE_0, ChapterStatus.CODE_1));
		game.strings("base", "m.pp.merge.request.select.server-save=Saved game", "m.pp.merge.request.select.local-save=This device").strings("base_fr");
		game.write("base.popup.language", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"scroll_container\",\"customVars\":\"genName:LookupList\",\"width\":900,\"height\":300,\"composite\":{}},"
				+ StoragePopupTest.SCROLL_BAR + "," + button("accept", 400, 600) + ",{\"itemIdentifier\":\"language\",\"customVars\":\"genName:LanguageItem\",\"x\":-3000,\"width\":300,\"height\":100,\"composite\":{"
				+ "\"sImages\":[{\"itemIdentifier\":\"flag\",\"imageName\":\"base-generic>US\"}],\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\"}]}}]}}");
		game.write("base.popup.merge.select", "{\"composite\":{\"sComposites\":[" + save("item", -3000) + "," + save("item@1", 100) + "," + save("item@2", 600) + "],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"loading\",\"text\":\"\"}]}}");
		// the mission board a restart leads to (its bare scenes)
		String bar = ",\"customVars\":\"genName:ProgressBarWidget\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"progress_bg\",\"imageName\":\"base-generic>px\",\"width\":100,\"height\":10}]}}";
		game.write("base.screen.main", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"missions\",\"width\":600,\"height\":800,\"composite\":{}}]}}");
		game.write("base.resources", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"energy_res_add\",\"imageName\":\"base-generic>px\"}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"energy_timer_res\",\"text\":\"\"},{\"itemIdentifier\":\"level_res_val\",\"text\":\"\"}],"
				+ "\"sComposites\":[" + button("ui_btn_shop") + "," + button("ui_btn_shop_offer") + ",{\"itemIdentifier\":\"timer_compnent\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"cash_res\",\"customVars\":\"genName:CashResourceComponent\",\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"cash_res_val\",\"text\":\"\"}]}},"
				+ "{\"itemIdentifier\":\"energy_progress\"" + bar + ",{\"itemIdentifier\":\"level_progress\"" + bar + "]}}");
		StoragePopupTest.openSettings(game, config, "US", "FR");
		String appId = AppCore.getService(PlayerApi.class).getAppId();

		// A separate client against the same server URL, so its login and link reach the server
		// apart from the game's own session.
		UserClient otherDevice = new PathRequestConfig(game.server.url()).getUserService();
		otherDevice.login("other-device", Difficulty.CODE_0, "1.12.6");
		otherDevice.setName("other-device", appId); // it joins this player's account by the merge code

		game.tap(game.screen().getStage().findActor("language")); // a new language restarts the game: loading and login again
		LanguagePopup languages = AppCore.getService(PopupManager.class).findPopup(LanguagePopup.class);
		game.tap(find(languages.content, LanguageItem.class, ChapterStatus.CODE_1));
		game.tap(languages.getActor("accept"));
		// This waits only for the popup to exist, not for it to be shown, so the views looked up
		// next must already be built.
		game.waitFor("the merge offer", () -> AppCore.getService(PopupManager.class).findPopup(MergeSelectPopup.class) != null);
		MergeSelectPopup merge = AppCore.getService(PopupManager.class).findPopup(MergeSelectPopup.class);
		// "item@1" holds the server's save and "item@2" this device's; the checks below confirm
		// this through each view's MergeData key and text label.
		MergeDataView server = merge.getActor("item@1"), local = merge.getActor("item@2");
		assertEquals("other-device", ((MergeData) server.getKey()).otherAppId);
		assertEquals("Saved game", ((Label) server.findActor("text")).getText().toString());
		assertEquals(appId, ((MergeData) local.getKey()).otherAppId);
		assertEquals("This device", ((Label) local.findActor("text")).getText().toString());

		game.tap(server);
		// The wait ends only when the screen manager has no popups left, so the merge popup and
		// any loading popup must both be gone.
		game.waitFor("the merge through", () -> AppCore.getService(ScreenManager.class).getPopups().size == 0); // dismissed once synced and loaded
		// A new client reads the profile straight from the server, so this checks the server's
		// state and not what the game holds.
		assertFalse(new PathRequestConfig(game.server.url()).getUserService().getProfile(appId, false, 0).hasMergeData()); // the server took the choice
	}
}
