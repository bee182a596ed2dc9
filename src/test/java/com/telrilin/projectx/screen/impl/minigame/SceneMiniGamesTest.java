package com.telrilin.projectx.screen.impl.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.input.InputDispatcher;
import cm.common.gdx.api.input.ManagedInputDispatcher;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.async.AsyncScheduler;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.l;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.api.minigames.FindingCluesApi;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.api.minigames.MiniGamesTest;
import com.telrilin.projectx.api.minigames.RadioInterceptionMiniGame;
import com.telrilin.projectx.api.minigames.scope.AutopsyItem;
import com.telrilin.projectx.protocol.activity.AutopsyActivity;
import com.telrilin.projectx.protocol.activity.AutopsyContext;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;
import com.telrilin.projectx.protocol.activity.RadioInterceptionActivity;
import com.telrilin.projectx.protocol.activity.RadioInterceptionContext;
import com.telrilin.projectx.protocol.config.minigame.MiniGameRewardConfig;
import com.telrilin.projectx.scene.TestScenes;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.test.components.LockMeter;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.util.MathUtils;
import com.telrilin.projectx.api.minigames.ProtocolApiAd;
import com.telrilin.projectx.gen.overlay.FlipCard;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.protocol.activity.HackingContext;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Mini-games whose rules sit in scene-built components, shown on a stage with their scenes written as test data and played by taps and frames. */
public class SceneMiniGamesTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	final MiniGamesTest services = new MiniGamesTest();
	TestScenes scenes;
	ChapterApi2 chapters;
	l stage;

	@Before public void setUp() throws Exception {
		services.services();
		ConfigApi config = AppCore.getService(ConfigApi.class);
		chapters = AppCore.getService(ChapterApi2.class);
		scenes = new TestScenes(folder.getRoot());
		AppCore.registerService(config);
		AppCore.registerService(chapters);
		AppCore.putService(InputDispatcher.class, new ManagedInputDispatcher());
		AppCore.putService(cm.common.gdx.api.audio.AudioApi.class, new cm.common.gdx.api.audio.AudioApiImpl(AppCore.getService(cm.common.gdx.api.assets2.AssetLoader.class))); // as AppCore sets it up
		chapters.chapter = new ConfigEntry(new Chapter(), 1);
		scenes.write("base.minigame.hud", "{\"composite\":{}}");
	}

	@After public void tearDown() {
		scenes.release();
		services.release();
	}

	/** As ScreenManager2 shows a screen: its group on the stage, the context as "context_id", then its notices. */
	<S extends BaseScreen> S show(S screen, Object context) {
		stage = new l(ScreenSize.width, ScreenSize.height, null);
		stage.d(screen.getStage());
		screen.getParams().setParams("context_id", context);
		screen.registerNotices();
		return screen;
	}

	void tap(float x, float y) {
		stage.b((int) x, (int) (ScreenSize.height - y), 0, 0);
		stage.a((int) x, (int) (ScreenSize.height - y), 0, 0);
	}

	void frames(float seconds) {
		for (float t = 0; t < seconds; t += 0.05f) stage.a(0.05f);
	}

	void press(BaseScreen screen, String button) {
		Vector2 at = screen.findActor(button).b(new Vector2(5, 5));
		tap(at.x, at.y);
	}

	/** A point dist away from the pivot, where the pick turned to it has the meter at value (rotation 0 points up). */
	static Vector2 toward(Vector2 pivot, float value, float dist) {
		return new Vector2(0, dist).rotate(value * 360).add(pivot);
	}

	/** Dragged from its tip and let go, the pick is judged: outside the meter's window it springs back and tells how close it was; inside, the lock turns and opens, ending the round. */
	@Test public void lockOpensWhenThePickIsLetGoInItsWindow() throws Exception {
		AppCore.getService(ConfigApi.class).chapterLoader.session.miniGames.rewards.put(GateType.LOCKPICKING, new MiniGameRewardConfig());
		LockpickingApi game = new LockpickingApi();
		AppCore.registerService(game);
		game.setup();
		List<String> notices = new ArrayList<>();
		List<Float> tries = new ArrayList<>();
		game.register(n -> {
			notices.add(n.name);
			if (n.is("EVENT_LOCK_OPEN_TRY")) tries.add(n.getFloat(0));
		});
		LockPickingActivity activity = new LockPickingActivity();
		activity.id = "lock";
		activity.resourceId = "c1.minigame.lock";
		chapters.chapter.data.lockPickings = new ArrayList<>(Arrays.asList(activity));
		// the scene is centred on the component's corner: items from (1280, 768) on show on screen
		scenes.write("c1.minigame.lock", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"static\",\"x\":1800,\"y\":1000,\"width\":200,\"height\":200,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"lockpick\",\"x\":1900,\"y\":1100,\"width\":20,\"height\":200,\"composite\":{}}]}}");
		LockPickingContext context = new LockPickingContext();
		context.id = "c1.lockpicking.1";
		context.activityId = "lock";
		LockpickingGameScreen screen = show(new LockpickingGameScreen(), context);
		com.badlogic.gdx.scenes.scene2d.b pick = screen.findActor("lockpick"), lock = screen.findActor("static");
		LockMeter meter = null;
		for (com.badlogic.gdx.scenes.scene2d.b child : pick.k_2.k_2.H) if (child instanceof LockMeter) meter = (LockMeter) child;
		Vector2 pivot = pick.b(new Vector2()), tip = pick.b(new Vector2(10, 150));
		float miss = (meter.targetStart + meter.targetSize / 2 + 0.5f) % 1, hit = meter.targetStart + meter.targetSize / 2;

		Vector2 to = toward(pivot, miss, 150);
		stage.b((int) tip.x, (int) (ScreenSize.height - tip.y), 0, 0);
		stage.a((int) to.x, (int) (ScreenSize.height - to.y), 0);
		assertEquals(miss * 360, pick.z_2, 0.5f);
		stage.a((int) to.x, (int) (ScreenSize.height - to.y), 0, 0);
		frames(3);
		assertEquals(Arrays.asList(0f), tries); // half a turn away from the window
		assertFalse(game.isEnded());

		tip = pick.b(new Vector2(10, 150));
		to = toward(pivot, hit, 150);
		stage.b((int) tip.x, (int) (ScreenSize.height - tip.y), 0, 0);
		stage.a((int) to.x, (int) (ScreenSize.height - to.y), 0);
		stage.a((int) to.x, (int) (ScreenSize.height - to.y), 0, 0);
		frames(0.5f);
		assertFalse(game.isEnded());
		frames(0.5f);
		assertEquals(-90, lock.z_2, 0.01f);
		assertTrue(game.isEnded());
		assertEquals(Arrays.asList(0f), tries);
	}

	/** Items on the board move under a drag, but the clue stays put; a touch on the clue pushes the others away and ends the round a second later. */
	@Test public void cluesRoundEndsWhenTheClueIsTouched() throws Exception {
		AppCore.getService(ConfigApi.class).chapterLoader.session.miniGames.rewards.put(GateType.FINDING_CLUES, new MiniGameRewardConfig());
		FindingCluesApi game = new FindingCluesApi();
		AppCore.registerService(game);
		game.setup();
		AsyncScheduler scheduler = new AsyncScheduler();
		scheduler.create();
		FindingCluesActivity activity = new FindingCluesActivity("clues", "c1.minigame.clues");
		chapters.chapter.data.findingClues = new ArrayList<>(Arrays.asList(activity));
		scenes.atlas("desk", "clue", "cup").write("c1.minigame.clues", "{\"composite\":{\"sImages\":["
				+ "{\"itemIdentifier\":\"clue\",\"imageName\":\"desk>clue\",\"layerName\":\"object\",\"x\":100,\"y\":100},"
				+ "{\"itemIdentifier\":\"cup\",\"imageName\":\"desk>cup\",\"layerName\":\"object\",\"x\":200,\"y\":100}]}}");
		FindingCluesScreen screen = show(new FindingCluesScreen(), new FindingCluesContext("c1.findingclues.1", "clues"));
		com.badlogic.gdx.scenes.scene2d.b clue = screen.findActor("clue"), cup = screen.findActor("cup");
		try {
			Vector2 at = cup.b(new Vector2(5, 5));
			stage.b((int) at.x, (int) (ScreenSize.height - at.y), 0, 0);
			for (int i = 1; i <= 10; i++) stage.a((int) at.x, (int) (ScreenSize.height - at.y) + 10 * i, 0);
			stage.a((int) at.x, (int) (ScreenSize.height - at.y) + 100, 0, 0);
			frames(1);
			assertEquals(Arrays.asList(200f, 0f), Arrays.asList(cup.r_2, cup.s_2)); // dragged 100 down
			assertFalse(game.isEnded());
			at = clue.b(new Vector2(5, 5));
			tap(at.x, at.y);
			frames(0.5f);
			assertEquals(Arrays.asList(100f, 100f), Arrays.asList(clue.r_2, clue.s_2));
			assertTrue(cup.r_2 > 300 && cup.s_2 < -100); // pushed on away from the clue
			assertFalse(game.isEnded());
			Thread.sleep(1100);
			com.badlogic.gdx.utils.am.update();
			assertTrue(game.isEnded());
		} finally {
			scheduler.dispose();
		}
	}

	static String image(String name) { return "{\"itemIdentifier\":\"" + name + "\",\"layerName\":\"" + name + "\",\"imageName\":\"ui>s\",\"width\":80,\"height\":80}"; }

	/** The card that is to show a symbol of the password, or null. */
	static FlipCard wanted(BaseScreen screen) {
		for (int i = 1; i <= 9; i++) if (screen.<FlipCard>findActor("item@" + i).selectedCard != null) return screen.findActor("item@" + i);
		return null;
	}

	void tap(com.badlogic.gdx.scenes.scene2d.b actor) {
		Vector2 at = actor.b(new Vector2(40, 40));
		tap(at.x, at.y);
	}

	/** The cards turn over by themselves, each showing the symbol it waits for every third turn; a tap on a card not showing it is wrong, on the one showing it takes the symbol, and the password's last symbol ends the round. */
	@Test public void hackingEndsWhenTheCardsShowingThePasswordAreTapped() throws Exception {
		AppCore.getService(ConfigApi.class).chapterLoader.session.miniGames.rewards.put(GateType.ACTIVITY_HACKING, new MiniGameRewardConfig());
		AppCore.putService(AudioApi.class, (AudioApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AudioApi.class}, (proxy, method, args) -> null));
		MathUtils.getRandom().setSeed(7); // which card waits and when cards turn; every third turn bounds the rest
		ProtocolApiAd game = new ProtocolApiAd();
		AppCore.registerService(game);
		game.setup();
		HackingActivity activity = new HackingActivity();
		activity.id = "pc";
		activity.password = "ca";
		chapters.chapter.data.hackings = new ArrayList<>(Arrays.asList(activity));
		HackingContext context = new HackingContext();
		context.id = "c1.hacking.1";
		context.activityId = "pc";
		chapters.chapter.data.storyHackingContexts = new ArrayList<>(Arrays.asList(context));
		StringBuilder cards = new StringBuilder(); // the scene is centred on its corner: from (640, 384) on shows on screen
		for (int i = 1; i <= 9; i++) cards.append(",{\"itemIdentifier\":\"item@").append(i).append("\",\"x\":").append(700 + 100 * i).append(",\"y\":500,\"width\":80,\"height\":80}");
		scenes.atlas("ui", "s").write("base.minigame.hacking", "{\"composite\":{\"sImages\":[" + image("tutorial") + "],\"sComposites\":["
				+ "{\"itemIdentifier\":\"symbols\",\"composite\":{\"sImages\":[" + image("a") + "," + image("b") + "," + image("c") + "]}},"
				+ "{\"itemIdentifier\":\"item\",\"customVars\":\"genName:FlipCard\",\"composite\":{\"sImages\":[" + image("image") + ","
				+ image("image2") + "," + image("bg") + "," + image("selected") + "," + image("wrong") + "]}}" + cards + "]}}");
		stage = new l(ScreenSize.width, ScreenSize.height, null);
		HackingMinigameScreen screen = new HackingMinigameScreen();
		stage.d(screen.getStage());
		screen.accept(context); // notices stay off: the tutorial is a Spine skeleton
		game.complete();
		frames(0.1f);
		for (String symbol : new String[] {"c", "a"}) {
			FlipCard card = wanted(screen);
			assertEquals(symbol, card.selectedCard.getName());
			for (int i = 0; i < 300 && !(card.isSelected2() && !card.isDisabled()); i++) frames(0.05f);
			assertTrue(card.isSelected2());
			FlipCard other = screen.findActor(card.getName().equals("item@1") ? "item@2" : "item@1");
			if (symbol.equals("c")) {
				assertFalse(other.isSelected2());
				tap(other);
				frames(0.1f);
				assertTrue(other.findActor("wrong").o());
				assertEquals(card, wanted(screen));
			}
			assertFalse(game.isEnded());
			tap(card);
		}
		assertTrue(game.isEnded());
	}

	/** The autopsy screen on a scene with two tools, both asked for; each "tool_found" notice's tool id (null for a wrong one) goes to found. */
	MiniGameScreen autopsy(AutopsyApi game, List<String> found) throws Exception {
		AppCore.getService(ConfigApi.class).chapterLoader.session.miniGames.rewards.put(GateType.AUTOPSY, new MiniGameRewardConfig());
		AppCore.registerService(game);
		game.setup();
		game.register(n -> {
			if (n.is("tool_found")) found.add(n.arg(0) == null ? null : ((AutopsyItem) n.arg(0)).id);
		});
		AutopsyActivity activity = new AutopsyActivity();
		activity.id = "autopsy";
		activity.resourceId = "c1.minigame.autopsy";
		chapters.chapter.data.autopsy = new ArrayList<>(Arrays.asList(activity));
		scenes.strings("base", "c1").atlas("body", "saw", "knife").spine("hand", "idle", "grab", "wrong").spine("palm", "idle", "grab", "wrong");
		scenes.write("c1.minigame.autopsy", "{\"composite\":{\"sImages\":["
				+ "{\"itemIdentifier\":\"saw\",\"imageName\":\"body>saw\",\"layerName\":\"object\",\"x\":1400,\"y\":900},{\"itemIdentifier\":\"saw_s\",\"imageName\":\"body>saw\"},"
				+ "{\"itemIdentifier\":\"knife\",\"imageName\":\"body>knife\",\"layerName\":\"object\",\"x\":1600,\"y\":900},{\"itemIdentifier\":\"knife_s\",\"imageName\":\"body>knife\"}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"hand\",\"animationName\":\"hand\",\"x\":1800,\"y\":1000},{\"itemIdentifier\":\"palm\",\"animationName\":\"palm\",\"x\":1800,\"y\":1000}]}}");
		scenes.atlas("hud", "bubble").write("base.minigame.autopsy.hud", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"bubble\",\"imageName\":\"hud>bubble\"}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"item_name\",\"width\":200,\"height\":40}]}}");
		AutopsyContext context = new AutopsyContext();
		context.id = "c1.autopsy.1";
		context.activityId = "autopsy";
		context.sceneItems = new ArrayList<>(Arrays.asList("saw", "knife"));
		context.collectingItems = new ArrayList<>(Arrays.asList("saw", "knife"));
		return show(new MiniGameScreen(), context);
	}

	/** A tool released over the scene goes to the hand; taken in the order asked for (the scene's last first), the last one ends the round. */
	@Test public void autopsyEndsWhenTheToolsAreHandedOverInOrder() throws Exception {
		AutopsyApi game = new AutopsyApi();
		List<String> found = new ArrayList<>();
		MiniGameScreen screen = autopsy(game, found);
		Vector2 saw = screen.findActor("saw").b(new Vector2(5, 5)), knife = screen.findActor("knife").b(new Vector2(5, 5));
		tap(knife.x, knife.y);
		frames(2);
		assertFalse(game.isEnded());
		tap(saw.x, saw.y);
		frames(2);
		assertEquals(Arrays.asList("knife", "saw"), found);
		assertTrue(game.isEnded());
	}

	/** A tool other than the one asked for is refused ("tool_found" without a tool) and goes back to where it was picked up. */
	@Test public void autopsyPutsBackAToolNotAskedFor() throws Exception {
		AutopsyApi game = new AutopsyApi();
		List<String> found = new ArrayList<>();
		com.badlogic.gdx.scenes.scene2d.b saw = autopsy(game, found).findActor("saw");
		Vector2 at = saw.b(new Vector2(5, 5));
		stage.b((int) at.x, (int) (ScreenSize.height - at.y), 0, 0);
		stage.a((int) at.x + 100, (int) (ScreenSize.height - at.y), 0);
		stage.a((int) at.x + 100, (int) (ScreenSize.height - at.y), 0, 0);
		frames(2);
		assertEquals(Arrays.asList((String) null), found);
		assertEquals(Arrays.asList(1400f, 900f), Arrays.asList(saw.r_2, saw.s_2));
		assertFalse(game.isEnded());
	}

	/** The buttons step the second wave's size; brought back to the first wave's size, the signal is found and the round ends. */
	@Test public void radioEndsWhenTheWavesMatch() throws Exception {
		AppCore.getService(ConfigApi.class).chapterLoader.session.miniGames.rewards.put(GateType.RADIO_INTERCEPTION, new MiniGameRewardConfig());
		RadioInterceptionMiniGame game = new RadioInterceptionMiniGame();
		AppCore.registerService(game);
		RadioInterceptionActivity activity = new RadioInterceptionActivity();
		activity.id = "radio";
		activity.resourceId = "c1.minigame.radio";
		chapters.chapter.data.radioInterceptions = new ArrayList<>(Arrays.asList(activity));
		RadioInterceptionContext context = new RadioInterceptionContext();
		context.id = "c1.radiointerception.1";
		context.activityId = "radio";
		chapters.chapter.data.storyRadioInterceptionContexts = new ArrayList<>(Arrays.asList(context));
		String button = "{\"itemIdentifier\":\"%s\",\"x\":%d,\"y\":900,\"width\":40,\"height\":40,\"composite\":{}}";
		scenes.strings("base", "c1").atlas("radio", "dot").spine("spine", "animation").spine("tap", "animation").write("c1.minigame.radio", "{\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"sine1\",\"customVars\":\"genName:SineActor\",\"x\":1400,\"y\":1000,\"width\":400,\"height\":200,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"sine2\",\"customVars\":\"genName:SineActor\",\"x\":1400,\"y\":1000,\"width\":400,\"height\":200,\"composite\":{}},"
				+ String.format(button, "button@1", 1400) + ","
				+ String.format(button, "button2@1", 1450) + "," + String.format(button, "button@2", 1500) + "," + String.format(button, "button2@2", 1550) + "],"
				+ "\"sImages\":[{\"itemIdentifier\":\"point-blue-5\",\"imageName\":\"radio>dot\"},{\"itemIdentifier\":\"point-green-5\",\"imageName\":\"radio>dot\"},"
				+ "{\"itemIdentifier\":\"point-yellow-5\",\"imageName\":\"radio>dot\"},{\"itemIdentifier\":\"found\",\"imageName\":\"radio>dot\"}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"spine\",\"animationName\":\"spine\"},{\"itemIdentifier\":\"tap_animation2\",\"animationName\":\"tap\"}]}}");
		RadioInterceptionScreen screen = show(new RadioInterceptionScreen(), context);
		com.badlogic.gdx.scenes.scene2d.b sine2 = screen.findActor("sine2");
		assertEquals("animation", ((com.telrilin.projectx.particles.actor.SpineActor) screen.findActor("tap_animation2")).currentAnimationName); // the tutorial's tap
		// the round starts with the second wave shifted by at least three steps along each axis
		int wider = Math.round((sine2.t - 400) / screen.stepX), higher = Math.round((sine2.u_2 - 200) / screen.stepY);
		assertTrue(Math.abs(wider) >= 3 && Math.abs(higher) >= 3);
		for (int i = Math.abs(wider); i > 0; i--) press(screen, wider > 0 ? "button2@1" : "button@1");
		for (int i = Math.abs(higher); i > 1; i--) press(screen, higher > 0 ? "button@2" : "button2@2");
		assertFalse(game.isEnded());
		press(screen, higher > 0 ? "button@2" : "button2@2");
		assertEquals(Arrays.asList(400f, 200f), Arrays.asList(sine2.t, sine2.u_2));
		assertTrue(game.isEnded());
	}
}
