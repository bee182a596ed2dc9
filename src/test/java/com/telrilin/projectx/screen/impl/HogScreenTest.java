/*
 * Plays hidden-object hunts from the mission board on a TestGame, mostly through setUp, which runs
 * config(), writeScenes(), a string table and the board in that order. The static builders make
 * the chapter, its hunt contexts, the consumables, boosters, shop offers and starting resources
 * that config and the board take. A test changes the session config by setting the field more
 * before setUp or config runs, since config applies it last inside game.config. A typical test
 * then goes open, start, findAll and backToBoard, and reads the hunt's state from AppCore services
 * such as ItemHuntController, PopupManager and InventoryApi.
 */
package com.telrilin.projectx.screen.impl;

import static com.telrilin.projectx.TestGame.group;
import static com.telrilin.projectx.TestGame.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.gen.overlay.InventoryItemWidget;
import com.telrilin.projectx.gen.overlay.ProfileTapOverlay;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HogMode;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.booster.CasesType;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.shop.ShopTier;
import com.telrilin.projectx.screen.popup.BoosterInfoPopup;
import com.telrilin.projectx.screen.popup.ConnectFbPopup;
import com.telrilin.projectx.screen.popup.ExtraSecPopup;
import com.telrilin.projectx.screen.popup.HintsPopup;
import com.telrilin.projectx.screen.popup.HogStartPopup;
import com.telrilin.projectx.screen.popup.OutOfEnergyPopup;
import com.telrilin.projectx.screen.popup.RatePopup;
import com.telrilin.projectx.shared.booster.BoosterParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hidden-object hunts as the player plays them from the mission board: the versus splash, the start popup and its boosters,
 * taps on the board's items, the result and what the board offers after it.
 */
@RunWith(RobolectricTestRunner.class)
public class HogScreenTest {
	/**
	 * JUnit builds a new instance for each test method, so every test gets its own TestGame.
	 */
	final TestGame game;

	public HogScreenTest() throws Exception {
		game = new TestGame();
	}

	/**
	 * The chapter: a root mission hunting three of cup, key and pen on the scene ch0.hog.attic, within the time limit (ms, 0: none);
	 * it unlocks the grind hunt on the same scene, the board's activity card.
	 */
	static Chapter chapter(long timeLimit) {
		Chapter chapter = new Chapter();
		chapter.id = "ch0";
		chapter.version = 1;
		// The grind hunt's id is both the reward's rewardId and the id of the challenge context
		// built below, and the unlock only finds its hunt because the two match.
		MissionReward unlock = SyncApiTest.reward(ActivityPhase.ACTIVITY_HOG, "ch0.hog.grind.attic");
		Mission root = SyncApiTest.root(GateType.ACTIVITY_HOG, "ch0.hog.story.attic", unlock);
		chapter.missions = new ArrayList<>(Arrays.asList(root));
		HogActivity attic = new HogActivity();
		attic.id = "ch0.attic";
		attic.resourceId = "ch0.hog.attic";
		chapter.hogs = new ArrayList<>(Arrays.asList(attic));
		// The story context takes the root's contextId, so the root mission opens this hunt with
		// the given limit; the unlocked challenge context always runs with 0, no limit.
		chapter.storyHogsContexts = new ArrayList<>(Arrays.asList(context(root.contextId, HogMode.ZERO, timeLimit)));
		chapter.challengeHogsContexts = new ArrayList<>(Arrays.asList(context(unlock.rewardId, HogMode.ONE, 0)));
		return chapter;
	}

