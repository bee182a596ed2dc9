package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.protocol.activity.ActivityType;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.scene.TestScenes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The point-and-click scene as the player plays it, started by the chapter and shown through the screen manager. */
public class HopaScreenTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;

	@After public void release() {
		scenes.release();
		services.release();
		Gdx.gl = null;
		Gdx.graphics = null;
	}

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

	static String item(String name, String genName, int x) {
		return "{\"itemIdentifier\":\"" + name + "\",\"customVars\":\"genName:" + genName + "\",\"x\":" + x + ",\"y\":1100,\"width\":100,\"height\":100,\"composite\":{\"sImages\":[{\"itemIdentifier\":\"hintImg\",\"imageName\":\"base-generic>px\",\"width\":100,\"height\":100}]}}";
	}

	/** Tapped, the key goes into a slot; with the slot chosen, tapping the door uses it there, which opens the door and ends the scene. */
	@Test public void theItemTakenIntoTheInventoryIsUsedOnTheNodeItUnlocksAndTheLastNodeEndsTheScene() throws Exception {
		services = new ChapterServices();
		scenes = MissionScreenTest.open(folder);
		scenes.atlas("base-main", "hint-bg", "hint-grab", "hint-use", "hint-attention", "hint-serach").atlas("base-generic", "px", "arrow-l", "arrow-r").spine("attention", "attention");
		scenes.write("base.hopa.hud", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"slot_container\",\"customVars\":\"genName:LookupList\",\"width\":400,\"height\":100,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"hopa_hint\",\"customVars\":\"genName:HintView\",\"width\":80,\"height\":80,\"composite\":{}},{\"itemIdentifier\":\"addHints\",\"width\":40,\"height\":40,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"comment\",\"customVars\":\"genName:CommentScreen\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"slot\",\"customVars\":\"genName:HopaCounterOverlay\",\"width\":100,\"height\":100,\"composite\":{}}],"
				+ "\"sImages\":[{\"itemIdentifier\":\"poi_hint_icon\",\"imageName\":\"base-generic>px\"}]}}");
		scenes.write("base.actor.hint", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"touchArea\",\"customVars\":\"genName:PolygonOutlineActor\",\"imageName\":\"base-generic>px\"}],"
				+ "\"sComposites\":[{\"itemIdentifier\":\"progress\",\"composite\":{}}],\"sLabels\":[{\"itemIdentifier\":\"value\",\"text\":\"\"}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"attention\",\"animationName\":\"attention\"}]}}");
		scenes.spine("tap", "tap").write("base.dialogue.hud", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"leftActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"rightActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},{\"itemIdentifier\":\"keyword\",\"customVars\":\"genName:DialogImageItem\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"keyword@1\",\"composite\":{}},{\"itemIdentifier\":\"keyword@2\",\"composite\":{}},{\"itemIdentifier\":\"keyword@3\",\"composite\":{}},{\"itemIdentifier\":\"keyword@4\",\"composite\":{}},{\"itemIdentifier\":\"dialog_panel\",\"customVars\":\"genName:DialogScreen\",\"composite\":{"
				+ "\"sComposites\":[{\"itemIdentifier\":\"btn_next\",\"composite\":{}},{\"itemIdentifier\":\"dialog_bg\",\"composite\":{}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"charname\",\"text\":\"\"},{\"itemIdentifier\":\"ui_message_label\",\"text\":\"\"}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"tap_animation\",\"animationName\":\"tap\"}]}}]}}");
		scenes.write("c1.hopa.study", "{\"composite\":{\"sComposites\":[" + item("key", "HopaHintOverlay", 1500) + "," + item("door", "HopaPoiHintOverlay", 1800) + "]}}");
		java.lang.reflect.Field scheduler = cm.common.gdx.async.AsyncScheduler.class.getDeclaredField("instance");
		scheduler.setAccessible(true);
		((cm.common.gdx.async.AsyncScheduler) scheduler.get(null)).create(); // its timers (the idle hint) as the app's create starts them
		AppCore.registerService(new com.telrilin.projectx.api.BoosterApi());
		AppCore.registerService(new DialogQueue());
		AppCore.registerService(new com.telrilin.projectx.api.minigames.FindingCluesApi()); // the mini games a node may run, as ProjectXApplication registers them
		AppCore.registerService(new com.telrilin.projectx.api.minigames.LockpickingApi());
		AppCore.registerService(new com.telrilin.projectx.api.minigames.PuzzleMiniGame());
		AppCore.registerService(new com.telrilin.projectx.api.minigames.FingerprintApi());
		HintReminder hints = new HintReminder();
		AppCore.registerService(hints);
		hints.setup();
		HopaApi hopa = new HopaApi();
		AppCore.registerService(hopa);
		hopa.setup();

		HopaNode key = node("key", ActivityType.POI, "putIntoInventory", "door");
		key.useOnPoi = new ArrayList<>(Arrays.asList("door"));
		HopaNode door = node("door", ActivityType.POI, "on_dropped", "end");
		door.useItems = new ArrayList<>(Arrays.asList("key"));
		HopaNode end = node("end", ActivityType.END, null);
		end.isRoot = true;
		HopaActivity activity = new HopaActivity();
		activity.id = "c1.study";
		activity.resourceId = "c1.hopa.study";
		activity.pois = new ArrayList<>(Arrays.asList(node("start", ActivityType.START, "resolved", "key"), key, door, end));
		services.chapter.hopas = new ArrayList<>(Arrays.asList(activity));
		HopaContext context = new HopaContext();
		context.id = "c1.hopa.study";
		context.activityId = activity.id;
		context.cost = new HashMap<>();
		services.chapter.storyHopaContexts = new ArrayList<>(Arrays.asList(context));
		ScreenManager2 screens = (ScreenManager2) AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);
		screens.showScreen(MissionScreen.class);
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

		chapterApi.startActivity(context.id);
		HopaScreen screen = (HopaScreen) screens.getCurrentScreen();
		com.badlogic.gdx.scenes.scene2d.b keyActor = screen.findActor("key");
		Vector2 at = keyActor.b(new Vector2(5, 5));
		screens.getOverlay().b((int) at.x, (int) (ScreenSize.height - at.y), 0, 0);
		screens.getOverlay().a((int) at.x, (int) (ScreenSize.height - at.y), 0, 0);
		assertEquals("key", hopa.slots[0].node.nodeId);
		assertSame(hopa.itemView.hopaHud.slots[0], keyActor.k_2); // the key shows in its slot
		assertEquals("door", hopa.graph.getCurrent().info.nodeId);

		e.a(hopa.itemView.hopaHud.slots[0]); // the key's slot is chosen
		e.a((com.badlogic.gdx.scenes.scene2d.b) screen.findActor("door"));
		for (int frame = 0; frame < 30; frame++) AppCore.holder.render(1 / 60f);
		assertNull(chapterApi.contextId); // the scene's activity is finished
		assertSame(MissionScreen.class, screens.getCurrentScreen().getClass());
	}
}
