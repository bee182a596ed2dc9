package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.screen.popup.ItemFoundPopup;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A key taken into its inventory slot and used on its door, in the point-and-click scene opened from the mission board. */
@RunWith(RobolectricTestRunner.class)
public class HopaKeyDoorTest {
	static Vector2 centre(b actor) {
		return actor.b(new Vector2(actor.t / 2, actor.u_2 / 2));
	}

	static boolean onScreen(Vector2 at) {
		return at.x >= 0 && at.y >= 0 && at.x <= ScreenSize.width && at.y <= ScreenSize.height;
	}

	/** The scene's key opens its door: it must be dropped on the door (on_dropped), which hides the clue. */
	@Test public void theKeyDraggedFromItsSlotOntoTheDoorOpensIt() throws Exception {
		TestGame game = new TestGame();
		HopaScreenTest.scenes(game);
		Chapter chapter = HopaScreenTest.chapter();
		HopaNode key = chapter.hopas.get(0).pois.get(1), door = chapter.hopas.get(0).pois.get(2);
		key.useOnPoi = new ArrayList<>(Arrays.asList("door"));
		door.useItems = new ArrayList<>(Arrays.asList("key"));
		door.completeCondition = "on_dropped";
		game.board(chapter);

		game.tap(((Group) game.find("missions")).findActor("mission"));
		game.waitFor("the scene", () -> game.screen() instanceof HopaScreen);
		b keyActor = game.find("key"), doorActor = game.find("door");
		game.tap(keyActor);
		assertSame(AppCore.getService(HopaApi.class).itemView.hopaHud.slots[0], keyActor.k_2); // in its slot
		game.tap(doorActor);
		assertNull(AppCore.getService(PopupManager.class).findPopup(ItemFoundPopup.class)); // it stays shut without its key

		// the key taken from its slot, carried over the door (it rides above the finger) and let go
		Vector2 from = centre(keyActor), to = centre(doorActor);
		assertTrue("slot on screen " + from, onScreen(from));
		assertTrue("door on screen " + to, onScreen(to));
		game.touch(keyActor.j_2, MotionEvent.ACTION_DOWN, from.x, from.y);
		game.frame();
		game.touch(keyActor.j_2, MotionEvent.ACTION_MOVE, to.x, to.y);
		game.frame();
		to.add(centre(doorActor).sub(centre(keyActor))); // the finger moves on until the key lies over the door
		game.touch(keyActor.j_2, MotionEvent.ACTION_MOVE, to.x, to.y);
		game.frame();
		game.touch(keyActor.j_2, MotionEvent.ACTION_UP, to.x, to.y);
		game.frame();

		ItemFoundPopup found = AppCore.getService(PopupManager.class).findPopup(ItemFoundPopup.class);
		assertTrue(TestGame.shown(found)); // the clue behind the opened door
		game.tap(found);
		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
		assertTrue(AppCore.getService(ChapterApi2.class).getOpenMissions().isEmpty());
	}
}
