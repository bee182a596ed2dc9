package com.telrilin.projectx.api.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.util.impl.ArrayMap;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.minigames.scope.SceneItem;
import com.telrilin.projectx.api.minigames.scope.ScopeGeneration;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisContext;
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

	int stashed(String cause) {
		com.badlogic.gdx.utils.a_2 stash = player.playerState.stashes.get(cause);
		int sum = 0;
		for (int i = 0; stash != null && i < stash.b; i++) sum += ((com.telrilin.projectx.api.minigames.scope.ResourceAmount) stash.a(i)).amount;
		return sum;
	}

	/** Shown, the round counts down (not while paused); its end, once, pays the seconds left, and never less than the minimum. */
	@Test public void searchAreaRoundPaysTheSecondsLeft() {
		reward(GateType.SEARCH_AREA);
		StateMiniGame game = listen(new StateMiniGame());
		AppCore.registerService(game);
		SearchAreaContext context = new SearchAreaContext();
		context.id = "c1.searcharea.1";
		game.setup();
		game.accept(context);
		game.complete(); // AbstractChapterScreen on show
		game.render(10.5f);
		game.setPaused(true);
		game.render(5);
		game.setPaused(false);
		assertEquals(19, game.getRemainingSeconds());
		game.endGame(); // SearchAreaScreen once every window is picked
		game.endGame();
		assertEquals(Arrays.asList(MiniGameApi.MINI_GAME_COMPLETED_EVENT, 10500L, 19, 0f), notices.get(notices.size() - 1));
		assertEquals(19, stashed("c1.searcharea.1"));
		game.complete();
		game.render(40);
		assertEquals(0, game.getProgress(), 0);
		game.endGame();
		assertEquals(19 + 5, stashed("c1.searcharea.1"));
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

	static com.telrilin.projectx.api.minigames.scope.SingleMoleculeState piece(WiresApi game, String name, int kind, float x0, float y0, float x1, float y1) {
		com.telrilin.projectx.api.minigames.scope.SingleMoleculeState piece = new com.telrilin.projectx.api.minigames.scope.SingleMoleculeState();
		piece.kind = (byte) kind;
		piece.addBody(name, 7, new com.badlogic.gdx.math.Vector2[][] {{new com.badlogic.gdx.math.Vector2(x0, y0),
				new com.badlogic.gdx.math.Vector2(x1, y0), new com.badlogic.gdx.math.Vector2(x1, y1), new com.badlogic.gdx.math.Vector2(x0, y1)}});
		piece.body.a(com.badlogic.gdx.scenes.scene2d.m.a((x0 + x1) / 2), com.badlogic.gdx.scenes.scene2d.m.b((y0 + y1) / 2));
		game.scopeMap.a(name, piece);
		return piece;
	}

	/** The wires end only once the chain from the IN item, grown one touching piece at a time, stops at the OUT item. */
	@Test public void wiresEndWhenTheChainReachesTheOutItem() {
		reward(GateType.CONNECTION_WIRES);
		WiresApi game = listen(new WiresApi());
		game.setup();
		game.definition = new com.telrilin.projectx.protocol.activity.ConnectionWiresContext("c3.connectionwires.1", "wires");
		com.telrilin.projectx.api.minigames.scope.SingleMoleculeState in = piece(game, "in_a", 1, 0, 0, 10, 10);
		com.telrilin.projectx.api.minigames.scope.SingleMoleculeState wire = piece(game, "wire", 3, 5, 3, 25, 6);
		piece(game, "out_a", 2, 20, 0, 30, 10);
		in.setAllSelected(true); // as the scene factory leaves an IN item
		com.badlogic.gdx.utils.a_2 chain = new com.badlogic.gdx.utils.a_2();
		chain.a(in);
		game.wireGroups.put(7, chain);
		wire.update(90); // turned away from both ends
		game.start();
		game.checkWires();
		assertFalse(game.isEnded());
		assertEquals(1, chain.b);
		wire.update(-90); // the screen turns a clicked piece by -90
		game.checkWires();
		assertEquals(3, chain.b);
		assertTrue(game.isEnded());
	}
}
