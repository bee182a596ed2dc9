package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.archive.NetworkApiImpl;
import com.telrilin.projectx.archive.PathRequestConfig;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.RewardResult;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.config.ResourceConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.config.scoring.ScoringConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogRewardsConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.lockbox.LockboxesConfig;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.server.GameServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A hog played from its start to its rewards, with the services the program registers around the hunt. */
public class HogRewardControllerTest {
	ChapterServices services;
	GameServer server;
	HogScreen hogScreen;
	ChapterApi2 chapterApi;
	ItemHuntController hunt;
	InventoryApi inventory;
	BoosterApi boosters;
	HogContext context = new HogContext();
	final List<String> notices = new ArrayList<>();

	static ConsumableItem item(String id, ItemType type, String boosterId) {
		ConsumableItem item = new ConsumableItem();
		item.id = item.name = id;
		item.type = type;
		item.tier = LockboxType.ONE;
		item.boosterId = boosterId;
		return item;
	}

	@Before public void setUp() throws Exception {
		services = new ChapterServices();
		TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
		session.hog = new ThogConfig();
		session.hog.scoringConfig = new ScoringConfig();
		session.hog.scoringConfig.comboPoints = new HashMap<>();
		session.hog.scoringConfig.comboPoints.put(1, 10L);
		session.hog.scoringConfig.comboPoints.put(2, 10L);
		session.hog.scoringConfig.comboTime = new HashMap<>();
		session.hog.rewardsConfig = new ThogRewardsConfig();
		session.hog.rewardsConfig.experience = new HashMap<>();
		session.hog.rewardsConfig.experience.put(0, 40L);
		session.hog.rewardsConfig.experience.put(1, 5L);
		session.resources = new ResourceConfig();
		session.resources.cashScoringMultiplier = 0.5;
		Booster hint = new Booster();
		hint.id = "b.hint";
		hint.type = BoosterType.HINT;
		hint.parameters = new HashMap<>();
		session.boosters = new BoostersConfig();
		session.boosters.boosters = new ArrayList<>(Arrays.asList(hint));
		session.consumable = new ConsumableConfig();
		session.consumable.items = new ArrayList<>(Arrays.asList(item("hint", ItemType.BOOSTER, "b.hint"),
				item("box", ItemType.LOCKBOX, null)));
		session.lockboxes = new LockboxesConfig();
		session.lockboxes.boxesProbability = new HashMap<>();
		session.lockboxes.tutorialHogBar = 1;
		session.lockboxes.hogBar = 3;
		session.lockboxes.keyDropStars = 3; // no key: its popup needs the drawing backend

		// registered as AndroidLauncher and ProjectXApplication register them, each set up as AppCore.setup does
		server = new GameServer(0);
		AppCore.putService(PlatformApi.class, new PlatformApi());
		AppCore.putService(NetworkApi.class, new NetworkApiImpl());
		AppCore.getService(NetworkApi.class).setHandler(new PathRequestConfig(server.url()));
		AppCore.getService(NetworkApi.class).create();
		AppCore.registerService(new SocialApi());
		AppCore.putService(ScreenManager.class, (ScreenManager) Proxy.newProxyInstance(ScreenManager.class.getClassLoader(),
				new Class<?>[] { ScreenManager.class }, (proxy, method, args) -> method.getName().equals("getCurrentScreen") ? hogScreen : null));
		Object[] added = { new HintReminder(), hunt = new ItemHuntController(), new HogRewardController(), boosters = new BoosterApi(), new LockboxManager(),
				new com.telrilin.projectx.api.validation.SyncApi() };
		inventory = AppCore.getService(InventoryApi.class);
		inventory.setup();
		chapterApi = AppCore.getService(ChapterApi2.class);
		chapterApi.setup();
		for (Object service : added) AppCore.registerService(service);
		for (Object service : added) if (service instanceof Setup) ((Setup) service).setup();
		AppCore.getService(HogRewardController.class).register(notice -> notices.add(notice.name));

		context.contextId = "c1.hog.grind.attic";
		context.activityId = "c1.attic";
		context.lockboxTier = LockboxType.ONE;
		context.cost = new HashMap<>();
		context.cost.put(PlayerResources.ENERGY_KEY, 10L);
		ChallengeConfiguration challenge = new ChallengeConfiguration();
		challenge.collectingObjects = 2;
		challenge.winConditions = new WinConditions();
		context.challengesConfigurations = new ArrayList<>(Arrays.asList(challenge));
		services.chapter.challengeHogsContexts.add(context);
		for (int i = 0; i < 2; i++) {
			HogItem found = new HogItem();
			found.id = found.name = "item" + i;
			hunt.allItems.add(found);
		}
	}