	/**
	 * Builds a context on the ch0.attic activity with an empty cost map and a single challenge;
	 * timeLimit goes into the challenge's win conditions.
	 */
	static HogContext context(String id, HogMode mode, long timeLimit) {
		HogContext context = new HogContext();
		context.contextId = id;
		context.activityId = "ch0.attic";
		context.mode = mode;
		context.cost = new HashMap<>();
		ChallengeConfiguration challenge = new ChallengeConfiguration();
		// Three on the scene and three to collect match the three objects that writeScenes places;
		// the picture test raises both to five.
		challenge.objectsOnScene = challenge.collectingObjects = 3;
		challenge.sceneMode = SearchPhase.VALUE_0;
		challenge.objectsMode = Tier.LEVEL_0;
		challenge.winConditions = new WinConditions();
		challenge.winConditions.timeLimit = timeLimit;
		context.challengesConfigurations = new ArrayList<>(Arrays.asList(challenge));
		return context;
	}

	static ConsumableItem item(String id, String boosterId) {
		return item(id, ItemType.BOOSTER, boosterId);
	}

	/**
	 * The id is also used as the name, and every item gets tier LockboxType.ONE, the same tier the
	 * lockbox test gives probability 1.
	 */
	static ConsumableItem item(String id, ItemType type, String boosterId) {
		ConsumableItem item = new ConsumableItem();
		item.id = item.name = id;
		item.type = type;
		item.tier = LockboxType.ONE;
		item.boosterId = boosterId;
		return item;
	}

	/**
	 * The parameters map starts empty for callers to fill, such as the TIME of 20000 ms for extra
	 * seconds; atStart is true for x2 and false for extra seconds.
	 */
	static Booster booster(String id, BoosterType type, boolean atStart) {
		Booster booster = new Booster();
		booster.id = id;
		booster.type = type;
		booster.parameters = new HashMap<>();
		booster.purchasableOnStartActivity = atStart;
		return booster;
	}

	/**
	 * The offer's id is "shop." plus the item id, it costs the given cash and yields one of the
	 * item: offer("x2", 10) is "shop.x2", 10 cash for one x2.
	 */
	static ShopCommodityItem offer(String itemId, long cash) {
		ShopCommodityItem offer = new ShopCommodityItem();
		offer.itemId = offer.name = "shop." + itemId;
		offer.commodityType = ShopTier.VALUE_0;
		offer.categories = new ArrayList<>();
		offer.costs = new HashMap<>();
		offer.costs.put(PlayerResources.CASH_KEY, cash);
		offer.items = new HashMap<>();
		offer.items.put(itemId, 1L);
		offer.visible = true;
		return offer;
	}

	/**
	 * Both values are set to 100, so a resource starts full, with a refresh time of 60000.
	 */
	static ResourceParameters start(ResourceType type) {
		ResourceParameters start = new ResourceParameters();
		start.type = type;
		start.general = true;
		start.initialValue = start.maxValue = 100;
		start.refreshTime = 60000;
		return start;
	}

	/** The session config: points per find by combo level, the level points of a won and a lost hunt, half the score in cash, the x2 booster (bought at the start) and extra seconds (bought when time runs out), 100 cash and energy to start with, 10 cash for connecting Facebook. */
	void config() throws Exception {
		game.config(config -> {
			// With these points a clean run of three finds scores 10 + 20 + 30 = 60, and under x2
			// it scores 20 + 40 + 60 = 120.
			config.hog.scoringConfig.comboPoints.put(1, 10L);
			config.hog.scoringConfig.comboPoints.put(2, 20L);
			config.hog.scoringConfig.comboPoints.put(3, 30L);
			config.hog.rewardsConfig.experience.put(0, 20L);
			config.hog.rewardsConfig.experience.put(1, 5L);
			// Cash is the score times 0.5: 120 gives 60 with x2, and 60 gives 30, doubled to 60 by
			// the happy hour.
			config.resources.cashScoringMultiplier = 0.5;
			config.gifts.facebookConnectReward = new HashMap<>();
			config.gifts.facebookConnectReward.put(1, 10);
			config.boosters = new BoostersConfig();
			Booster extra = booster("b.extrasec", BoosterType.EXTRA_SEC, false);
			extra.parameters.put(BoosterParam.TIME, 20000L);
			config.boosters.boosters = new ArrayList<>(Arrays.asList(booster("b.x2", BoosterType.DOUBLE_BONUS, true), extra));
			config.consumable.items = new ArrayList<>(Arrays.asList(item("x2", "b.x2"), item("extrasec", "b.extrasec")));
			config.shop.items = new ArrayList<>(Arrays.asList(offer("x2", 10), offer("extrasec", 5)));
			config.resources.resourceParameters = new ArrayList<>(Arrays.asList(start(ResourceType.CASH), start(ResourceType.ENERGY)));
			// more runs after every default is set, so a test's changes land on top of them, such
			// as the energy start of 10 over the 100 that start() sets.
			more.accept(config);
		});
	}

