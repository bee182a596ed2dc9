package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.config.scoring.ScoringConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A hidden-object hunt as HogScreen, HogStartPopup and BattleView drive it. */
public class ItemHuntControllerTest {
	ChapterServices services;
	ItemHuntController hunt;
	HogContext context = new HogContext();
	final List<String> notices = new ArrayList<>();

	@Before public void setUp() {
		services = new ChapterServices();
		hunt = new ItemHuntController();
		AppCore.registerService(hunt);
		ThogConfig hog = new ThogConfig();
		hog.scoringConfig = new ScoringConfig();
		hog.scoringConfig.comboPoints = new HashMap<>();
		hog.scoringConfig.comboTime = new HashMap<>();
		for (int level = 1; level <= 6; level++) {
			hog.scoringConfig.comboPoints.put(level, 10L * level);
			hog.scoringConfig.comboTime.put(level, 3000L);
		}
		AppCore.getService(ConfigApi.class).chapterLoader.session.hog = hog;
		context.contextId = "c1.hog.grind.attic";
		context.activityId = "c1.attic";
		context.challengesConfigurations = new ArrayList<>();
		for (long limit : new long[] { 0, 60000 }) {
			ChallengeConfiguration challenge = new ChallengeConfiguration();
			challenge.collectingObjects = 5;
			challenge.winConditions = new WinConditions();
			challenge.winConditions.timeLimit = limit;
			context.challengesConfigurations.add(challenge);
		}
		for (int i = 0; i < 6; i++) {
			HogItem item = new HogItem();
			item.id = "item" + i;
			item.name = "name" + i;
			hunt.allItems.add(item);
		}
		hunt.register(notice -> notices.add(notice.name + notice.args.b));
	}

	@After public void tearDown() { services.release(); }

	/** What HogStartPopup does when the player starts. */
	private void begin() {
		hunt.accept(context);
		hunt.hogActive = true;
		hunt.setPaused(false);
		notices.clear();
	}

	@Test public void findingEveryItemScoresTheComboAndEndsTheHunt() {
		begin();
		assertEquals(5, hunt.totalItems);
		assertEquals(4, hunt.itemSlots.length);
		assertEquals(5, hunt.getTotalItems());
		HogItem first = hunt.itemSlots[2];
		assertEquals(2, hunt.findType(first.id));
		assertEquals(10, hunt.score);
		// a found item's slot takes the pending one, found by its name too
		HogItem next = hunt.itemSlots[2];
		assertFalse(next == first);
		assertEquals(2, hunt.findType(next.name));
		assertEquals(30, hunt.score);
		assertEquals(-1, hunt.findType(first.id));
		assertEquals(0, hunt.streakCount);
		// a miss breaks the combo: the next find scores at the first level again
		assertEquals(0, hunt.findType(hunt.itemSlots[0].id));
		assertEquals(40, hunt.score);
		hunt.findType(hunt.itemSlots[1].id);
		hunt.findType(hunt.itemSlots[3].id);
		assertEquals(Arrays.asList("EVENT_ITEM_FOUND2", "EVENT_ITEM_FOUND2", "EVENT_ITEM_FOUND2", "EVENT_ITEM_FOUND2", "EVENT_ITEM_FOUND2",
				"EVENT_HOG_FINISED1"), notices);
		assertTrue(hunt.isComplete());
		assertFalse(hunt.hogActive);
		assertEquals(0, hunt.itemSlots.length);
		assertEquals(-1, hunt.findType("item5"));
	}

	@Test public void aTimedChallengeOffersExtraSecondsOnceThenEndsAndTheFailCounts() {
		com.telrilin.projectx.model.player.Resource.ACTIVITY_STAR.setAmount(context.contextId, 1);
		begin();
		assertEquals(context.challengesConfigurations.get(1), hunt.levelInfo);
		hunt.render(51f);
		assertEquals(Arrays.asList("EVENT_TIME_UPDATE1", "EVENT_TIME_CRITICAL0"), notices);
		hunt.render(10f);
		assertTrue(hunt.paused);
		assertTrue(notices.contains("EVENT_OFFER_BOOSTER0"));
		hunt.elapsedTime -= 20000; // ExtraSecPopup gives time back and unpauses
		hunt.setPaused(false);
		hunt.render(25f);
		assertTrue(hunt.finished);
		assertEquals("EVENT_HOG_FINISED1", notices.get(notices.size() - 1));
		context.difficultyAdjustmentConfig = new com.telrilin.projectx.protocol.config.scoring.ThogDifficultyAdjustmentConfig();
		context.difficultyAdjustmentConfig.failsCount = 1;
		begin();
		assertEquals(1, hunt.getDifficultyCorrection());
	}
}
