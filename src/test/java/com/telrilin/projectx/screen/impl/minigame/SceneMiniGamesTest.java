package com.telrilin.projectx.screen.impl.minigame;

import static com.telrilin.projectx.TestGame.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.AnimatedSetupMiniGame;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.api.minigames.FindingCluesApi;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.api.minigames.ProtocolApiAd;
import com.telrilin.projectx.api.minigames.RadioInterceptionMiniGame;
import com.telrilin.projectx.api.minigames.TriangulationApi;
import com.telrilin.projectx.api.minigames.TriangulationApi.TriangulationCellType;
import com.telrilin.projectx.gen.overlay.AnswerPanel;
import com.telrilin.projectx.gen.overlay.CorrectAnswerPanel;
import com.telrilin.projectx.gen.overlay.FlipCard;
import com.telrilin.projectx.gen.overlay.RestoreGameSlot;
import com.telrilin.projectx.gen.overlay.TriangulationCellView;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.AutopsyActivity;
import com.telrilin.projectx.protocol.activity.AutopsyContext;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.protocol.activity.HackingContext;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;
import com.telrilin.projectx.protocol.activity.RadioInterceptionActivity;
import com.telrilin.projectx.protocol.activity.RadioInterceptionContext;
import com.telrilin.projectx.protocol.activity.RestoreImageActivity;
import com.telrilin.projectx.protocol.activity.RestoreImageContext;
import com.telrilin.projectx.protocol.activity.TriangulationActivity;
import com.telrilin.projectx.protocol.activity.TriangulationContext;
import com.telrilin.projectx.screen.popup.MinigameResultPopup;
import com.telrilin.projectx.screen.test.components.LockMeter;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mini-games whose rules sit in scene-built components, started from the chapter as the "id" start starts an activity and played by taps and drags. */
@RunWith(RobolectricTestRunner.class)
public class SceneMiniGamesTest {
	TestGame game;
	final Chapter chapter = new Chapter();

	@Before public void game() throws Exception {
		game = new TestGame();
		game.atlas("ui", "px").atlas("base-generic", "point", "pop-up-vignette-bg-9").write("base.minigame.hud", "{\"composite\":{}}");
		chapter.id = "c1";
		game.write("base.popup.minigame_result", "{\"composite\":{\"sImages\":[" + image("pic", "ui>px", 0, 0) + "],\"sLabels\":[{\"itemIdentifier\":\"subtitle\"},{\"itemIdentifier\":\"time_val\"},{\"itemIdentifier\":\"hint_b_val\"}]}}");
		game.write("base.popup_close_btn", "{\"composite\":{\"sComposites\":[" + group("close", null, 1200, 700, 60, 60, "").replace("\"composite\"", "\"tags\":[\"button\"],\"composite\"") + "]}}");
	}

	static String group(String name, String genName, int x, int y, int width, int height, String composite) {
		return "{\"itemIdentifier\":\"" + name + "\"" + (genName == null ? "" : ",\"customVars\":\"genName:" + genName + "\"") + ",\"x\":" + x + ",\"y\":" + y
				+ ",\"width\":" + width + ",\"height\":" + height + ",\"composite\":{" + composite + "}}";
	}

	static String image(String name, String region, int x, int y) {
		return "{\"itemIdentifier\":\"" + name + "\",\"imageName\":\"" + region + "\",\"x\":" + x + ",\"y\":" + y + "}";
	}

	/** An image on the scene's "object" layer, which the games take as their pieces. */
	static String object(String name, String region, int x, int y) {
		return image(name, region, x, y).replace("}", ",\"layerName\":\"object\"}");
	}

	/** The chapter written as test data, then the activity started as the "id" start starts it; the screen it opens. */
	<S> S start(Class<S> screen, String contextId) throws Exception {
		game.chapter(chapter);
		game.start("id", contextId);
		game.waitFor(screen.getSimpleName(), () -> screen.isInstance(game.screen()));
		return screen.cast(game.screen());
	}