	/** A test's own additions to the session config. */
	java.util.function.Consumer<com.telrilin.projectx.protocol.config.TConfig> more = config -> { };

	/** The hunt's HUD, its popups and result, and the scene, with only the children the code looks up. */
	void writeScenes() throws Exception {
		// Each fragment starts with a comma because it is appended after another JSON field of an
		// entry.
		String fx = ",\"particleName\":\"fx.p\"", px = ",\"imageName\":\"base-generic>px\"", text = ",\"text\":\"\"";
		game.write("fx.p", "").atlas("base-generic", "px", "pop-up-vignette-bg-9", "offline-icon").atlas("base-main", "hogNightMask-9", "booster_x2_score").atlas("base-previews", "ch0").atlas("hog", "cup", "key", "pen").spine("mistap", "animation").spine("attention", "animation");
		String timed = px + ",\"customVars\":\"genName:TimedVisibilityActor\"";
		// The hint's touchArea is a 100 by 100 square polygon shown by a PolygonOutlineActor.
		game.write("base.actor.hint", "{\"composite\":{" + items("sSpineAnimations", ",\"animationName\":\"attention\"", "attention") + ","
				+ items("sParticleEffects", fx, "hint_ligh") + "," + items("sLabels", text, "value") + ",\"sImages\":[{\"itemIdentifier\":\"progress\"" + timed
				+ "},{\"itemIdentifier\":\"touchArea\",\"shape\":{\"polygons\":[[{\"x\":0,\"y\":0},{\"x\":100,\"y\":0},{\"x\":100,\"y\":100},{\"x\":0,\"y\":100}]]}" + px + ",\"customVars\":\"genName:PolygonOutlineActor\"}]}}");
		// String.replace swaps every "]" in that string, so preview is added as one more child
		// only while the composites string holds a single closing bracket.
		String slot = group("item2", "WordPreviewView", items("sImages", px, "bg", "disabled_bg") + "," + items("sLabels", text, "text", "text2", "disabled_text")
				+ "," + items("sComposites", ",\"composite\":{}", "bgGlow", "effectGlow").replace("]", "," + group("preview", "AnimatedPopup", "") + "]"));
		// The same replace adds ice_bg to the images and relies on the same single bracket.
		String combo = group("ui_hog_combobar", "HogProgressPanel", items("sImages", timed, "hog_progress", "hog_ice_progress").replace("]", ",{\"itemIdentifier\":\"ice_bg\"" + px + "}]")
				+ "," + items("sParticleEffects", fx, "effect1", "effect2", "smoke0", "smoke1", "smoke2", "smoke3", "smoke4")
				+ "," + items("sLabels", text, "x2", "x3", "x4", "x5", "x6", "x2s", "x3s", "x4s", "x5s", "x6s"));
		// The item3 entries are the ProfileTapOverlay slots that show pictures, which the picture
		// test reads through item3Slots.
		String picture = group("item3", "ProfileTapOverlay", items("sLabels", text, "tapzone") + "," + items("sImages", px, "effect", "background", "disabled_bg"));
		// The replace on hint_holder matches the literal "width":100,"height":60 from group; if
		// that text differs, the position 500,300 and the size 10 by 10 are not applied.
		game.write("base.hog.hud", "{\"composite\":{\"sComposites\":[" + group("hint_holder", "HintView", "").replace("\"width\":100,\"height\":60", "\"x\":500,\"y\":300,\"width\":10,\"height\":10") + "," + combo + "," + slot + ","
				+ group("item2@n1", null, "") + "," + group("item2@n2", null, "") + "," + group("item2@n3", null, "") + "," + group("item2@n4", null, "") + ","
				+ picture + "," + group("item3@n1", null, "") + "," + group("item3@n2", null, "") + "," + group("item3@n3", null, "") + "," + group("item3@n4", null, "") + ","
				+ group("booster", "BoosterView", items("sComposites", ",\"composite\":{}", "glow", "timer_component", "background") + "," + items("sImages", px, "booster_image")) + "," + group("booster@2", null, "") + "," + group("booster@3", null, "") + ","
				+ group("cd_component", null, items("sLabels", text + ",\"customVars\":\"genName:SecondsLabel\"", "cd_counter")) + ","
				+ group("addHints", null, "") + "," + group("ui_hog_topbar", null, "") + "," + group("ui_hog_comboholder", null, "") + ","
				+ group("ui_hog_bottombar", null, "") + "," + group("maxComboComponent", null, "") + "," + group("timer_ice_bg", null, "") + ","
				+ group("paused_text", null, "") + "]," + items("sLabels", text, "ui_timer_text", "ui_hog_score", "items_count") + ","
				+ items("sImages", px, "ui_hog_score_glow") + "," + items("sParticleEffects", fx, "ui_collected_particle", "timer_ice_smoke") + ","
				+ items("sSpineAnimations", ",\"animationName\":\"mistap\"", "mistap") + "}}");
		String goal = items("sLabels", text, "text");
		String widget = group("booster", "InventoryItemWidget", items("sComposites", ",\"width\":100,\"height\":60,\"composite\":{}", "info", "btn_add", "count",
				"normal", "selected", "Default", "disabled", "happyHour", "clickListener") + "," + items("sLabels", text, "title", "counter"));
		// The start button goes to x 600 and the three booster slots to x 0, 200 and 400 at y 300,
		// so no two of them share a spot.
		game.write("base.popup.hog_start", "{\"composite\":{\"sComposites\":[" + group("fullscreen", null, "") + "," + group("startButton", null, "").replace("\"width\":100", "\"x\":600,\"width\":100")
				+ "," + group("goalComponent", null, "") + "," + group("goal1", "AutoSizeTextComponent", goal) + "," + group("goal2", "AutoSizeTextComponent", goal) + "," + group("goal3", "AutoSizeTextComponent", goal)
				+ "," + group("background", null, "") + "," + group("title_component", null, "") + "," + group("booster_component", null, "")
				+ "," + widget.replace("\"width\":100", "\"x\":0,\"y\":300,\"width\":100") + "," + group("booster@2", null, "").replace("\"width\":100", "\"x\":200,\"y\":300,\"width\":100")
				+ "," + group("booster@3", null, "").replace("\"width\":100", "\"x\":400,\"y\":300,\"width\":100") + "],"
				+ items("sLabels", text, "countdown") + "}}");
		// btn_buy is moved to x 300, apart from the other children at their default place.
		game.write("base.popup.booster_info", "{\"composite\":{\"sComposites\":[" + group("item", null, "") + "," + group("timer", "CountdownItem", items("sLabels", text, "text"))
				+ "," + group("btn_buy", null, items("sLabels", text, "value")).replace("\"width\":100", "\"x\":300,\"width\":100") + "," + group("btn_use", null, "")
				+ "," + group("booster_counter", null, items("sLabels", text, "count")) + "]," + items("sLabels", text, "title", "description") + "}}");
		game.write("base.hog.result.screen", "{\"composite\":{\"sComposites\":[" + group("btn_continue", null, "") + "]," + items("sLabels", text, "score", "best_score", "cash", "energy", "xp")
				+ "," + items("sImages", px, "win", "lose", "star_1", "star_2", "star_3", "new_record") + "}}");
		// The replace inserts an x of 300 right after the "no" identifier and only works while the
		// items output holds the literal "no", text.
		game.write("base.popup.connect_to_fb", "{\"composite\":{" + items("sComposites", ",\"tags\":[\"button\"],\"width\":100,\"height\":60,\"composite\":{}", "get", "no").replace("\"no\",", "\"no\",\"x\":300,") + "," + items("sLabels", text, "get_now_btn_text") + "}}");
		game.write("base.popup.extra_sec", "{\"composite\":{\"sComposites\":[" + group("buy", "CompositeTextGroup", items("sLabels", text, "price")) + "]," + items("sLabels", text, "descrItext") + "}}");
		game.write("base.popup.rate", "{\"composite\":{\"sComposites\":[" + group("btn_rate", null, "") + "]}}");
		StringBuilder objects = new StringBuilder();
		String[] names = { "cup", "key", "pen" };
		// The first entry gets no leading comma; x is 400 + 600 * i, giving 400, 1000 and 1600 at
		// y 600, and locid ties each image to its name.
		for (int i = 0; i < names.length; i++) {
			objects.append(i == 0 ? "" : ",").append("{\"itemIdentifier\":\"" + names[i] + "\",\"layerName\":\"object\",\"imageName\":\"hog>" + names[i]
					+ "\",\"customVars\":\"locid:" + names[i] + "\",\"x\":" + (400 + 600 * i) + ",\"y\":600}");
		}
		game.write("ch0.hog.attic", "{\"sceneName\":\"ch0.hog.attic\",\"chapterId\":\"ch0\",\"composite\":{\"sImages\":[" + objects + "]}}");
	}

