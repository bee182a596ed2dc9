/*
 * Builds the game's scenes, a config and a chapter from written files, then drives the real game
 * through them to reach the settings screen. The reflective `filled` makes the config's nested
 * structs non-empty, `chapter` and `button` build the config entries and scene JSON, and
 * `settingsScenes` writes everything before `toSettings` starts the game. The test plays one
 * mission so the progress is saved, restarts, opens the storage popup and checks that one
 * downloaded case can be listed and deleted.
 */
package com.telrilin.projectx.screen.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.gen.overlay.ConfigCaseView;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.screen.impl.SettingsScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings' storage popup, opened by its button, lists a downloaded case and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class StoragePopupTest {
	/** A generated struct with every list, map, string and struct field set (empty), so its reader's checks pass. */
	static <T> T filled(Class<T> type) throws Exception {
		// The struct type needs a public no-argument constructor, or this throws and fails the
		// calling test.
		T struct = type.getDeclaredConstructor().newInstance();
		// Only fields declared on the type itself are visited, so inherited fields keep their
		// constructed values.
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) continue;
			Class<?> kind = field.getType();
			// Types match exactly, so a field declared as List or Map gets nothing. Subtypes of
			// org.apache.thrift.b are filled recursively, and subtypes of org.apache.thrift.f get
			// one of their own constants.
			Object value = kind == ArrayList.class ? new ArrayList<>() : kind == HashMap.class ? new HashMap<>() : kind == String.class ? ""
					: org.apache.thrift.b.class.isAssignableFrom(kind) ? filled(kind)
					: org.apache.thrift.f.class.isAssignableFrom(kind) ? firstConstant(kind) : null;
			// Made accessible before setting so that private fields can be written too.
			field.setAccessible(true);
			// A null value leaves the field as constructed, so primitives stay 0 or false and
			// other types stay null.
			if (value != null) field.set(struct, value);
		}
		return struct;
	}

	/**
	 * Returns the first public static field whose type is the class itself, in the order
	 * reflection lists them, or null if there is none.
	 */
	static Object firstConstant(Class<?> type) throws Exception {
		for (Field constant : type.getFields()) if (Modifier.isStatic(constant.getModifiers()) && constant.getType() == type) return constant.get(null);
		return null;
	}

	/**
	 * The name key is built from the id, so chapter("c2") gets "m.case.c2", which the test maps to
	 * "Harbor".
	 */
	static ChapterDataConfig chapter(String id) {
		ChapterDataConfig chapter = new ChapterDataConfig();
		chapter.chapterId = id;
		chapter.locKeyName = "m.case." + id;
		return chapter;
	}

	static final String SCROLL_BAR = "{\"itemIdentifier\":\"scroll_bar\",\"customVars\":\"genName:ScrollBarWidget\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"scroll\",\"imageName\":\"base-generic>px\",\"height\":600},"
			+ "{\"itemIdentifier\":\"scrollKnob\",\"imageName\":\"base-generic>px\"}]}}";

	static String button(String name) {
		return button(name, 0, 0);
	}

	/**
	 * Makes one 80 by 80 element tagged O2DButton with an empty composite. For example,
	 * button("storage", 1000, 300) places it at (1000, 300).
	 */
	static String button(String name, int x, int y) {
		return "{\"itemIdentifier\":\"" + name + "\",\"tags\":[\"O2DButton\"],\"x\":" + x + ",\"y\":" + y + ",\"width\":80,\"height\":80,\"composite\":{}}";
	}

	/** The game started for the settings screen, as the launcher's "screen" property opens it: through loading, the title's play, chapter c0 (the config's first). */
	static void openSettings(TestGame game, TConfig config, String... regions) throws Exception {
		// The scenes and config must be written before toSettings starts the game, which reads
		// them.
		settingsScenes(game, config, regions);
		toSettings(game);
	}

	/** The settings screen's scenes, those that lead to it, and the config with chapter c0 (no missions). */
	static void settingsScenes(TestGame game, TConfig config, String... regions) throws Exception {
		// Walks GateType's public fields whose type is GateType itself, so each constant gets its
		// own filled reward config.
		for (Field type : com.telrilin.projectx.protocol.activity.GateType.class.getFields()) { // each mini game's reward, as its setup reads it
			if (type.getType() == com.telrilin.projectx.protocol.activity.GateType.class) config.miniGames.rewards.put((com.telrilin.projectx.protocol.activity.GateType) type.get(null), filled(com.telrilin.projectx.protocol.config.minigame.MiniGameRewardConfig.class));
		}
		// The rewards are put into the config before it is handed to game.struct.
		game.struct("base_config.bin", config);
		Chapter first = new Chapter();
		first.id = "c0";
		game.chapter(first).write("c0_version.txt", "1");
		// Copied into an ArrayList because Arrays.asList is fixed-size and addAll on it would
		// throw.
		ArrayList<String> images = new ArrayList<>(Arrays.asList(regions));
		images.addAll(Arrays.asList("px", "pop-up-vignette-bg-9"));
		game.atlas("base-generic", images.toArray(new String[0])).spine("loading", "static", "loop").spine("spinner", "animation", "logo");
		game.write("base.screen.loading", "{\"composite\":{\"sSpineAnimations\":[{\"itemIdentifier\":\"screen\",\"animationName\":\"loading\"},{\"itemIdentifier\":\"spinner\",\"animationName\":\"spinner\"}]}}");
		game.write("base.screen.title", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"buttonArea\",\"width\":600,\"height\":100,\"composite\":{}},"
				+ button("login") + "," + button("play") + "," + button("restart") + "," + button("fb_offer") + "]}}");
		game.write("base.screen_close_btn", "{\"composite\":{\"sComposites\":[" + button("close") + "]}}").write("base.popup_close_btn", "{\"composite\":{\"sComposites\":[" + button("close") + "]}}");
		game.write("base.screen.settings", "{\"composite\":{\"sComposites\":[" + button("music") + "," + button("sfx") + "," + button("facebook") + "," + button("in_app") + "," + button("storage", 1000, 300) + ","
				+ button("notifications") + "," + button("rateus") + "," + button("report") + ",{\"itemIdentifier\":\"language\",\"customVars\":\"genName:LanguageFlagWidget\",\"x\":1200,\"y\":300,\"width\":80,\"height\":80,\"composite\":{}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"version\",\"text\":\"\"}]}}");
		game.write("base.actor.toast", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"background\",\"composite\":{}}],\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\"}]}}");
	}

	static void toSettings(TestGame game) throws Exception {
		// The "screen" property names SettingsScreen, but the game still passes through loading
		// and the title first.
		game.start("screen", "com.telrilin.projectx.screen.impl.SettingsScreen");
		// Checks that screen() is non-null before the stage lookup, so polling during loading
		// cannot throw.
		game.waitFor("the title", () -> game.screen() != null && game.screen().getStage().findActor("play") != null && game.screen().getStage().findActor("play").isVisible());
		game.tap(game.screen().getStage().findActor("play"));
		game.waitFor("the settings", () -> game.screen() instanceof SettingsScreen);
	}

	/** The player's first mission, done on the board, unlocks the start chapter; after a restart the settings' storage popup still lists the downloaded case, and deletes it. */
	@Test public void aDownloadedCaseIsListedAndDeletingItRemovesItsFiles() throws Exception {
		TestGame first = new TestGame();
		// Chapter c0 comes first in the list, so it is the chapter the game opens.
		TConfig config = filled(TConfig.class);
		config.chapters.chaptersData = new ArrayList<>(Arrays.asList(chapter("c0"), chapter("c2")));
		// Gives c2 a version file and a display name, which makes it the downloaded case that
		// storage will offer.
		first.write("c2_version.txt", "3").strings("base", "m.case.c2=Harbor");
		// The empty zip sits beside the assets folder, and its removal later shows that deletion
		// reached the pack files.
		File pack = new File(first.assets.getParentFile(), "zips/c2/pack1.zip");
		pack.getParentFile().mkdirs();
		pack.createNewFile();
		String row = "{\"itemIdentifier\":\"message_item\",\"customVars\":\"genName:ConfigCaseView\",\"x\":-3000,\"width\":600,\"height\":100,\"composite\":{"
				+ "\"sComposites\":[" + button("btn_delete") + "],\"sLabels\":[{\"itemIdentifier\":\"message_text\",\"text\":\"\"}]}}";
		first.write("base.popup.storage", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"scrollArea\",\"customVars\":\"genName:LookupList\",\"width\":600,\"height\":600,\"composite\":{}},"
				+ SCROLL_BAR + "," + row + ",{\"itemIdentifier\":\"fade2\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"confirm_delete\",\"customVars\":\"genName:DeleteChapterDialog\",\"width\":600,\"height\":300,\"composite\":{\"sComposites\":[" + button("btn_yes", 100, 0) + "," + button("btn_no", 300, 0) + "],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"confirm_delete_chapter_name\",\"text\":\"\"}]}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"no_cases_to_delete_txt\",\"text\":\"\"}]}}");
		settingsScenes(first, config);
		Chapter c0 = new Chapter();
		c0.id = "c0";
		// Not autostarted, so the mission waits for the tap below. Because it is the root mission,
		// finishing it unlocks c0.
		Mission brief = SyncApiTest.mission("c0.m0", GateType.ACTIVITY_INSTANT, "c0.placeholder.brief");
		brief.chapterId = "c0";
		brief.isRoot = true;
		brief.autostart = false;
		c0.missions = new ArrayList<>(Arrays.asList(brief));
		first.board(c0);
		first.tap(((Group) first.find("missions")).H.a(0));
		assertTrue(Resource.UNLOCKED_CHAPTERS.has("c0"));
		first.frames(10); // the frames save what changed
		// The restarted game works on the saved state, so the storage popup must find c2 without
		// any setup being repeated.
		TestGame game = first.restart();
		toSettings(game);
		game.tap(game.screen().getStage().findActor("storage"));
		StoragePopup popup = AppCore.getService(PopupManager.class).findPopup(StoragePopup.class);
		LookupList list = popup.getActor("scrollArea");
		assertEquals(1, list.a.b); // the downloaded case; the one being played is not offered
		ConfigCaseView listed = (ConfigCaseView) list.a.a(0);
		// The row text uses c2's display name from the "m.case.c2" string.
		assertEquals("Harbor - Case #1", ((Label) listed.findActor("message_text")).getText().toString());
		game.tap(listed.findActor("btn_delete"));
		b confirm = popup.getActor("confirm_delete");
		assertTrue(confirm.isVisible());
		// Confirming deletes both the pack zip and c2's version file under the restarted game's
		// assets.
		game.tap(popup.getActor("btn_yes"));
		assertFalse(pack.exists());
		assertFalse(new File(game.assets, "c2_version.txt").exists());
		assertFalse(confirm.isVisible());
		assertTrue(popup.getActor("no_cases_to_delete_txt").isVisible()); // the list is empty now
	}
}