	/** Tools released over the scene go to the hand: one not asked for yet goes back where it was and the round goes on; taken in the order asked for (the scene's last first), the last ends it. */
	@Test public void autopsyPutsBackAWrongToolAndEndsWhenTheToolsAreHandedOverInOrder() throws Exception {
		game.strings("base").strings("c1").atlas("body", "saw", "knife").spine("hand", "idle", "grab", "wrong").spine("palm", "idle", "grab", "wrong");
		game.write("c1.minigame.autopsy", "{\"composite\":{\"sImages\":[" + object("saw", "body>saw", 1400, 900) + "," + image("saw_s", "body>saw", 0, 0) + ","
				+ object("knife", "body>knife", 1600, 900) + "," + image("knife_s", "body>knife", 0, 0) + "],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"hand\",\"animationName\":\"hand\",\"x\":1800,\"y\":1000},{\"itemIdentifier\":\"palm\",\"animationName\":\"palm\",\"x\":1800,\"y\":1000}]}}");
		game.write("base.minigame.autopsy.hud", "{\"composite\":{\"sImages\":[" + image("bubble", "ui>px", 0, 0) + "],\"sLabels\":[{\"itemIdentifier\":\"item_name\",\"width\":200,\"height\":40}]}}");
		chapter.autopsy = new ArrayList<>(Arrays.asList(with(new AutopsyActivity(), "id", "autopsy", "resourceId", "c1.minigame.autopsy")));
		chapter.storyAutopsyContexts = new ArrayList<>(Arrays.asList(with(new AutopsyContext(), "id", "c1.autopsy.1", "activityId", "autopsy",
				"sceneItems", new ArrayList<>(Arrays.asList("saw", "knife")), "collectingItems", new ArrayList<>(Arrays.asList("saw", "knife")))));
		MiniGameScreen screen = start(MiniGameScreen.class, "c1.autopsy.1");
		AutopsyApi autopsy = AppCore.getService(AutopsyApi.class);
		b saw = screen.findActor("saw"), knife = screen.findActor("knife");
		float x = saw.getX(), y = saw.getY();

		game.tap(saw); // asked for last
		game.frames(120);
		assertEquals(Arrays.asList(x, y, 1f, 0f, 1f), Arrays.asList(saw.getX(), saw.getY(), saw.getScaleX(), saw.getRotation(), saw.color.a));
		assertFalse(autopsy.isEnded());
		game.tap(knife);
		game.frames(120);
		assertFalse(autopsy.isEnded());
		game.tap(saw);
		game.frames(120);
		assertTrue(autopsy.isEnded());
	}

	/** The result popup that the round's end shows; closing it finishes the activity. */
	MinigameResultPopup resultPopup() throws Exception {
		MinigameResultPopup popup = AppCore.getService(PopupManager.class).getOrCreatePopup(MinigameResultPopup.class);
		game.waitFor("the result popup", () -> popup.j_2 != null);
		return popup;
	}

	/** The board cell the player sees at a board position (a cell origin, y up from the board's bottom). */
	static TriangulationCellView cell(TriangulationScreen screen, Vector2 at) {
		b board = screen.findActor("board_6_5");
		for (int i = 0; i < 30; i++) {
			TriangulationCellView cell = screen.findActor(String.valueOf(i));
			if (cell.b(new Vector2()).equals(new Vector2(board.getX() + at.x, board.getY() + at.y))) return cell;
		}
		throw new AssertionError("no cell at " + at);
	}