	/** Taps the board's card: the first mission, else the first activity. */
	void tapCard() {
		// When the missions group has no mission child, the first activity card is tapped instead;
		// the repeated hunts in the rating test take that path.
		b mission = ((Group) game.find("missions")).findActor("mission");
		game.tap(mission != null ? mission : ((Group) game.find("activities")).findActor("activity"));
	}

	static String text(b label) {
		// The cast throws ClassCastException if the actor is not of that label class.
		return ((com.badlogic.gdx.scenes.scene2d.ui.f) label).getText().toString();
	}

	<T extends Popup> T popup(Class<T> type) {
		// A popup can be found here and still not show, as the booster info popup is after its
		// purchase, so tests pair this with TestGame.shown; the rating test relies on a null
		// result when none was made.
		return AppCore.getService(PopupManager.class).findPopup(type);
	}

	/** From the board's card to the start popup, through the splash. */
	HogStartPopup open() {
		tapCard();
		// The wait needs the hunt screen and a shown start popup together, because the splash
		// comes before the hunt.
		game.waitFor("the hunt", () -> game.screen() instanceof HogScreen && TestGame.shown(popup(HogStartPopup.class)));
		return popup(HogStartPopup.class);
	}

	/** Starts the hunt from the start popup and waits out its countdown. */
	HogScreen start(HogStartPopup popup) {
		game.tap(popup.content.b("startButton"));
		// 600 frames are run so that the countdown is over before the hunt's items are tapped.
		game.frames(60 * 10);
		return (HogScreen) game.screen();
	}

