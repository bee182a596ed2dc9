package com.telrilin.projectx.api.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.gdx.notice.NoticeListener;
import cm.common.util.impl.ArrayMap;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.SearchAreaContext;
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

/** The mini-games as ProjectXApplication registers them and their screens drive them. */
public class MiniGamesTest {
	final HashMap<GateType, MiniGameRewardConfig> rewards = new HashMap<>();
	final List<List<Object>> notices = new ArrayList<>();
	PlayerApi player;

	@Before public void services() {
		AppCore.setProperty("viewportWidth", "1280");
		AppCore.setProperty("viewportHeight", "768");
		AppCore.holder = new AppHolder();
		ConfigApi config = new ConfigApi();
		config.chapterLoader.session = new TConfig();
		config.chapterLoader.session.miniGames = new MiniGameConfig();
		config.chapterLoader.session.miniGames.rewards = rewards;
		AppCore.registerService(config);
		AppCore.registerService(new ChapterApi2());
		player = new PlayerApi();
		player.playerState.stashes = new ArrayMap(String.class, com.badlogic.gdx.utils.a_2.class, false, 2);
		Resource.playerResources = player.playerState;
	}

	@After public void release() {
		Resource.playerResources = null;
		cm.common.gdx.app.AppContext.instance = null;
		AppCore.holder = null;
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

	int stashed(String cause) {
		com.badlogic.gdx.utils.a_2 stash = player.playerState.stashes.get(cause);
		int sum = 0;
		for (int i = 0; stash != null && i < stash.b; i++) sum += ((com.telrilin.projectx.api.minigames.scope.ResourceAmount) stash.a(i)).amount;
		return sum;
	}

	@Test public void searchAreaRoundCountsDownAndPaysTheSecondsLeft() {
		reward(GateType.SEARCH_AREA);
		StateMiniGame game = new StateMiniGame();
		AppCore.registerService(game);
		listen(game);
		SearchAreaContext context = new SearchAreaContext();
		context.id = "c1.searcharea.1";
		game.accept(context);
		game.setup();
		game.complete();
		game.render(10.5f);
		assertEquals(19, game.getRemainingSeconds());
		game.endGame();
		assertEquals(19, stashed("c1.searcharea.1"));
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

	static com.badlogic.gdx.scenes.scene2d.b print(float x, float y) {
		com.badlogic.gdx.scenes.scene2d.b actor = new com.badlogic.gdx.scenes.scene2d.b();
		actor.a(x, y, 10, 10);
		return actor;
	}

	/** A print held inside the scope for over 3 s is found; finding the last one ends the round. */
	@Test public void fingerprintsAreFoundByHoldingTheScopeOverThem() {
		reward(GateType.ACTIVITY_FINGERPRINTS);
		FingerprintApi game = listen(new FingerprintApi());
		com.telrilin.projectx.protocol.activity.FingerprintsContext context = new com.telrilin.projectx.protocol.activity.FingerprintsContext();
		context.id = "c1.fingerprints.1";
		game.accept(context);
		com.telrilin.projectx.gen.overlay.PolygonTouchActor scope = new com.telrilin.projectx.gen.overlay.PolygonTouchActor();
		scope.a(new float[] {0, 0, 100, 0, 100, 100, 0, 100});
		com.badlogic.gdx.scenes.scene2d.b near = print(20, 20), far = print(300, 300);
		game.view = scope;
		game.actors.add(far);
		game.actors.add(near);
		game.totalActors = 2;
		game.start();
		game.render(2);
		game.setPaused(true);
		game.render(5);
		game.setPaused(false);
		assertEquals(2, game.actors.size());
		game.render(1.5f);
		assertEquals(Arrays.asList(FingerprintApi.FINGERPRINT_FOUND_EVENT, near, 0.5f), notices.get(notices.size() - 2));
		far.a(30, 30);
		game.render(2);
		far.a(300, 300); // moved away: the focus time starts again
		game.render(2);
		far.a(30, 30);
		game.render(2);
		assertFalse(game.isEnded());
		game.render(1.5f);
		assertTrue(game.isEnded());
		assertEquals(19, stashed("c1.fingerprints.1"));
	}
}