	/** A tap beside a station shows the arrow to it and ends nothing; the three stations found end the round and show the target on its cell; closing the result popup finishes the activity and pays the seconds left. */
	@Test public void triangulationEndsWhenTheStationsAreFound() throws Exception {
		game.atlas("base-main", "triangulation-green-point", "triangulation-station", "triangulation-target", "triangulation-arrow");
		String cell = group("cell", "TriangulationCellView", 0, 0, 80, 80, "\"sImages\":[" + image("normal", "ui>px", 0, 0) + "," + image("disabled", "ui>px", 0, 0) + ","
				+ image("error", "ui>px", 0, 0) + "," + image("found", "ui>px", 0, 0) + "]");
		game.write("c1.minigame.triangulation", "{\"composite\":{\"sComposites\":[" + cell + "," + group("board_6_5", "TriangulationInputGroup", 100, 100, 480, 400, "") + "],"
				+ "\"sImages\":[" + image("photo_place", "ui>px", 0, 0) + "," + image("progress", "ui>px", 0, 0) + "],\"sLabels\":[{\"itemIdentifier\":\"suspects_name\"},{\"itemIdentifier\":\"suspects_status\"}]}}");
		chapter.triangulations = new ArrayList<>(Arrays.asList(with(new TriangulationActivity(), "id", "tri", "resourceId", "c1.minigame.triangulation", "targetImage", "ui>px")));
		chapter.storyTriangulationContexts = new ArrayList<>(Arrays.asList(with(new TriangulationContext(), "id", "c1.triangulation.1", "activityId", "tri")));
		TriangulationScreen screen = start(TriangulationScreen.class, "c1.triangulation.1");
		TriangulationApi api = AppCore.getService(TriangulationApi.class);
		Vector2[] stations = {api.pointA.cpy(), api.pointB.cpy(), api.pointC.cpy()};
		// a free cell beside a station that no other station is as near: the arrow points to that station, which is then found first
		Vector2 wrong = null;
		for (int i = 0; wrong == null; i++) {
			for (Vector2 step : new Vector2[] {new Vector2(80, 0), new Vector2(-80, 0), new Vector2(0, 80), new Vector2(0, -80)}) {
				Vector2 at = stations[i].cpy().add(step);
				boolean free = at.x >= 0 && at.x < 480 && at.y >= 0 && at.y < 400 && !at.equals(api.target);
				for (Vector2 other : stations) free &= other == stations[i] || other.dst(at) > 80;
				if (free && wrong == null) {
					wrong = at;
					Vector2 near = stations[i];
					stations[i] = stations[0];
					stations[0] = near;
				}
			}
		}

		game.tap(cell(screen, wrong));
		assertTrue(cell(screen, wrong).getKey().name().startsWith("Arrow_"));
		assertFalse(api.isEnded());
		int cash = Resource.CASH.getAmount();
		for (Vector2 station : stations) game.tap(cell(screen, station));
		assertTrue(api.isEnded());
		assertEquals(TriangulationCellType.Station, cell(screen, stations[2]).getKey());
		assertEquals(TriangulationCellType.Target, cell(screen, api.target).getKey());
		game.tap(resultPopup().findActor("close"));
		assertEquals(cash + api.getRemainingSeconds(), Resource.CASH.getAmount());
		assertNull(AppCore.getService(ChapterApi2.class).contextId);
	}

	static String panel(String name, boolean correct, int x) {
		return group(name, correct ? "CorrectAnswerPanel" : "AnswerPanel", x, 150, 100, 100, "\"sLabels\":[{\"itemIdentifier\":\"area\",\"width\":100,\"height\":100}]");
	}