	/** Taps the board's items that the HUD lists until none is left; the result shows. */
	void findAll(HogScreen screen) {
		ItemHuntController hunt = AppCore.getService(ItemHuntController.class);
		// Each round taps every non-null slot's item by its id in itemGroup; the loop stops once
		// getTotalItems is 0, three rounds keep it bounded, and the result is awaited either way.
		for (int round = 0; round < 3 && hunt.getTotalItems() > 0; round++) for (HogItem item : hunt.itemSlots) if (item != null) game.tap(screen.battleView.itemGroup.b(item.id));
		game.waitFor("the result", () -> game.screen() instanceof SceneResultScreen);
	}

	void backToBoard() {
		game.tap(game.find("btn_continue"));
		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
	}

	void setUp(long timeLimit) throws Exception {
		config();
		writeScenes();
		// The default first and last names are what the versus splash shows as "Fox Mulder".
		game.strings("base", "m.customization.default-first-name=Fox", "m.customization.default-last-name=Mulder");
		game.board(chapter(timeLimit));
	}

	@Test public void theMissionSplashesIntoTheHuntWhereABoosterBoughtAtTheStartDoublesTheFinds() throws Exception {
		setUp(0);
		tapCard();
		game.waitFor("the versus splash", () -> game.screen() instanceof SplashScreen);
		assertEquals("Fox Mulder", text(game.find("name")));
		assertTrue(((CharacterView2) game.find("photo_left")).spineActor != null && ((CharacterView2) game.find("photo_right")).spineActor != null);
		game.waitFor("the hunt", () -> game.screen() instanceof HogScreen && TestGame.shown(popup(HogStartPopup.class)));

		// the x2 booster is not owned: its info popup opens over the start popup, and buying it selects it
		HogStartPopup start = popup(HogStartPopup.class);
		// booster@2 is the x2 widget; the player owns no x2 yet, so tapping its clickListener
		// opens the info popup rather than selecting it.
		InventoryItemWidget x2 = (InventoryItemWidget) start.content.b("booster@2");
		game.tap(x2.findActor("clickListener"));
		BoosterInfoPopup info = popup(BoosterInfoPopup.class);
		assertTrue(TestGame.shown(info));
		game.tap(info.content.b("btn_buy"));
		assertFalse(TestGame.shown(info));
		assertTrue(x2.isSelected());
		HogScreen screen = start(start);
		ItemHuntController hunt = AppCore.getService(ItemHuntController.class);
		// The first find is at combo level 1: 10 points doubled by x2 gives 20.
		game.tap(screen.battleView.itemGroup.b(hunt.itemSlots[0].id));
		assertEquals("20", text(screen.hogHud.hud.b("ui_hog_score")));

		findAll(screen);
		assertEquals("120", text(game.find("score"))); // 20, then 40 and 60 as the combo grows
		// Half of 120 is 60 cash.
		assertEquals("60", text(game.find("cash")));
		// 100 starting cash, minus 10 for x2, plus 60 won, is 150.
		assertEquals(100 - 10 + 60, Resource.CASH.getAmount());
		backToBoard();
		// the hunt is over: the platform is free again, and the board offers to connect Facebook
		assertTrue(TestGame.shown(popup(ConnectFbPopup.class)));
	}

