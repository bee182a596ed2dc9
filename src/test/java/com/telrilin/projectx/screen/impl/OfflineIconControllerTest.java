package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.server.GameServer;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline icon sits on the hunt's result while the ping finds the server gone, and never on the mission board. */
@RunWith(RobolectricTestRunner.class)
public class OfflineIconControllerTest {
	/** The icon on the current screen's stage (the one plain image there; scenes are groups). */
	static b icon(TestGame game) {
		for (Object child : game.screen().getStage().H.h()) if (child != null && child.getClass() == com.badlogic.gdx.scenes.scene2d.ui.e.class) return (b) child;
		return null;
	}

	/** Waits for the ping (every 300 ms) to tell the state. */
	static void waitForState(TestGame game, PlatformApi.ConnectivityState state) {
		game.waitFor("the ping's " + state, () -> AppCore.getService(PlatformApi.class).connectivityState == state);
	}

	@Test public void theIconShowsOnTheResultWhileTheServerIsGone() throws Exception {
		HogScreenTest hunt = new HogScreenTest();
		TestGame game = hunt.game;
		game.config(config -> {
			config.technical = new com.telrilin.projectx.protocol.config.TTechnicalConfig();
			config.technical.pingPongTime = 300;
		});
		hunt.setUp(0);
		hunt.findAll(hunt.start(hunt.open()));
		waitForState(game, PlatformApi.ConnectivityState.ONLINE);
		assertNull(icon(game));

		int port = URI.create(game.server.url()).getPort();
		game.server.stop();
		waitForState(game, PlatformApi.ConnectivityState.OFFLINE);
		assertTrue(game.screen() instanceof SceneResultScreen && TestGame.shown(icon(game)));
		GameServer back = new GameServer(port);
		try {
			waitForState(game, PlatformApi.ConnectivityState.ONLINE);
			assertNull(icon(game));

			hunt.backToBoard();
			back.stop();
			waitForState(game, PlatformApi.ConnectivityState.OFFLINE);
			assertNull(icon(game));
		} finally {
			back.stop();
		}
	}
}