	/** Each stage deals its four panels into the slots A-D; a wrong one tapped goes over the image and back into its slot, the right one sets the next stage, and the last stage's ends the round. */
	@Test public void restoreImageEndsWhenEachStageIsAnsweredRight() throws Exception {
		game.atlas("base-main", "restore-stroke-dark-9", "triangulation-corners-9");
		StringBuilder hud = new StringBuilder(group("item", "RestoreGameSlot", 0, 0, 100, 100, "\"sImages\":[" + image("image", "ui>px", 0, 0) + "," + image("imageBg", "ui>px", 0, 0)
				+ "],\"sLabels\":[{\"itemIdentifier\":\"letter\"}]"));
		for (int i = 1; i <= 4; i++) hud.append(",").append(group("item@" + i, null, 400 + 200 * i, 100, 100, 100, ""));
		game.write("base.minigame.restore_image_hud", "{\"composite\":{\"sComposites\":[" + hud + "],\"sImages\":[" + image("damaged-set-background", "ui>px", 0, 0) + "],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"evidence\"},{\"itemIdentifier\":\"evidence_1\"}]}}");
		// the damaged picture: a stage actor and four candidate panels a stage, the second of stage 0 and the third of stage 1 right
		StringBuilder picture = new StringBuilder(group("damaged_set", null, 0, 0, 400, 400, ""));
		for (int stage = 0; stage < 2; stage++) {
			picture.append(",").append(group(String.valueOf(stage), null, 100, 100, 200, 200, ""));
			for (int i = 0; i < 4; i++) picture.append(",").append(panel("set" + stage + "_" + i, i == stage + 1, 10 * i));
		}
		game.write("c1.minigame.restore", "{\"composite\":{\"sComposites\":[" + picture + "]}}");
		chapter.restoreImages = new ArrayList<>(Arrays.asList(with(new RestoreImageActivity(), "id", "restore", "resourceId", "c1.minigame.restore")));
		chapter.storyRestoreImageContexts = new ArrayList<>(Arrays.asList(with(new RestoreImageContext(), "id", "c1.restoreimage.1", "activityId", "restore")));
		RestoreImageScreen screen = start(RestoreImageScreen.class, "c1.restoreimage.1");
		AnimatedSetupMiniGame api = AppCore.getService(AnimatedSetupMiniGame.class);
		assertEquals("C", ((com.badlogic.gdx.scenes.scene2d.ui.f) screen.findNestedActor("item@3", "letter")).getText().toString());
		for (int stage = 0; stage < 2; stage++) {
			RestoreGameSlot right = null, wrong = null;
			for (int i = 1; i <= 4; i++) {
				RestoreGameSlot slot = screen.findActor("item@" + i);
				assertEquals(slot, slot.getKey().getParent()); // dealt into the slot
				assertEquals("set" + stage, slot.getKey().o_2.substring(0, 4));
				if (slot.getKey() instanceof CorrectAnswerPanel) right = slot;
				else wrong = slot;
			}
			AnswerPanel taken = wrong.getKey();
			RestoreGameSlot slot = wrong;
			game.tap(slot);
			game.frames(60);
			assertEquals(screen.findActor("damaged_set").getParent().getParent(), taken.getParent()); // over the picture
			game.waitFor("the wrong panel back in its slot", () -> taken.getParent() == slot);
			assertFalse(api.isEnded());
			RestoreGameSlot answer = right;
			String next = "set" + (stage + 1);
			game.tap(answer);
			game.waitFor("the next stage", () -> api.isEnded() || answer.getKey().o_2.startsWith(next));
		}
		assertTrue(api.isEnded());
	}

	/** A point dist away from the pivot where the pick turned to it has the meter at value (rotation 0 points up). */
	static Vector2 toward(Vector2 pivot, float value, float dist) {
		return new Vector2(0, dist).rotate(value * 360).add(pivot);
	}

	/** The pick dragged by its tip from where it lies to the point and let go. */
	void turnPick(b pick, Vector2 to) {
		Vector2 tip = pick.b(new Vector2(10, 150));
		game.touch(pick.j_2, MotionEvent.ACTION_DOWN, tip.x, tip.y);
		game.frame();
		game.touch(pick.j_2, MotionEvent.ACTION_MOVE, to.x, to.y);
		game.frame();
		game.touch(pick.j_2, MotionEvent.ACTION_UP, to.x, to.y);
	}

	/** Let go outside the meter's window, the lock springs back, jiggles and settles where it was; let go inside it, the lock turns and opens, ending the round. */
	@Test public void lockOpensWhenThePickIsLetGoInItsWindow() throws Exception {
		game.write("c1.minigame.lock", "{\"composite\":{\"sComposites\":[" + group("static", null, 1800, 1000, 200, 200, "") + "," + group("lockpick", null, 1900, 1100, 20, 200, "") + "]}}");
		chapter.lockPickings = new ArrayList<>(Arrays.asList(with(new LockPickingActivity(), "id", "lock", "resourceId", "c1.minigame.lock")));
		chapter.storyLockPickingContexts = new ArrayList<>(Arrays.asList(with(new LockPickingContext(), "id", "c1.lockpicking.1", "activityId", "lock")));
		LockpickingGameScreen screen = start(LockpickingGameScreen.class, "c1.lockpicking.1");
		LockpickingApi api = AppCore.getService(LockpickingApi.class);
		b pick = screen.findActor("lockpick"), lock = screen.findActor("static");
		LockMeter meter = null;
		for (b child : pick.k_2.k_2.H) if (child instanceof LockMeter) meter = (LockMeter) child;
		Vector2 pivot = pick.b(new Vector2());
		float hit = meter.targetStart + meter.targetSize / 2;

		float miss = (hit + 0.5f) % 1; // half a turn away from the window
		turnPick(pick, toward(pivot, miss, 600));
		game.frames(10);
		assertTrue(TestGame.shown(lock)); // springing back in sight
		game.frames(240);
		assertEquals(miss * 360, pick.getRotation(), 0.5f);
		assertEquals(0, lock.getRotation(), 0.01f); // back where it was, not open
		assertFalse(api.isEnded());
		turnPick(pick, toward(pivot, hit, 600));
		game.waitFor("the lock open", () -> api.isEnded());
		assertEquals(-90, lock.getRotation(), 0.01f);
	}