	/** Extra seconds bought when the time runs out let the hunt go on; the hunt won, the player, low on energy, is back on the board, where the out-of-energy popup counts the energy left. */
	@Test public void extraSecondsBoughtWhenTheTimeRunsOutLetTheHuntGoOn() throws Exception {
		// Index 1 of resourceParameters is ENERGY, since config lists CASH first; starting at 10
		// leaves the player low on energy after the hunt.
		more = config -> config.resources.resourceParameters.get(1).initialValue = 10;
		game.write("base.popup.out_of_energy", "{\"composite\":{" + items("sComposites", ",\"tags\":[\"button\"],\"composite\":{}", "btn_send", "btn_ask", "btn_buy")
				+ ",\"sLabels\":[{\"itemIdentifier\":\"energy_counter\",\"text\":\"\"},{\"itemIdentifier\":\"timer\",\"text\":\"\",\"customVars\":\"genName:CountdownTimerView\"}]}}");
		// A 3000 ms limit lets the time run out while the start popup's countdown frames run.
		setUp(3000);
		HogScreen screen = start(open());
		game.waitFor("the offer of extra seconds", () -> TestGame.shown(popup(ExtraSecPopup.class)));
		ItemHuntController hunt = AppCore.getService(ItemHuntController.class);
		assertTrue(hunt.paused);
		game.tap(popup(ExtraSecPopup.class).content.b("buy"));
		assertFalse(TestGame.shown(popup(ExtraSecPopup.class)));
		// 100 starting cash minus the 5 that the extrasec offer costs is 95.
		assertEquals(95, Resource.CASH.getAmount());
		assertFalse(hunt.paused);
		// After the purchase the hunt runs again and elapsedTime is below the 3000 ms limit.
		assertTrue(hunt.elapsedTime < 3000);
		findAll(screen);
		assertTrue(TestGame.shown(game.find("win")));
		backToBoard();
		assertTrue(TestGame.shown(popup(OutOfEnergyPopup.class)));
		// The counter's text must equal the energy amount as a string.
		assertEquals(String.valueOf(Resource.ENERGY.getAmount()), text(popup(OutOfEnergyPopup.class).content.b("energy_counter")));
	}

