package com.telrilin.projectx.api.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.util.impl.ArrayMap;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameRewardConfig;
import com.telrilin.projectx.protocol.config.minigame.TimeMiniGameRewardConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Services set up as ProjectXApplication registers them (SceneMiniGamesTest builds on them), and the triangulation case; the other mini-games are played through their screens in MiniGameScreensTest. */
public class MiniGamesTest {
	final HashMap<GateType, MiniGameRewardConfig> rewards = new HashMap<>();
	final List<List<Object>> notices = new ArrayList<>();
	PlayerApi player;
	AppHolder saved;

	@Before public void services() {
		AppCore.setProperty("viewportWidth", "1280");
		AppCore.setProperty("viewportHeight", "768");
		saved = AppCore.holder;
		AppCore.holder = new AppHolder();
		ConfigApi config = new ConfigApi();
		config.chapterLoader.session = new TConfig();
		config.chapterLoader.session.miniGames = new MiniGameConfig();
		config.chapterLoader.session.miniGames.rewards = rewards;
		AppCore.registerService(config);
		AppCore.registerService(new ChapterApi2());
		player = new PlayerApi();
		// PlayerApi.setup makes this map for Array values, but the stashes it is given are a_2: see the report
		player.playerState.stashes = new ArrayMap(String.class, com.badlogic.gdx.utils.a_2.class, false, 2);
		Resource.playerResources = player.playerState;
	}

	@After public void release() {
		Resource.playerResources = null;
		cm.common.gdx.app.AppContext.instance = null;
		AppCore.holder = saved;
	}

	/** A 30 s round (one second a step) that pays at least 5. */
	void reward(GateType type) {
		MiniGameRewardConfig config = new MiniGameRewardConfig();
		config.timeReward = new TimeMiniGameRewardConfig();
		config.timeReward.initValue = 30;
		config.timeReward.minValue = 5;
		config.timeReward.decreeseSpeed = 1000;
		rewards.put(type, config);
	}

	<T extends NoticeDispatcher> T listen(T game) {
		game.register(n -> {
			List<Object> row = new ArrayList<>();
			row.add(n.name);
			for (int i = 0; i < n.args.b; i++) row.add(n.args.a(i));
			notices.add(row);
		});
		return game;
	}

	static void tap(com.badlogic.gdx.scenes.scene2d.b input, float x, float y) {
		com.badlogic.gdx.scenes.scene2d.InputEvent event = new com.badlogic.gdx.scenes.scene2d.InputEvent();
		event.b = x;
		event.c = y;
		((com.badlogic.gdx.scenes.scene2d.utils.f) input.getListeners().a(0)).a(event, x, y);
	}

	/** Shown (the screen starts the round, then completes its controller), the board takes taps until every station is found. */
	@Test public void triangulationEndsWhenTheLastStationIsTapped() {
		reward(GateType.ACTIVITY_TRIANGULATION);
		TriangulationApi game = listen(new TriangulationApi());
		AppCore.registerService(game);
		com.telrilin.projectx.protocol.activity.TriangulationContext context = new com.telrilin.projectx.protocol.activity.TriangulationContext();
		context.id = "c1.triangulation.1";
		game.accept(context);
		game.gridSize.set(10, 10);
		game.cellSize.set(64, 64);
		game.pointA.set(0, 0);
		game.pointB.set(320, 0);
		game.pointC.set(0, 320);
		game.start();
		game.complete();
		cm.common.gdx.app.AppContext.instance = new cm.common.gdx.app.AppContext(null, null, new cm.common.gdx.builder.MapFactory(), null, null, null);
		cm.common.gdx.builder.ActorBuilders.lifecycle().create();
		com.telrilin.projectx.gen.overlay.TriangulationInputGroup board = new com.telrilin.projectx.gen.overlay.TriangulationInputGroup();
		tap(board, 330, 100); // above station B: the arrow points down to it
		assertEquals(Arrays.asList(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Arrow_Down, 320f, 64f), notices.get(notices.size() - 1));
		tap(board, 10, 10);
		tap(board, 330, 10);
		assertFalse(game.isEnded());
		tap(board, 10, 330);
		assertTrue(game.isEnded());
		assertEquals(TriangulationApi.TriangulationCellType.Target, notices.get(notices.size() - 3).get(1));
	}
}