	@After public void tearDown() {
		server.stop();
		services.release();
	}

	/** As ChapterApi2 opens the hog, HogScreen hands its context on and HogStartPopup starts the hunt. */
	private void play(String... taps) throws ReflectiveOperationException {
		chapterApi.startActivity(context.contextId);
		hogScreen = screen(); // as HogScreen opens, the current screen while the hunt runs and finishes
		hunt.accept(context);
		hunt.hogActive = true;
		hunt.fireNotice("EVENT_HOG_START", hunt.questInfo, hunt.stars);
		hunt.setPaused(false);
		for (String tap : taps) hunt.findType(tap);
	}

	/** A HogScreen without its scene (which needs the drawing backend): LockboxManager only asks which screen is current. */
	static HogScreen screen() throws ReflectiveOperationException {
		java.lang.reflect.Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		return (HogScreen) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(HogScreen.class);
	}

	@Test public void aWonHogPaysItsRewardsDropsALockboxAndSpendsTheHintUsed() throws Exception {
		Resource.ENERGY.setAmount(Resource.ENERGY.defaultId, 20);
		Resource.CASH.setAmount(Resource.CASH.defaultId, 0);
		inventory.add("hint", null);
		inventory.add("hint", null);
		play("item0");
		AppCore.getService(HintReminder.class).useHint(60000);
		AppCore.getService(HintReminder.class).cancelReminder();
		assertEquals(1, HintReminder.remainingHints());
		assertSame(BoosterType.HINT, boosters.findBooster(BoosterType.HINT).type);
		hunt.findType("item1");

		RewardResult reward = AppCore.getService(HogRewardController.class).rewardData;
		assertEquals(Arrays.asList("reward_computed"), notices);
		assertTrue(reward.win);
		assertEquals(20, reward.score);
		assertEquals(10, reward.cash);
		assertEquals(10, reward.energy);
		assertEquals(40, reward.levelPoints);
		assertTrue(reward.newRecord);
		assertEquals(20, reward.bestScore);
		assertEquals(1, ItemHuntController.starsFor(context.contextId));
		assertEquals("box", reward.lockbox.id);

		chapterApi.finishActivity();
		assertEquals(10, Resource.CASH.getAmount());
		assertEquals(20, Resource.ENERGY.getAmount());
		assertEquals(1, inventory.getCount("box"));
		// the hint used in the hog is spent, the other one stays for the next
		assertEquals(1, inventory.getCount("hint"));
		assertNull(boosters.findBooster(BoosterType.HINT));
	}

	@Test public void aLostReplayKeepsTheBestScoreFillsTheBarAndTakesTheCashHappyHour() throws Exception {
		ConsumableItem cashX2 = item("cashx2", ItemType.HAPPY_HOUR, "hh.cash");
		AppCore.getService(ConfigApi.class).chapterLoader.session.consumable.items.add(cashX2);
		HappyHourBonusConfig bonus = new HappyHourBonusConfig();
		bonus.id = "hh.cash";
		bonus.type = BonusType.ZERO;
		bonus.duration = 3600000L;
		bonus.multiplierValue = 2;
		AppCore.getService(ConfigApi.class).chapterLoader.session.boosters.happyHours = new ArrayList<>(Arrays.asList(bonus));
		Resource.ENERGY.setAmount(Resource.ENERGY.defaultId, 20);
		play("item0", "item1");
		chapterApi.finishActivity();

		// the second run needs a score it does not reach
		WinConditions win = context.challengesConfigurations.get(0).winConditions;
		win.scoreLimit = 100;
		win.__isset_vector[1] = true;
		inventory.activateEffect(cashX2, false);
		Resource.CASH.setAmount(Resource.CASH.defaultId, 0);
		play("item0", "item1");
		RewardResult reward = AppCore.getService(HogRewardController.class).rewardData;
		assertFalse(reward.win);
		assertEquals(5, reward.levelPoints);
		assertEquals(0, reward.energy);
		assertEquals(20, reward.cash);
		assertEquals(1, inventory.getExpiring("cashx2").used);
		assertFalse(reward.newRecord);
		assertEquals(20, reward.bestScore);
		assertEquals(1, ItemHuntController.starsFor(context.contextId));
		// past the tutorial the bar has the configured length: this run fills it by one, no box
		assertEquals(3, reward.barMax);
		assertEquals(1, reward.barValue);
		chapterApi.finishActivity();
		assertEquals(20, Resource.CASH.getAmount());
		assertEquals(1, inventory.getCount("box"));
	}
}
