package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.screen.impl.MissionScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Toasts (base.actor.toast) tell over the screens what went wrong, one after another, each message once while it waits. */
@RunWith(RobolectricTestRunner.class)
public class MessagePopupQueueTest {
	/**
	 * The title's Facebook login, tapped twice, fails (nobody can sign in): the button stays, the server hears of no social login, and its toast shows once; on the board
	 * (the shop disabled) a mission whose wait costs more cash than the player has tells so in the next toast.
	 */
	@Test public void aFailedLoginAndAnUnaffordableMissionAreToldInTurn() throws Exception {
		TestGame game = new TestGame();
		game.strings("base", "m.fb.login-failed=Login failed", "m.resource.no-cash=Not enough cash");
		Chapter chapter = SettingsApiTest.chapter();
		chapter.missions.get(0).skipCost.put(PlayerResources.CASH_KEY, 1000000L);
		game.title(chapter, "disable_shop", "true");
		game.tap(game.find("login"));
		game.tap(game.find("login"));
		assertTrue(TestGame.shown(game.find("login")) && game.server.received("socialLogin").isEmpty());
		game.tap(game.find("play"));
		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
		game.tap(((Group) game.find("missions")).findActor("mission"));

		MessagePopupQueue queue = AppCore.getService(MessagePopupQueue.class);
		List<String> shown = new ArrayList<>();
		boolean on = false;
		for (int frame = 0; frame < 60 * 15; frame++) {
			game.frame();
			boolean now = queue.popup != null && queue.popup.k_2 != null;
			if (now && !on) {
				assertTrue(queue.popup.k_2 == AppCore.getService(ScreenManager.class).getOverlay().e);
				shown.add(((com.badlogic.gdx.scenes.scene2d.ui.f) queue.popup.findActor("text")).getText().toString());
			}
			on = now;
		}
		assertEquals(Arrays.asList("Login failed", "Not enough cash"), shown);
		assertTrue(!on && queue.messages.b == 0);
	}
}
