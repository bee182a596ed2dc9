package com.telrilin.projectx.screen.impl.minigame;

import static com.telrilin.projectx.TestGame.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.api.minigames.FingerprintApi;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.api.minigames.ProtocolApiS;
import com.telrilin.projectx.api.minigames.PuzzleMiniGame;
import com.telrilin.projectx.api.minigames.StateMiniGame;
import com.telrilin.projectx.api.minigames.WiresApi;
import com.telrilin.projectx.api.minigames.scope.MoleculeSceneActor;
import com.telrilin.projectx.api.minigames.scope.MoleculeSlotActor;
import com.telrilin.projectx.api.minigames.scope.SceneItemActor;
import com.telrilin.projectx.api.minigames.scope.ScopeGeneration;
import com.telrilin.projectx.gen.overlay.PuzzleSlice;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.protocol.activity.ConnectionWiresActivity;
import com.telrilin.projectx.protocol.activity.ConnectionWiresContext;
import com.telrilin.projectx.protocol.activity.DecodingActivity;
import com.telrilin.projectx.protocol.activity.DecodingContext;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.FingerprintsActivity;
import com.telrilin.projectx.protocol.activity.FingerprintsContext;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;
import com.telrilin.projectx.protocol.activity.InterrogationContext;
import com.telrilin.projectx.protocol.activity.InterrogationStage;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleActivity;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleContext;
import com.telrilin.projectx.protocol.activity.SearchAreaActivity;
import com.telrilin.projectx.protocol.activity.SearchAreaContext;
import com.telrilin.projectx.screen.impl.InterrogationScreen;
import com.telrilin.projectx.screen.impl.PuzzleSliceActor;
import com.telrilin.projectx.screen.popup.MinigameResultPopup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mini-games as a player meets them: each started as the "id" start does (startActivity), behind the licence
 * check, with its chapter and scenes as test data, played by taps and drags through the stage to its result popup,
 * whose closing finishes the activity and pays the reward.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGameScreensTest {
	/** Scene items as overlap2d JSON, each marked with the list it goes in: an image of "ui>s" (10 x 10). */
	static String image(String name, float x, float y) {
		return image(name, "ui>s", x, y);
	}

	static String image(String name, String imageName, float x, float y) {
		return "sImages{itemIdentifier:\"" + name + "\",imageName:\"" + imageName + "\",x:" + x + ",y:" + y + "}";
	}

	/** A composite item (props: its other fields, such as a genName) holding the given items. */
	static String group(String name, String props, float x, float y, float w, float h, String... items) {
		return "sComposites{itemIdentifier:\"" + name + "\",x:" + x + ",y:" + y + ",width:" + w + ",height:" + h + (props.isEmpty() ? "" : "," + props) + ",composite:" + items(items) + "}";
	}

	static String items(String... items) {
		java.util.Map<String, java.util.List<String>> lists = new java.util.LinkedHashMap<>();
		for (String item : items) lists.computeIfAbsent(item.substring(0, item.indexOf('{')), k -> new ArrayList<>()).add(item.substring(item.indexOf('{')));
		StringBuilder json = new StringBuilder("{");
		lists.forEach((list, values) -> json.append(json.length() > 1 ? "," : "").append(list).append(":[").append(String.join(",", values)).append("]"));
		return json.append("}").toString();
	}

	static String scene(String... items) {
		return "{composite:" + items(items) + "}";
	}

	static String gen(String name) {
		return "customVars:\"genName:" + name + "\"";
	}

	static final String SQUARE = "shape:{polygons:[[{x:0,y:0},{x:100,y:0},{x:100,y:100},{x:0,y:100}]]}";

	/** The game with the chapter, the mini-game hud and the result popup's scenes. */
	static TestGame game(Chapter chapter) throws Exception {
		TestGame game = new TestGame();
		chapter.id = "c1";
		game.chapter(chapter);
		game.atlas("ui", "s").atlas("base-generic", "pop-up-vignette-bg-9").atlas("base-main", "slot-full", "slot-empty", "heartbeat0", "heartbeat1", "heartbeat2", "heartbeat3", "heartbeat4", "heartbeat5")
				.atlas("c1-items", "knife", "gun", "rope", "fusebox.result"); // clues, and the wires' result picture (named by the activity)
		game.write("base.minigame.hud", scene());
		game.write("base.popup_close_btn", scene(group("close", "tags:[O2DButton]", 0, 0, 80, 80)));
		game.write("base.popup.minigame_result", scene(image("pic", 0, 0), "sLabels{itemIdentifier:subtitle}", "sLabels{itemIdentifier:time_val}", "sLabels{itemIdentifier:hint_b_val}"));
		return game;
	}

	static MinigameResultPopup popup() {
		for (Object popup : AppCore.getService(ScreenManager.class).getPopups()) if (popup instanceof MinigameResultPopup) return (MinigameResultPopup) popup;
		return null;
	}

	int cash;

	/** Starts the activity as the "id" start does and waits for its screen. */
	<S> S start(TestGame game, String contextId, Class<S> screen) throws Exception {
		game.start("id", contextId);
		game.waitFor(contextId, () -> screen.isInstance(game.screen()));
		cash = Resource.CASH.getAmount();
		return screen.cast(game.screen());
	}

	/** Waits for the result popup, closes it and checks that the activity finished and paid its reward. */
	void closeResult(TestGame game, String contextId) {
		game.waitFor("result popup", () -> popup() != null);
		MinigameResultPopup popup = popup();
		game.tap(popup.findActor("close"));
		game.frames(30);
		assertNull(AppCore.getService(ChapterApi2.class).contextId);
		assertNull(Resource.playerResources.stashes.get(contextId)); // collected
		assertTrue(Resource.CASH.getAmount() > cash);
	}

	/** Over a print, the scope finds it in 3 s; tapped elsewhere it finds nothing; the last print found ends the round. The lamp fits the scope's view, so a print at its far corner is within reach. */
	@Test public void fingerprintsEndWhenTheScopeHasFoundEveryPrint() throws Exception {
		Chapter chapter = new Chapter();
		chapter.fingerprints = new ArrayList<>(Arrays.asList(with(new FingerprintsActivity(), "id", "prints", "resourceId", "c1.minigame.lamp")));
		chapter.storyFingerprintsContexts = new ArrayList<>(Arrays.asList(with(new FingerprintsContext(), "id", "c1.fingerprints.1", "activityId", "prints")));
		TestGame game = game(chapter);
		game.write("c1.minigame.lamp", scene(group("fluorescent", "", 0, 0, 600, 400), image("item1", 50, 50), image("item2", 450, 300))); // the lamp fits the scope's view
		game.write("base.minigame.fingerprints", scene(group("table", "", -1280, -768, 2560, 1536), group("scopeComponent", gen("ScopeMaskGroup"), 0, 0, 600, 400,
				group("mask", "", 0, 0, 100, 100), image("ray", 0, 0), group("scope", gen("PolygonTouchActor") + "," + SQUARE, 0, 0, 100, 100),
				group("indicator", "tags:[O2DButton]", 0, 0, 10, 10, image("selected", 0, 0), image("normal", 0, 0))),
				"sLabels{itemIdentifier:progress," + gen("AnimatedNumberLabel") + "}"));
		FingerprintsMinigameScreen screen = start(game, "c1.fingerprints.1", FingerprintsMinigameScreen.class);
		FingerprintApi api = AppCore.getService(FingerprintApi.class);
		game.tap(screen.findActor("table")); // the scope glides to the table's centre, far from the prints
		game.frames(250);
		assertEquals(2, api.actors.size());
		for (String print : new String[] {"item1", "item2"}) {
			assertFalse(api.isEnded());
			game.tap(screen.findActor(print));
			int left = api.actors.size();
			game.waitFor(print + " found", () -> api.actors.size() < left);
		}
		assertTrue(api.isEnded());
		closeResult(game, "c1.fingerprints.1");
	}

	/** A number label that the scene gives a decimal value ("1.5 of 3.5") shows it with its decimals from the first render, not rounded. */
	@Test public void aDecimalNumberLabelShowsItsDecimalsFromTheStart() throws Exception {
		Chapter chapter = new Chapter();
		chapter.fingerprints = new ArrayList<>(Arrays.asList(with(new FingerprintsActivity(), "id", "prints", "resourceId", "c1.minigame.lamp")));
		chapter.storyFingerprintsContexts = new ArrayList<>(Arrays.asList(with(new FingerprintsContext(), "id", "c1.fingerprints.1", "activityId", "prints")));
		TestGame game = game(chapter);
		game.write("c1.minigame.lamp", scene(group("fluorescent", "", 0, 0, 600, 400), image("item1", 50, 50)));
		game.write("base.minigame.fingerprints", scene(group("table", "", -1280, -768, 2560, 1536), group("scopeComponent", gen("ScopeMaskGroup"), 0, 0, 600, 400,
				group("mask", "", 0, 0, 100, 100), image("ray", 0, 0), group("scope", gen("PolygonTouchActor") + "," + SQUARE, 0, 0, 100, 100),
				group("indicator", "tags:[O2DButton]", 0, 0, 10, 10, image("selected", 0, 0), image("normal", 0, 0))),
				"sLabels{itemIdentifier:progress," + gen("AnimatedNumberLabel") + "}", "sLabels{itemIdentifier:zoom,text:\"1.5/3.5\"," + gen("AnimatedNumberLabel") + "}"));
		FingerprintsMinigameScreen screen = start(game, "c1.fingerprints.1", FingerprintsMinigameScreen.class);
		assertEquals("1.5/3.5", ((com.badlogic.gdx.scenes.scene2d.ui.f) screen.findActor("zoom")).getText().toString());
	}

	static com.badlogic.gdx.math.Vector2 centre(com.badlogic.gdx.scenes.scene2d.b actor) {
		return actor.b(new com.badlogic.gdx.math.Vector2(actor.t / 2, actor.u_2 / 2));
	}

	/** A drag as a finger can make it: from the actor's centre to the stage point, both on the screen. */
	static void drag(TestGame game, com.badlogic.gdx.scenes.scene2d.b actor, float x, float y) {
		com.badlogic.gdx.math.Vector2 from = centre(actor);
		for (float[] at : new float[][] {{from.x, from.y}, {x, y}}) assertTrue("on screen: " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0 && at[0] <= ScreenSize.width && at[1] <= ScreenSize.height);
		game.drag(actor, x, y);
	}

	/** Two slices side by side in the picture (the left one spans both: every scatter leaves room beside it), scattered over the screen; the right one dropped out of reach (its shadow under it while carried) stays loose, dropped beside the left one, which never moved, it joins it, and the whole picture ends the round. */
	@Test public void jigsawEndsWhenTheSlicesAreJoined() throws Exception {
		Chapter chapter = new Chapter();
		chapter.jigsawPuzzles = new ArrayList<>(Arrays.asList(with(new JigsawPuzzleActivity(), "id", "picture", "resourceId", "c1.minigame.picture")));
		chapter.storyJigsawPuzzleContexts = new ArrayList<>(Arrays.asList(with(new JigsawPuzzleContext(), "id", "c1.jigsawpuzzle.1", "activityId", "picture")));
		TestGame game = game(chapter);
		game.write("base.bg.jigsaw_puzzle", scene());
		game.write("c1.minigame.picture", scene(group("left", gen("PuzzleSlice"), 700, 500, 200, 300, image("image", 0, 0)),
				group("right", gen("PuzzleSlice"), 800, 500, 100, 300, image("image", 0, 0))));
		JigsawPuzzleScreen screen = start(game, "c1.jigsawpuzzle.1", JigsawPuzzleScreen.class);
		PuzzleSlice left = screen.findActor("left"), right = screen.findActor("right");
		com.badlogic.gdx.math.Vector2 home = centre(left.image).add(100, 0), from = centre(right.image);
		game.touch(right.j_2, MotionEvent.ACTION_DOWN, from.x, from.y); // taken up, its dim shadow follows it, offset
		game.frame();
		game.touch(right.j_2, MotionEvent.ACTION_MOVE, home.x, home.y + (home.y > 768 ? -500 : 500));
		b shadow = null;
		for (b child : right.k_2.H) if (child instanceof PuzzleSliceActor && ((PuzzleSliceActor) child).p_() == right) shadow = child;
		for (int i = 0; i < 2; i++) {
			game.frames(5);
			com.badlogic.gdx.math.Vector2 under = right.image.b(new com.badlogic.gdx.math.Vector2()).add(m.a(30f), m.b(-40f));
			assertTrue(TestGame.shown(shadow));
			assertEquals(under, shadow.b(new com.badlogic.gdx.math.Vector2()));
		}
		game.touch(right.j_2, MotionEvent.ACTION_UP, home.x, home.y + (home.y > 768 ? -500 : 500));
		game.frames(30);
		assertEquals(0, right.groupId);
		drag(game, right.image, home.x + 10, home.y - 10);
		game.waitFor("the picture", () -> AppCore.getService(PuzzleMiniGame.class).isEnded());
		closeResult(game, "c1.jigsawpuzzle.1");
	}

	/** The scope's actors of that kind (molecules or cells) holding items of that molecule type. */
	static <A extends SceneItemActor> List<A> onScope(ChemicalAnalysisScreen screen, Class<A> kind, ScopeGeneration.MoleculeType type) {
		List<A> found = new ArrayList<>();
		for (com.badlogic.gdx.scenes.scene2d.b actor : screen.getRoot().H) if (kind.isInstance(actor) && ((SceneItemActor) actor).p_().moleculeType == type) found.add(kind.cast(actor));
		return found;
	}

	/** A molecule of the type that no other covers at its centre (they drift over each other): waits for one. */
	static MoleculeSceneActor uncovered(TestGame game, ChemicalAnalysisScreen screen, ScopeGeneration.MoleculeType type) {
		MoleculeSceneActor[] free = new MoleculeSceneActor[1];
		game.waitFor("an uncovered " + type, () -> {
			for (MoleculeSceneActor molecule : onScope(screen, MoleculeSceneActor.class, type)) {
				com.badlogic.gdx.math.Vector2 at = centre(molecule);
				for (com.badlogic.gdx.scenes.scene2d.b hit = screen.getRoot().a(at.x, at.y, true); hit != null; hit = hit.k_2) if (hit == molecule) free[0] = molecule;
			}
			return free[0] != null;
		});
		return free[0];
	}

	/** An easy chemical analysis of one molecule each of types 0, 2 and 3, and the hud with its molecule images and cell slots (300 apart). */
	static TestGame chemicalAnalysisGame() throws Exception {
		Chapter chapter = new Chapter();
		chapter.chemicalAnalysis = new ArrayList<>(Arrays.asList(with(new ChemicalAnalysisActivity(), "recordId", "sample", "resourceId", "c2.minigame.sample")));
		chapter.storyChemicalAnalysisContexts = new ArrayList<>(Arrays.asList(with(new ChemicalAnalysisContext(), "id", "c1.chemicalanalysis.1", "activityId", "sample",
				"usingItems", new ArrayList<>(), "molecules", new ArrayList<>(Arrays.asList((short) 1, (short) 0, (short) 1, (short) 1)))));
		TestGame game = game(chapter);
		List<String> hud = new ArrayList<>(Arrays.asList("sLabels{itemIdentifier:progress_lbl}"));
		for (ChemicalAnalysisApi.MoleculesIds molecule : ChemicalAnalysisApi.MoleculesIds.values()) hud.add(image(molecule.code, 0, 0));
		for (ChemicalAnalysisApi.SlotId slot : ChemicalAnalysisApi.SlotId.values()) hud.add(group(slot.name(), "", 300 * slot.ordinal(), 100, 220, 220));
		game.write("base.minigame.chem.hud", scene(hud.toArray(new String[0])));
		return game;
	}

	/** Three cells (types 0, 2 and 3) in their slots, in the hud's cell strip below the molecules' area (the 2560 x 1536 viewport), their molecules drifting; a molecule tapped and then a cell of another type, or dragged onto one, stays; tapped and then its own cell (it flies there), or dragged onto it, it is captured, and the last capture ends the round. */
	@Test public void chemicalAnalysisEndsWhenEveryCellHasItsMolecule() throws Exception {
		TestGame game = chemicalAnalysisGame();
		ChemicalAnalysisScreen screen = start(game, "c1.chemicalanalysis.1", ChemicalAnalysisScreen.class);
		ChemicalAnalysisApi api = AppCore.getService(ChemicalAnalysisApi.class);
		MoleculeSlotActor cell0 = onScope(screen, MoleculeSlotActor.class, ScopeGeneration.MoleculeType.Type0).get(0);
		MoleculeSlotActor cell2 = onScope(screen, MoleculeSlotActor.class, ScopeGeneration.MoleculeType.Type2).get(0);
		MoleculeSlotActor cell3 = onScope(screen, MoleculeSlotActor.class, ScopeGeneration.MoleculeType.Type3).get(0);
		for (MoleculeSlotActor cell : new MoleculeSlotActor[] {cell0, cell2, cell3}) assertTrue(cell.s_2 + cell.u_2 <= api.moleculeArea.getY()); // in the cell strip
		MoleculeSceneActor molecule0 = uncovered(game, screen, ScopeGeneration.MoleculeType.Type0);
		com.badlogic.gdx.math.Vector2 at = centre(molecule0);
		game.frames(10);
		assertNotEquals(at, centre(molecule0)); // drifting
		tap(game, uncovered(game, screen, ScopeGeneration.MoleculeType.Type0), cell2);
		assertNotNull(molecule0.k_2);
		MoleculeSceneActor molecule3 = uncovered(game, screen, ScopeGeneration.MoleculeType.Type3);
		tap(game, molecule3, cell3);
		assertNull(molecule3.k_2); // captured
		drag(game, uncovered(game, screen, ScopeGeneration.MoleculeType.Type0), centre(cell2).x, centre(cell2).y);
		game.frames(10);
		assertNotNull(molecule0.k_2);
		MoleculeSceneActor molecule2 = uncovered(game, screen, ScopeGeneration.MoleculeType.Type2);
		drag(game, molecule2, centre(cell2).x, centre(cell2).y);
		game.frames(10);
		assertNull(molecule2.k_2); // captured
		assertFalse(api.isEnded());
		tap(game, uncovered(game, screen, ScopeGeneration.MoleculeType.Type0), cell0);
		assertNull(molecule0.k_2); // captured
		assertTrue(api.isEnded());
		closeResult(game, "c1.chemicalanalysis.1");
	}

	/** An easy round (no extra ratio) drifts one molecule for each of its three cells, no more. */
	@Test public void anEasyChemicalAnalysisDriftsOneMoleculePerCell() throws Exception {
		TestGame game = chemicalAnalysisGame();
		ChemicalAnalysisScreen screen = start(game, "c1.chemicalanalysis.1", ChemicalAnalysisScreen.class);
		for (ScopeGeneration.MoleculeType type : ScopeGeneration.MoleculeType.values())
			assertEquals(type.toString(), onScope(screen, MoleculeSlotActor.class, type).size(), onScope(screen, MoleculeSceneActor.class, type).size());
	}

	static String label(String name) {
		return "sLabels{itemIdentifier:\"" + name + "\",width:400,height:40}";
	}

	static DialogNode node(String id, String text, String answer, String... links) throws Exception {
		return with(new DialogNode(), "id", id, "dialogueText", text, "menuText", answer, "dock", 1, "isRoot", answer == null, "links", new ArrayList<>(Arrays.asList(links)), "pay", new java.util.HashMap<>());
	}

	/** Taps each actor in turn, half a second apart. */
	static void tap(TestGame game, com.badlogic.gdx.scenes.scene2d.b... actors) {
		for (com.badlogic.gdx.scenes.scene2d.b actor : actors) {
			game.tap(actor);
			game.frames(30);
		}
	}

	/** A question with a lie and the truth for answers, a stage whose clue is the knife; a wrong clue and the lie cost 25 and replay the stage (the chosen clue stays), the truth ends the round. */
	@Test public void interrogationEndsWhenTheTruthIsChosen() throws Exception {
		Chapter chapter = new Chapter();
		chapter.items = new ArrayList<>();
		for (String clue : new String[] {"knife", "gun", "rope"}) chapter.items.add(with(new com.telrilin.projectx.protocol.activity.InventoryItem(), "id", clue, "resourceId", clue));
		chapter.interrogations = new ArrayList<>(Arrays.asList(with(new InterrogationActivity(), "id", "talk", "resourceId", "c1.minigame.room",
				"nodes", new ArrayList<>(Arrays.asList(node("q", "Where were you?", null, "lie", "truth"), node("lie", "Home.", "Home"), node("truth", "At the docks.", "Docks"))),
				"stages", new ArrayList<>(Arrays.asList(with(new InterrogationStage(), "stage", 1, "correctClue", "knife", "clue2", "gun", "clue3", "rope", "correctChoice", "truth"))))));
		chapter.storyInterrogationContexts = new ArrayList<>(Arrays.asList(with(new InterrogationContext(), "id", "c1.interrogation.1", "activityId", "talk")));
		TestGame game = game(chapter);
		game.spine("tap", "animation").write("base.actor.tutorial-to-continue", scene());
		game.write("base.dialogue.interrogation.hud", scene(image("background", 0, 0), label("topText"), label("counter_label"), image("counter_prog", 0, 0),
				group("reward_bar", gen("RewardProgressView"), 0, 1400, 400, 40, label("reward_counter"), image("reward_prog", 0, 0)),
				group("InterrogationAllScreens", gen("InterrogationDialog") + ",tags:[childrenClick]", 0, 0, 2560, 1536,
						group("dialog_panel", gen("DialogScreen"), 200, 100, 2000, 500, image("dialog_bg", 0, 0), label("charname"), label("ui_message_label"), group("btn_next", "", 0, 0, 50, 50),
								"sSpineAnimations{itemIdentifier:tap_animation,animationName:tap}"),
						group("leftActor", gen("CharacterView"), 0, 600, 10, 10), group("rightActor", gen("CharacterView"), 2000, 600, 10, 10),
						group("InterrogationPulse", gen("BlurGroup"), 0, 0, 10, 10), group("answer", "", 0, 0, 10, 10), group("AllClues", "", 0, 0, 10, 10),
						group("heartbeatArea", gen("HeartbeatGroup"), 0, 1300, 400, 100),
						group("dialog_panel_clue", gen("ClueMessageView"), 200, 100, 2000, 500, image("dialog_bg", 0, 0), label("charname"), label("ui_message_label")),
						group("InterrogationChooseClues", gen("ClueQuizPopup") + ",tags:[childrenClick]", 0, 0, 2560, 1536,
								group("clue", gen("ClueButton"), 0, -500, 200, 200, image("clueImg", 0, 0), group("size_clueImg", "", 0, 0, 200, 200), image("selected", 0, 0), image("selected2", 0, 0), image("selected3", 0, 0)),
								group("clues", "", 0, 900, 0, 0, group("clue@pos1", "", 500, 0, 200, 200), group("clue@pos2", "", 800, 0, 200, 200), group("clue@pos3", "", 1100, 0, 200, 200)),
								group("answerButton", gen("ClueButton2"), 0, -500, 600, 80, group("clueButton", "", 0, 0, 600, 80), label("answerLabel")),
								group("answerButton@answer1", "", 400, 600, 600, 80), group("answerButton@answer2", "", 1200, 600, 600, 80),
								group("answerButton@answer3", "", 400, 450, 600, 80), group("answerButton@answer4", "", 1200, 450, 600, 80)))));
		InterrogationScreen screen = start(game, "c1.interrogation.1", InterrogationScreen.class);
		InterrogationApi api = AppCore.getService(InterrogationApi.class);
		com.badlogic.gdx.scenes.scene2d.b panel = screen.findActor("dialog_panel");
		game.frames(30); // the question is typed
		tap(game, panel, screen.findActor("clue@pos2"), screen.findActor("answerButton@answer1")); // the clues and answers show: the gun, then "Home"
		assertEquals(75, api.getRemainingSeconds());
		tap(game, panel, panel); // the lie is said, and the stage replays to its answers
		assertFalse(api.isEnded());
		tap(game, screen.findActor("answerButton@answer2"), panel); // "Docks", and the truth is said
		assertTrue(api.isEnded());
		closeResult(game, "c1.interrogation.1");
	}

	/** The windows of two buildings; a tap selects one item of a building; the round ends once every window is selected. */
	@Test public void searchAreaEndsWhenEveryWindowIsSelected() throws Exception {
		Chapter chapter = new Chapter();
		chapter.searchAreas = new ArrayList<>(Arrays.asList(with(new SearchAreaActivity(), "id", "street", "resourceId", "ch2.minigame.search_area")));
		chapter.storySearchAreaContexts = new ArrayList<>(Arrays.asList(with(new SearchAreaContext(), "id", "c1.searcharea.1", "activityId", "street")));
		TestGame game = game(chapter);
		game.atlas("city", "b-Bank-1", "b-Bank-2", "b-Shop-3");
		game.write("ch2.minigame.search_area", scene(image("win1", "city>b-Bank-1", 300, 300), image("door", "city>b-Bank-2", 600, 300), image("win2", "city>b-Shop-3", 900, 300)));
		SearchAreaScreen screen = start(game, "c1.searcharea.1", SearchAreaScreen.class);
		StateMiniGame api = AppCore.getService(StateMiniGame.class);
		tap(game, screen.findActor("win1"), screen.findActor("door"), screen.findActor("win2")); // the door takes the bank's selection from its window
		assertFalse(api.isEnded());
		tap(game, screen.findActor("win1"));
		assertTrue(api.isEnded());
		closeResult(game, "c1.searcharea.1");
	}

	static String wire(String name, float x, float y, float w, float h) {
		return group(name, "layerName:object,tags:[O2DButton],customVars:\"type:a\",originX:0,originY:" + h / 2 + ",shape:{polygons:[[{x:0,y:0},{x:" + w + ",y:0},{x:" + w + ",y:" + h + "},{x:0,y:" + h + "}]]}", x, y, w, h);
	}

	/** IN, two bars and OUT in a row; each bar starts turned away and turns a quarter a tap; the round ends when the chain from IN reaches OUT. */
	@Test public void wiresEndWhenTheChainReachesTheOutItem() throws Exception {
		Chapter chapter = new Chapter();
		chapter.connectionWires = new ArrayList<>(Arrays.asList(with(new ConnectionWiresActivity(), "id", "fusebox", "resourceId", "c1.minigame.fusebox")));
		chapter.storyConnectionWiresContexts = new ArrayList<>(Arrays.asList(with(new ConnectionWiresContext(), "id", "c1.connectionwires.1", "activityId", "fusebox")));
		TestGame game = game(chapter);
		game.write("c1.minigame.fusebox", scene(wire("in_a", 500, 500, 100, 100), wire("bar1", 550, 530, 200, 40), wire("bar2", 740, 530, 200, 40), wire("out_a", 900, 500, 100, 100)));
		ConnectionWiresScreen screen = start(game, "c1.connectionwires.1", ConnectionWiresScreen.class);
		WiresApi api = AppCore.getService(WiresApi.class);
		for (String bar : new String[] {"bar1", "bar2"}) {
			assertFalse(api.isEnded());
			for (int i = 0; i < 3 && screen.findActor(bar).z_2 % 360 != 0; i++) tap(game, screen.findActor(bar));
		}
		assertTrue(api.isEnded());
		closeResult(game, "c1.connectionwires.1");
	}

	/** Two codes entered symbol by symbol; a wrong symbol starts the code again, and the last code ends the round. */
	@Test public void decodingEndsWhenTheLastCodeIsEntered() throws Exception {
		Chapter chapter = new Chapter();
		chapter.decodings = new ArrayList<>(Arrays.asList(with(new DecodingActivity(), "id", "code", "resourceId", "", "sequence1", new ArrayList<>(Arrays.asList(3, 1)), "sequence2", new ArrayList<>(Arrays.asList(2)))));
		chapter.storyDecodingContexts = new ArrayList<>(Arrays.asList(with(new DecodingContext(), "id", "c1.decoding.1", "activityId", "code")));
		TestGame game = game(chapter);
		game.write("base.minigame.decoding", scene(image("symbol@1", 300, 300), image("symbol@2", 600, 300), image("symbol@3", 900, 300), label("code_nr")));
		DecodingMinigameScreen screen = start(game, "c1.decoding.1", DecodingMinigameScreen.class);
		ProtocolApiS api = AppCore.getService(ProtocolApiS.class);
		tap(game, screen.findActor("symbol@3"), screen.findActor("symbol@2")); // wrong: the first code starts again
		tap(game, screen.findActor("symbol@1"));
		assertFalse(api.isEnded());
		tap(game, screen.findActor("symbol@3"), screen.findActor("symbol@1"), screen.findActor("symbol@2"));
		assertTrue(api.isEnded());
		closeResult(game, "c1.decoding.1");
	}
}
