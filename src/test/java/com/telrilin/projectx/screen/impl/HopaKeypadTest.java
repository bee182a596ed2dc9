/*
 * Builds a keypad scene from JSON written into the test game's assets, registers a chapter whose
 * story context uses it, starts that context and drives the keypad with taps. keypad combines the
 * HUD from HopaScreenTest with a layout holding ten digit buttons, clear, OK and a two-place digit
 * display. Its node chain runs start, then safe, then end, and the safe node carries the code 42
 * as its microgame parameter. Both tests press keys through press, which sleeps past the keypad's
 * guard before each tap. They then read the display's key, or whether ChapterApi2 still holds a
 * context id.
 */
package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.overlay.SafeDigitScreen;
import com.telrilin.projectx.protocol.activity.ActivityType;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.activity.HopaNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A point-and-click scene with a keypad node, started as the game starts an activity and played by taps. */
@RunWith(RobolectricTestRunner.class)
public class HopaKeypadTest {
	/**
	 * One layout entry tagged O2DButton: a 60 by 60 composite at (x, y) whose itemIdentifier is
	 * the name findActor later looks up.
	 */
	static String button(String name, int x, int y) {
		return "{\"itemIdentifier\":\"" + name + "\",\"tags\":[\"O2DButton\"],\"x\":" + x + ",\"y\":" + y + ",\"width\":60,\"height\":60,\"composite\":{}}";
	}

	/** The scene with the keypad (code 42), started as the game starts its activity. */
	static HopaScreen keypad(TestGame game) throws Exception {
		HopaScreenTest.hud(game.boardScenes()); // and the versus splash
		StringBuilder keys = new StringBuilder();
		// Digit keys dig_0 to dig_9 sit 100 apart in one row at y 0, for example dig_4 at x 400.
		// Each entry gets a trailing comma because clear and OK follow in the same array.
		for (int i = 0; i < 10; i++) keys.append(button("dig_" + i, 100 * i, 0)).append(",");
		// One display place: a DigitView composite with two images, a and c, both drawing
		// base-generic>px. The second place reuses this text with its identifier swapped to
		// digit2.
		String digit = "{\"itemIdentifier\":\"digit\",\"customVars\":\"genName:DigitView\",\"composite\":{\"sImages\":["
				+ "{\"itemIdentifier\":\"a\",\"imageName\":\"base-generic>px\"},{\"itemIdentifier\":\"c\",\"imageName\":\"base-generic>px\"}]}}";
		// The layout is written under the id also set as the activity's resourceId. The safe
		// composite holds the digit row, clear and OK on a second row at y 100, and the digit
		// container at y 200.
		game.write("c1.hopa.office", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"safe\",\"customVars\":\"genName:DigitCodeScreen\",\"x\":1400,\"y\":900,\"width\":1200,\"height\":400,\"composite\":{\"sComposites\":["
				+ keys + button("dig_c", 0, 100) + "," + button("dig_ok", 100, 100) + ","
				+ "{\"itemIdentifier\":\"digit_container\",\"customVars\":\"genName:SafeDigitScreen\",\"y\":200,\"composite\":{\"sComposites\":[" + digit + "," + digit.replace("\"digit\"", "\"digit2\"") + "]}}]}}]}}");

		// The safe node is a POI completing on resolved and leading to end. string1 carries 42,
		// the code that the first test's 4, 2, OK sequence resolves it with.
		HopaNode safe = HopaScreenTest.node("safe", ActivityType.POI, "resolved", "end");
		safe.microgameParams = new HashMap<>();
		safe.microgameParams.put("string1", "42");
		HopaNode end = HopaScreenTest.node("end", ActivityType.END, null);
		end.isRoot = true;
		HopaActivity activity = new HopaActivity();
		activity.id = "c1.office";
		activity.name = activity.description = "office";
		activity.resourceId = "c1.hopa.office";
		// start resolves into safe, so the keypad is the first node the player meets.
		activity.pois = new ArrayList<>(Arrays.asList(HopaScreenTest.node("start", ActivityType.START, "resolved", "safe"), safe, end));
		HopaContext context = new HopaContext();
		context.id = "c1.hopa.office";
		context.activityId = activity.id;
		// The cost map is set to an empty map rather than left null.
		context.cost = new HashMap<>();
		Chapter chapter = new Chapter();
		chapter.id = "c1";
		chapter.hopas = new ArrayList<>(Arrays.asList(activity));
		chapter.storyHopaContexts = new ArrayList<>(Arrays.asList(context));
		game.chapter(chapter);

		// Starts the story context by its id, then polls until a HopaScreen is current and hands
		// it back already cast.
		game.start("id", context.id);
		game.waitFor("the scene", () -> game.screen() instanceof HopaScreen);
		return (HopaScreen) game.screen();
	}

	@Test public void aWrongCodeShowsErrorAndTheRightOneResolvesTheNode() throws Exception {
		TestGame game = new TestGame();
		HopaScreen screen = keypad(game);
		SafeDigitScreen display = screen.findActor("digit_container");
		// Only 1 and then OK is a wrong code. The display's key becomes " error", with a leading
		// space.
		for (String key : new String[] {"dig_1", "dig_ok"}) press(game, screen.findActor(key));
		assertEquals(" error", display.getKey());
		com.badlogic.gdx.scenes.scene2d.c second = (com.badlogic.gdx.scenes.scene2d.c) display.H.a(1);
		assertTrue(second.b("a").o() && !second.b("c").o()); // its second place lights the 'e' (top on, lower right off)
		// 4, 2, OK matches string1. The ten frames give the resolved node time to end the activity
		// before contextId is read as null.
		for (String key : new String[] {"dig_4", "dig_2", "dig_ok"}) press(game, screen.findActor(key));
		game.frames(10);
		assertNull(AppCore.getService(ChapterApi2.class).contextId); // the node resolved, the scene ended its activity
	}

	/** OK on the untouched keypad is no code: it shows the error and the node stays unresolved. */
	@Test public void okWithoutACodeDoesNotResolveTheNode() throws Exception {
		TestGame game = new TestGame();
		HopaScreen screen = keypad(game);
		press(game, screen.findActor("dig_ok"));
		game.frames(10);
		assertEquals(" error", ((SafeDigitScreen) screen.findActor("digit_container")).getKey());
		// contextId is still set, so the activity was not ended by an empty code.
		assertNotNull(AppCore.getService(ChapterApi2.class).contextId);
	}

	/** A key tap, after the keypad's 300 ms guard against double presses. */
	static void press(TestGame game, com.badlogic.gdx.scenes.scene2d.b key) throws InterruptedException {
		// 310 ms clears the 300 ms guard with 10 ms to spare, so consecutive presses in a loop are
		// not dropped as double taps.
		Thread.sleep(310);
		game.tap(key);
	}
}
