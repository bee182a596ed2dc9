/*
 * Plays a point-and-click scene from the mission board. The static helpers write the HUD,
 * dialogue, found-item popup and study scene layouts into TestGame's assets. chapter builds a root
 * mission whose story context runs a start, key, door, end node chain, and HopaKeypadTest reuses
 * node and hud for its own scene. Each test calls scenes, then board with a fresh chapter, taps
 * the mission card and waits for the HopaScreen before tapping items; the second test first
 * overwrites ch0.hopa.study to stretch the key. Results are read through AppCore services: HopaApi
 * for slots, PopupManager for popups and ChapterApi2 for open missions.
 */
package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.protocol.activity.ActivityType;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.popup.ItemFoundPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The point-and-click scene as the player plays it from the mission board, through the versus splash. */
@RunWith(RobolectricTestRunner.class)
public class HopaScreenTest {
	/**
	 * Makes a visible node whose resourceId is its id, the same string used as its item's
	 * itemIdentifier in the layouts (key, door, safe). condition names how it completes, such as
	 * clicked or putIntoInventory. childs lists the ids it leads to and is empty when none are
	 * passed.
	 */
	static HopaNode node(String id, ActivityType kind, String condition, String... childs) {
		HopaNode node = new HopaNode();
		node.id = id;
		node.kind = kind;
		node.resourceId = id;
		node.visible = true;
		node.completeCondition = condition;
		node.childs = new ArrayList<>(Arrays.asList(childs));
		return node;
	}

	/**
	 * A scene item of the given generated class at (x, 1100), 100 by 100, whose only image is
	 * hintImg. The wide-item test edits this image's closing height text to add scaleX.
	 */
	static String item(String name, String genName, int x) {
		return "{\"itemIdentifier\":\"" + name + "\",\"customVars\":\"genName:" + genName + "\",\"x\":" + x + ",\"y\":1100,\"width\":100,\"height\":100,\"composite\":{\"sImages\":[{\"itemIdentifier\":\"hintImg\",\"imageName\":\"base-generic>px\",\"width\":100,\"height\":100}]}}";
	}

	/** A root mission playing ch0.hopa.study: a key to take into the inventory, a door hiding a clue, then the end. */
	static Chapter chapter() {
		Chapter chapter = new Chapter();
		chapter.id = "ch0";
		chapter.version = 1;
		// The root mission comes from SyncApiTest.root, gated on a hopa activity. Its contextId
		// becomes the context's id below, tying the mission to this context.
		Mission root = SyncApiTest.root(GateType.ACTIVITY_HOPA, "ch0.hopa.story.study");
		chapter.missions = new ArrayList<>(Arrays.asList(root));
		// The chain: start resolves into key, putting the key into the inventory leads to door,
		// and clicking the door leads to end.
		HopaNode key = node("key", ActivityType.POI, "putIntoInventory", "door");
		HopaNode door = node("door", ActivityType.POI, "clicked", "end");
		door.name = "clue"; // behind it, the clue to show
		HopaNode end = node("end", ActivityType.END, null);
		end.isRoot = true;
		HopaActivity activity = new HopaActivity();
		activity.id = "ch0.study";
		activity.name = activity.description = "study";
		activity.resourceId = "ch0.hopa.study";
		activity.pois = new ArrayList<>(Arrays.asList(node("start", ActivityType.START, "resolved", "key"), key, door, end));
		chapter.hopas = new ArrayList<>(Arrays.asList(activity));
		// clue is the inventory item that the door's name refers to.
		InventoryItem clue = new InventoryItem();
		clue.id = clue.name = clue.resourceId = "clue";
		chapter.items = new ArrayList<>(Arrays.asList(clue));
		HopaContext context = new HopaContext();
		context.id = root.contextId;
		context.activityId = activity.id;
		context.cost = new HashMap<>();
		chapter.storyHopaContexts = new ArrayList<>(Arrays.asList(context));
		return chapter;
	}