	/** Items on the desk move under a drag but the clue stays put; a touch on the clue pushes the others away and ends the round a second later. */
	@Test public void cluesRoundEndsWhenTheClueIsTouched() throws Exception {
		game.atlas("desk", "clue", "cup").write("c1.minigame.clues", "{\"composite\":{\"sImages\":[" + object("clue", "desk>clue", 1000, 700) + ","
				+ object("cup", "desk>cup", 1100, 700) + "]}}");
		chapter.findingClues = new ArrayList<>(Arrays.asList(new FindingCluesActivity("clues", "c1.minigame.clues")));
		chapter.storyFindingCluesContexts = new ArrayList<>(Arrays.asList(new FindingCluesContext("c1.findingclues.1", "clues")));
		FindingCluesScreen screen = start(FindingCluesScreen.class, "c1.findingclues.1");
		FindingCluesApi api = AppCore.getService(FindingCluesApi.class);
		b clue = screen.findActor("clue"), cup = screen.findActor("cup");
		Vector2 at = cup.b(new Vector2(cup.getWidth() / 2, cup.getHeight() / 2));
		game.drag(cup, at.x, at.y - 100);
		assertEquals(Arrays.asList(1100f, 600f), Arrays.asList(cup.getX(), cup.getY()));
		game.tap(clue);
		assertEquals(Arrays.asList(1000f, 700f), Arrays.asList(clue.getX(), clue.getY()));
		game.frames(30);
		assertTrue(cup.getX() > 1200 && cup.getY() < 500); // pushed on away from the clue
		assertFalse(api.isEnded());
		game.waitFor("the round's end", () -> api.isEnded());
	}

	/** The mini-games' tutorial: its Spine actor and tap animation, as a scene's items. */
	String tutorial() throws Exception {
		game.spine("spine", "animation").spine("tap", "animation");
		return "\"sSpineAnimations\":[{\"itemIdentifier\":\"spine\",\"animationName\":\"spine\"},{\"itemIdentifier\":\"tap_animation2\",\"animationName\":\"tap\"}]";
	}

	static String layer(String name) {
		return image(name, "ui>px", 0, 0).replace("}", ",\"layerName\":\"" + name + "\",\"width\":80,\"height\":80}");
	}

	/** The card that is to show a symbol of the password, or null. */
	static FlipCard wanted(HackingMinigameScreen screen) {
		for (int i = 1; i <= 9; i++) if (screen.<FlipCard>findActor("item@" + i).selectedCard != null) return screen.findActor("item@" + i);
		return null;
	}