	@Test public void afterTheThirdFinishedHuntTheNextBoardAsksForARating() throws Exception {
		setUp(0);
		findAll(start(open()));
		backToBoard();
		// The connect popup is declined with "no" so it does not stay over the board for the next
		// hunts.
		game.tap(popup(ConnectFbPopup.class).content.b("no"));
		for (int hunt = 2; hunt <= 3; hunt++) {
			findAll(start(open()));
			// The check runs on the result screen of hunts 2 and 3, before the board is back,
			// where no RatePopup may exist yet.
			assertNull(popup(RatePopup.class));
			backToBoard();
		}
		assertTrue(TestGame.shown(popup(RatePopup.class)));
	}

	/**
	 * After a hunt: the happy hour that the server runs doubles its cash; the first hunt fills the lockbox tutorial's short bar
	 * and drops a box, the next fills the regular bar by one; a hint bought in the hunt and used is spent with it.
	 */
	@Test public void aHuntPaysTheHappyHoursCashDropsTheTutorialsLockboxAndSpendsTheHintUsed() throws Exception {
		// The happy hour is posted before setUp, so the session can pick it up; the wait below
		// holds until the bonus is active.
		game.server.postHappyHour("cashx2", 3600000);
		more = config -> {
			// A tutorial bar of 1 is filled by the first hunt and drops a box; the regular bar of
			// 2 is only half filled by the second, and boxesProbability gives tier ONE a weight of
			// 1.
			config.lockboxes.tutorialHogBar = 1;
			config.lockboxes.hogBar = 2;
			config.lockboxes.keyDropStars = 4;
			config.lockboxes.boxesProbability = new HashMap<>();
			config.lockboxes.boxesProbability.put(LockboxType.ONE, 1);
			HappyHourBonusConfig cash = new HappyHourBonusConfig();
			cash.id = "hh.cash";
			cash.type = BonusType.ZERO;
			cash.casesType = CasesType.ZERO;
			cash.duration = 3600000;
			cash.multiplierValue = 2;
			config.boosters.happyHours = new ArrayList<>(Arrays.asList(cash));
			config.boosters.boosters.add(booster("b.hint", BoosterType.HINT, false));
			config.consumable.items.addAll(Arrays.asList(item("hint", "b.hint"), item("box", ItemType.LOCKBOX, null), item("cashx2", ItemType.HAPPY_HOUR, "hh.cash")));
			config.shop.items.add(offer("hint", 5));
		};
		game.write("base.popup.hints", "{\"composite\":{\"sComposites\":[" + group("buy", "CompositeTextGroup", items("sLabels", ",\"text\":\"\"", "price")) + "]}}");
		setUp(0);
		InventoryApi inventory = AppCore.getService(InventoryApi.class);
		game.waitFor("the server's happy hour", () -> inventory.getActiveBonus(BonusType.ZERO) != null);
		findAll(start(open()));
		assertEquals("60", text(game.find("cash"))); // half the score of 10 + 20 + 30, doubled
		// One box after the first hunt, from the tutorial bar.
		assertEquals(1, inventory.getCount("box"));
		backToBoard();
		game.tap(popup(ConnectFbPopup.class).content.b("no"));

		HogScreen screen = start(open());
		// The hint is bought in the hints popup, the popup is closed, and tapping the hint holder
		// uses the hint.
		game.tap(screen.hogHud.hud.findActor("addHints"));
		HintsPopup hints = popup(HintsPopup.class);
		game.tap(hints.content.b("buy"));
		game.tap(hints.content.b("close"));
		game.tap(screen.hogHud.hintHolder);
		assertEquals(0, HintReminder.remainingHints());
		findAll(screen);
		// None left after the hunt shows the used hint was spent with it.
		assertEquals(0, inventory.getCount("hint"));
		// The count is still 1 because the second hunt only fills one of the regular bar's two
		// steps.
		assertEquals(1, inventory.getCount("box"));
	}

