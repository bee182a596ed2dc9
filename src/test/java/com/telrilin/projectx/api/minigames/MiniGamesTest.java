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

	static com.telrilin.projectx.gen.overlay.PuzzleSlice slice(float homeX) {
		com.telrilin.projectx.gen.overlay.PuzzleSlice slice = new com.telrilin.projectx.gen.overlay.PuzzleSlice();
		slice.a(homeX, 0, 100, 100);
		slice.setup();
		return slice;
	}

	/** A slice dropped within reach of its neighbour joins it; once every slice is in one group the board gets them all. */
	@Test public void puzzleSlicesDroppedNearTheirNeighbourJoin() {
		reward(GateType.JIGSAW_PUZZLE);
		PuzzleMiniGame game = listen(new PuzzleMiniGame());
		AppCore.registerService(game);
		game.setup();
		List<Object> board = new ArrayList<>();
		game.board = new com.telrilin.projectx.screen.components.autopsy.PuzzleSliceHandler() {
			@Override public void clear() {}
			@Override public void addSlice(com.telrilin.projectx.gen.overlay.PuzzleSlice slice) { board.add(slice); }
			@Override public void addSlices(com.telrilin.projectx.gen.overlay.PuzzleSlice stub, List<com.telrilin.projectx.gen.overlay.PuzzleSlice> slices) { board.add(slices); }
			@Override public void shuffle() {}
		};
		com.telrilin.projectx.gen.overlay.PuzzleSlice left = slice(0), right = slice(100);
		com.telrilin.projectx.gen.overlay.PuzzleSliceRef toLeft = new com.telrilin.projectx.gen.overlay.PuzzleSliceRef(), toRight = new com.telrilin.projectx.gen.overlay.PuzzleSliceRef();
		toLeft.piece = left;
		toRight.piece = right;
		right.neighbors = new com.telrilin.projectx.gen.overlay.PuzzleSliceRef[] {toLeft};
		left.neighbors = new com.telrilin.projectx.gen.overlay.PuzzleSliceRef[] {toRight};
		List<com.telrilin.projectx.gen.overlay.PuzzleSlice> all = Arrays.asList(left, right);
		game.complete();
		right.a(150, 0); // dragged 50 away: out of reach
		assertFalse(game.tryConnect(right, all, null));
		right.a(110, 5);
		assertTrue(game.tryConnect(right, all, null));
		assertTrue(left.groupId != 0 && left.groupId == right.groupId);
		for (int i = 0; i < 3; i++) right.a(1f); // the attach animation
		assertEquals(100, right.r_2, 0.01f);
		assertEquals(0, right.s_2, 0.01f);
		assertEquals(Arrays.asList(right, all), board);
	}

	static com.telrilin.projectx.protocol.activity.DialogNode node(String id, String text, String... links) {
		com.telrilin.projectx.protocol.activity.DialogNode node = new com.telrilin.projectx.protocol.activity.DialogNode();
		node.id = id;
		node.dialogueText = text;
		node.dock = 1;
		node.pay = new HashMap<>();
		node.links = new ArrayList<>(Arrays.asList(links));
		return node;
	}

	/** Each wrong answer costs the penalty (never below 0); the right answer moves on when its dialog ends, and the last stage ends the round paying what is left. */
	@Test public void interrogationPaysTheRewardLeftAfterWrongAnswers() {
		MiniGameRewardConfig config = new MiniGameRewardConfig();
		config.actionReward = new com.telrilin.projectx.protocol.config.minigame.ActionRewardConfig();
		config.actionReward.initValue = 100;
		config.actionReward.penaltyPerAction = 40;
		rewards.put(GateType.INTERROGATION, config);
		com.telrilin.projectx.api.DialogQueue queue = new com.telrilin.projectx.api.DialogQueue();
		AppCore.registerService(queue);
		InterrogationApi game = listen(new InterrogationApi());
		AppCore.registerService(game);
		game.setup();
		com.telrilin.projectx.protocol.activity.InterrogationActivity activity = new com.telrilin.projectx.protocol.activity.InterrogationActivity();
		activity.id = "talk";
		com.telrilin.projectx.protocol.activity.DialogNode question = node("q", "Where were you?", "lie", "truth"), lie = node("lie", "Home."), truth = node("truth", "At the docks.");
		question.isRoot = true;
		activity.nodes = new ArrayList<>(Arrays.asList(question, lie, truth));
		com.telrilin.projectx.protocol.activity.InterrogationStage stage = new com.telrilin.projectx.protocol.activity.InterrogationStage();
		stage.correctChoice = "truth";
		activity.stages = new ArrayList<>(Arrays.asList(stage));
		ChapterApi2 chapters = AppCore.getService(ChapterApi2.class);
		chapters.chapter = new com.telrilin.projectx.api.config.ConfigEntry(new com.telrilin.projectx.protocol.activity.Chapter(), 1);
		chapters.chapter.data.interrogations = new ArrayList<>(Arrays.asList(activity));
		com.telrilin.projectx.protocol.activity.InterrogationContext context = new com.telrilin.projectx.protocol.activity.InterrogationContext();
		context.id = "c1.interrogation.1";
		context.activityId = "talk";
		game.accept(context);
		game.complete();
		assertEquals(Arrays.asList(lie, truth), Arrays.asList(queue.activeDialogs.a(0), queue.activeDialogs.a(1)));
		for (int i = 0; i < 3; i++) { // a wrong answer replays the stage
			game.selectChoice(lie);
			queue.showDialog(lie);
			queue.showDialog(null);
		}
		assertEquals(Arrays.asList(100, 60, 20, 0), notices.stream().filter(n -> n.get(0).equals(InterrogationApi.REWARD_CHANGE_EVENT)).map(n -> n.get(1)).collect(java.util.stream.Collectors.toList()));
		assertFalse(game.isEnded());
		game.selectChoice(truth);
		queue.showDialog(truth);
		queue.showDialog(null);
		assertTrue(game.isEnded());
		assertEquals(0, notices.get(notices.size() - 1).get(2));
	}

	static SceneItem find(ChemicalAnalysisApi game, ScopeGeneration.ItemType kind, ScopeGeneration.MoleculeType type) {
		for (SceneItem item : game.activeItems) if (item.itemType == kind && item.moleculeType == type) return item;
		return null;
	}

	/** Shown, the round deals a cell per listed molecule and drifting molecules; a molecule dropped on a cell of its kind fills it, and the last filled cell ends the round. */
	@Test public void chemicalAnalysisEndsWhenEveryCellHasItsMolecule() {
		reward(GateType.ACTIVITY_CHEMICAL_ANALYSIS);
		AppCore.registerService(new ScopeGeneration());
		ChemicalAnalysisApi game = listen(new ChemicalAnalysisApi());
		AppCore.registerService(game);
		game.setup();
		ChemicalAnalysisContext context = new ChemicalAnalysisContext();
		context.id = "c2.chemicalanalysis.1";
		context.molecules = new ArrayList<>(Arrays.asList((short) 1, (short) 0, (short) 1));
		game.accept(context);
		game.complete(); // AbstractChapterScreen on show
		assertEquals(6, game.activeItems.size);
		SceneItem cell0 = find(game, ScopeGeneration.ItemType.Cell, ScopeGeneration.MoleculeType.Type0);
		SceneItem cell2 = find(game, ScopeGeneration.ItemType.Cell, ScopeGeneration.MoleculeType.Type2);
		SceneItem molecule0 = find(game, ScopeGeneration.ItemType.Molecule, ScopeGeneration.MoleculeType.Type0);
		SceneItem molecule2 = find(game, ScopeGeneration.ItemType.Molecule, ScopeGeneration.MoleculeType.Type2);
		float x = molecule0.model.getX(), y = molecule0.model.getY();
		game.render(0.5f);
		assertNotEquals(Arrays.asList(x, y), Arrays.asList(molecule0.model.getX(), molecule0.model.getY()));
		molecule2.model.setPosition(cell0.model.getX(), cell0.model.getY());
		assertFalse(game.tryCapture(molecule2, cell0)); // another kind
		molecule0.model.setPosition(cell0.model.getX() + 5000, cell0.model.getY());
		assertFalse(game.tryCapture(molecule0, cell0)); // not over the cell
		molecule0.model.setPosition(cell0.model.getX() + 10, cell0.model.getY() + 10); // ScopeClickListener moves it onto the slot
		assertTrue(game.tryCapture(molecule0, cell0));
		assertFalse(game.isEnded());
		molecule2.model.setPosition(cell2.model.getX(), cell2.model.getY());
		assertTrue(game.tryCapture(molecule2, cell2));
		assertTrue(game.isEnded());
		List<Object> captured = null;
		for (List<Object> n : notices) if (n.get(0).equals(ChemicalAnalysisApi.EVENT_MOLECULE_CAPTURED)) captured = n;
		assertEquals(Arrays.asList(0, 2), captured.subList(1, 3));
		assertEquals(4, game.activeItems.size);
		assertEquals(29, stashed("c2.chemicalanalysis.1"));
	}
}