	/** The cards turn over by themselves, each showing the symbol it waits for now and then; a tap on a card not showing it is wrong, on the one showing it takes the symbol, and the password's last symbol ends the round. */
	@Test public void hackingEndsWhenTheCardsShowingThePasswordAreTapped() throws Exception {
		StringBuilder cards = new StringBuilder();
		for (int i = 1; i <= 9; i++) cards.append(",").append(group("item@" + i, null, 700 + 100 * i, 500, 80, 80, ""));
		game.write("base.minigame.hacking", "{\"composite\":{\"sImages\":[" + layer("tutorial") + "],\"sComposites\":["
				+ group("symbols", null, 0, 0, 0, 0, "\"sImages\":[" + layer("a") + "," + layer("b") + "," + layer("c") + "]") + ","
				+ group("item", "FlipCard", 0, 0, 80, 80, "\"sImages\":[" + layer("image") + "," + layer("image2") + "," + layer("bg") + "," + layer("selected") + "," + layer("wrong") + "]")
				+ cards + "]," + tutorial() + "}}");
		chapter.hackings = new ArrayList<>(Arrays.asList(with(new HackingActivity(), "id", "pc", "resourceId", "", "password", "ca")));
		chapter.storyHackingContexts = new ArrayList<>(Arrays.asList(with(new HackingContext(), "id", "c1.hacking.1", "activityId", "pc")));
		HackingMinigameScreen screen = start(HackingMinigameScreen.class, "c1.hacking.1");
		ProtocolApiAd api = AppCore.getService(ProtocolApiAd.class);
		for (String symbol : new String[] {"c", "a"}) {
			FlipCard card = wanted(screen);
			assertEquals(symbol, card.selectedCard.getName());
			game.waitFor("the card showing " + symbol, () -> card.isCurrentCardSelected() && !card.isDisabled());
			FlipCard other = null;
			for (int i = 1; other == null; i++) if (screen.findActor("item@" + i) != card && !screen.<FlipCard>findActor("item@" + i).isCurrentCardSelected()) other = screen.findActor("item@" + i);
			if (symbol.equals("c")) {
				game.tap(other);
				game.frames(6);
				assertTrue(other.findActor("wrong").o());
				assertEquals(card, wanted(screen));
			}
			assertFalse(api.isEnded());
			game.tap(card);
		}
		assertTrue(api.isEnded());
	}

	/** The buttons step the second wave's size; brought back to the first wave's size, the signal is found and the round ends. */
	@Test public void radioEndsWhenTheWavesMatch() throws Exception {
		String[] buttons = {"button@1", "button2@1", "button@2", "button2@2"};
		StringBuilder items = new StringBuilder(group("sine1", "SineActor", 1400, 1000, 400, 200, "") + "," + group("sine2", "SineActor", 1400, 1000, 400, 200, ""));
		for (int i = 0; i < 4; i++) items.append(",").append(group(buttons[i], null, 1400 + 50 * i, 900, 40, 40, ""));
		game.strings("base").strings("c1").atlas("radio", "dot").write("c1.minigame.radio", "{\"composite\":{\"sComposites\":[" + items + "],\"sImages\":["
				+ image("point-blue-5", "radio>dot", 0, 0) + "," + image("point-green-5", "radio>dot", 0, 0) + "," + image("point-yellow-5", "radio>dot", 0, 0) + ","
				+ image("found", "radio>dot", 0, 0) + "]," + tutorial() + "}}");
		chapter.radioInterceptions = new ArrayList<>(Arrays.asList(with(new RadioInterceptionActivity(), "id", "radio", "resourceId", "c1.minigame.radio")));
		chapter.storyRadioInterceptionContexts = new ArrayList<>(Arrays.asList(with(new RadioInterceptionContext(), "id", "c1.radiointerception.1", "activityId", "radio")));
		RadioInterceptionScreen screen = start(RadioInterceptionScreen.class, "c1.radiointerception.1");
		RadioInterceptionMiniGame api = AppCore.getService(RadioInterceptionMiniGame.class);
		b sine2 = screen.findActor("sine2");
		// the round starts with the second wave off by at least three steps along each axis
		int wider = Math.round((sine2.getWidth() - 400) / screen.stepX), higher = Math.round((sine2.getHeight() - 200) / screen.stepY);
		assertTrue(Math.abs(wider) >= 3 && Math.abs(higher) >= 3);
		for (int i = Math.abs(wider); i > 0; i--) game.tap(screen.findActor(wider > 0 ? "button2@1" : "button@1"));
		for (int i = Math.abs(higher); i > 1; i--) game.tap(screen.findActor(higher > 0 ? "button@2" : "button2@2"));
		assertFalse(api.isEnded());
		game.tap(screen.findActor(higher > 0 ? "button@2" : "button2@2"));
		assertEquals(Arrays.asList(400f, 200f), Arrays.asList(sine2.getWidth(), sine2.getHeight()));
		assertTrue(api.isEnded());
	}
}