	/** The point-and-click HUD, its hint and dialogue. */
	static void hud(TestGame game) throws Exception {
		// Registers the atlas regions and the attention and tap spine animations that the layouts
		// below draw from.
		game.atlas("base-main", "hint-bg", "hint-grab", "hint-use", "hint-attention", "hint-serach").atlas("base-generic", "px", "arrow-l", "arrow-r", "pop-up-vignette-bg-9")
				.spine("attention", "attention").spine("tap", "tap");
		// The HUD: a LookupList of slots, the hint view with its addHints button, the comment
		// view, a HopaCounterOverlay and the poi_hint_icon image.
		game.write("base.hopa.hud", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"slot_container\",\"customVars\":\"genName:LookupList\",\"width\":400,\"height\":100,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"hopa_hint\",\"customVars\":\"genName:HintView\",\"width\":80,\"height\":80,\"composite\":{}},{\"itemIdentifier\":\"addHints\",\"width\":40,\"height\":40,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"comment\",\"customVars\":\"genName:CommentScreen\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"slot\",\"customVars\":\"genName:HopaCounterOverlay\",\"x\":2400,\"width\":100,\"height\":100,\"composite\":{}}],"
				+ "\"sImages\":[{\"itemIdentifier\":\"poi_hint_icon\",\"imageName\":\"base-generic>px\"}]}}");
		// The hint actor: a polygon touch area, a progress composite, a value label and the
		// attention animation.
		game.write("base.actor.hint", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"touchArea\",\"customVars\":\"genName:PolygonOutlineActor\",\"imageName\":\"base-generic>px\"}],"
				+ "\"sComposites\":[{\"itemIdentifier\":\"progress\",\"composite\":{}}],\"sLabels\":[{\"itemIdentifier\":\"value\",\"text\":\"\"}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"attention\",\"animationName\":\"attention\"}]}}");
		// The dialogue HUD: two character views, a keyword item with four numbered copies, and the
		// dialog panel with its next button, background, name and message labels and tap
		// animation.
		game.write("base.dialogue.hud", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"leftActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"rightActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},{\"itemIdentifier\":\"keyword\",\"customVars\":\"genName:DialogImageItem\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"keyword@1\",\"composite\":{}},{\"itemIdentifier\":\"keyword@2\",\"composite\":{}},{\"itemIdentifier\":\"keyword@3\",\"composite\":{}},{\"itemIdentifier\":\"keyword@4\",\"composite\":{}},{\"itemIdentifier\":\"dialog_panel\",\"customVars\":\"genName:DialogScreen\",\"composite\":{"
				+ "\"sComposites\":[{\"itemIdentifier\":\"btn_next\",\"composite\":{}},{\"itemIdentifier\":\"dialog_bg\",\"composite\":{}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"charname\",\"text\":\"\"},{\"itemIdentifier\":\"ui_message_label\",\"text\":\"\"}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"tap_animation\",\"animationName\":\"tap\"}]}}]}}");
	}

	/** The HUD, the found-item popup and ch0.hopa.study: a key at x 500 and a door at x 1000. */
	static void scenes(TestGame game) throws Exception {
		hud(game);
		// Adds the preview and item atlases, then the found-item popup layout with its area and
		// its cluename and continue labels.
		game.atlas("base-previews", "ch0").atlas("ch0-items", "clue.popup").write("base.popup.item_found", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"itemFoundArea\",\"width\":200,\"height\":200,\"composite\":{}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"cluename\",\"text\":\"\"},{\"itemIdentifier\":\"continue\",\"text\":\"\"}]}}");
		// The study scene: the key at x 500 and the door at x 1000, both at y 1100.
		game.write("ch0.hopa.study", "{\"composite\":{\"sComposites\":[" + item("key", "HopaHintOverlay", 500) + "," + item("door", "HopaPoiHintOverlay", 1000) + "]}}");
	}

	/** Tapped, the key goes into a slot and the door shows its clue; the final node ends the scene and its mission. */
	@Test public void theMissionSplashesIntoTheSceneWhereTheKeyAndTheDoorsClueEndIt() throws Exception {
		TestGame game = new TestGame();
		scenes(game);
		game.board(chapter());

		// The mission card sits in the board's missions group. Waiting for the splash before the
		// scene checks that the splash is actually shown on the way.
		game.tap(((Group) game.find("missions")).findActor("mission"));
		game.waitFor("the versus splash", () -> game.screen() instanceof SplashScreen);
		game.waitFor("the scene", () -> game.screen() instanceof HopaScreen);
		HopaApi hopa = AppCore.getService(HopaApi.class);
		b key = game.find("key");
		game.tap(key);
		assertSame(hopa.itemView.hopaHud.slots[0], key.k_2); // the key shows in its slot
		// Clicking the door meets its clicked condition and shows the ItemFoundPopup for the clue.
		game.tap(game.find("door"));
		ItemFoundPopup found = AppCore.getService(PopupManager.class).findPopup(ItemFoundPopup.class);
		assertTrue(TestGame.shown(found)); // the clue behind the door
		// Dismissing the popup lets the chain reach end and return to the board, where no mission
		// is left open.
		game.tap(found);
		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
		assertTrue(AppCore.getService(com.telrilin.projectx.api.chapter.ChapterApi2.class).getOpenMissions().isEmpty());
	}

	/** A key four times as wide as tall (its image stretched 4 to 1) is scaled into its 100 x 100 slot by 0.7 times the smaller ratio: 70 wide. */
	@Test public void aWideItemFitsInsideItsSlot() throws Exception {
		TestGame game = new TestGame();
		scenes(game);
		// Only the image's closing text is replaced, so the key image gains scaleX 4 and is drawn
		// 400 wide by 100 tall. In the slot: 0.7 × min(100/400, 100/100) × 400 = 0.7 × 0.25 × 400
		// = 70.
		game.write("ch0.hopa.study", "{\"composite\":{\"sComposites\":[" + item("key", "HopaHintOverlay", 500).replace("\"height\":100}]", "\"height\":100,\"scaleX\":4}]") + "," + item("door", "HopaPoiHintOverlay", 1000) + "]}}");
		game.board(chapter());
		game.tap(((Group) game.find("missions")).findActor("mission"));
		game.waitFor("the scene", () -> game.screen() instanceof HopaScreen);
		b key = game.find("key");
		game.tap(key);
		// The drawn width is width times scaleX, compared to 70 within 0.01.
		assertEquals(70f, key.getWidth() * key.getScaleX(), 0.01f);
	}
}