	/**
	 * In a hunt that shows the items' pictures, five items to find and four slots: the found item's slot flashes and, once the
	 * flash is over, shows the fifth item's picture in place of the found one's.
	 */
	@Test public void aFoundItemsSlotShowsTheNextItemsPictureAfterItsFlash() throws Exception {
		config();
		writeScenes();
		String[] names = { "cup", "key", "pen", "hat", "box" };
		StringBuilder objects = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			// The five objects sit at x 300 + 400 * i, from 300 to 1900, at y 600, replacing the
			// three-object scene that writeScenes wrote.
			objects.append(i == 0 ? "" : ",").append("{\"itemIdentifier\":\"" + names[i] + "\",\"layerName\":\"object\",\"imageName\":\"hog>" + names[i]
					+ "\",\"customVars\":\"locid:" + names[i] + "\",\"x\":" + (300 + 400 * i) + ",\"y\":600}");
		}
		game.atlas("hog", names).write("ch0.hog.attic", "{\"sceneName\":\"ch0.hog.attic\",\"chapterId\":\"ch0\",\"composite\":{\"sImages\":[" + objects + "]}}");
		game.strings("base", "m.customization.default-first-name=Fox", "m.customization.default-last-name=Mulder");
		Chapter chapter = chapter(0);
		ChallengeConfiguration challenge = chapter.storyHogsContexts.get(0).challengesConfigurations.get(0);
		// All five names are on the scene and all five must be found, with objectsMode raised to
		// Tier.LEVEL_2.
		challenge.objectsOnScene = challenge.collectingObjects = names.length;
		challenge.objectsMode = Tier.LEVEL_2;
		game.board(chapter);
		HogScreen screen = start(open());
		ItemHuntController hunt = AppCore.getService(ItemHuntController.class);
		HogItem found = hunt.itemSlots[0];
		ProfileTapOverlay slot = screen.hogHud.item3Slots[0];
		// Before any tap the first slot shows the image of the item in slot 0.
		assertEquals(found.image, slot.avatarGroup.d_5);
		game.tap(screen.battleView.itemGroup.b(found.id));
		HogItem next = hunt.itemSlots[0];
		// Slot 0 takes another item at once after the find, while its picture stays the found
		// one's until the flash is over.
		assertTrue(next != null && next != found);
		// After 120 frames the flash is over, so the slot's picture has moved to the new item.
		game.frames(120);
		assertEquals(next.image, slot.avatarGroup.d_5);
	}

	/** In the versus splash the player on the left looks right and the partner on the right looks left: they face each other. */
	@Test public void theVersusSplashShowsThePlayerAndThePartnerFacingEachOther() throws Exception {
		setUp(0);
		tapCard();
		game.waitFor("the versus splash", () -> game.screen() instanceof SplashScreen);
		// The left photo is flipped and the right one is not, which the class javadoc reads as the
		// two facing each other.
		assertTrue(((CharacterView2) game.find("photo_left")).spineActor.isFlipX());
		assertFalse(((CharacterView2) game.find("photo_right")).spineActor.isFlipX());
	}
}
