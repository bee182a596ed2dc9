package com.telrilin.projectx.api.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HogMode;
import com.telrilin.projectx.screen.impl.HogScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Activities of a loaded chapter, started as the mission screens start them. */
public class ChapterApi2Test {
	ChapterServices services;
	ChapterApi2 chapterApi;
	final List<Object> opened = new ArrayList<>();
	final List<String> notices = new ArrayList<>();

	@Before public void setUp() {
		services = new ChapterServices();
		chapterApi = services.onScreens((screen, args) -> opened.addAll(Arrays.asList(screen, args[0], args[1])), notices);
	}

	@After public void tearDown() { services.release(); }

	private HogContext hog(String contextId, HogMode mode) {
		HogContext hog = new HogContext();
		hog.contextId = contextId;
		hog.activityId = "c1.attic";
		hog.mode = mode;
		hog.cost = new HashMap<>();
		hog.cost.put(PlayerResources.ENERGY_KEY, 10L);
		return hog;
	}

	@Test public void aHogOpensOnceItsPriceIsPaid() {
		HogContext story = hog("c1.hog.story.attic", HogMode.ZERO);
		services.chapter.storyHogsContexts.add(story);
		Resource.ENERGY.setAmount(Resource.ENERGY.defaultId, 5);
		chapterApi.startActivity(story.contextId);
		assertTrue(opened.isEmpty());
		assertNull(chapterApi.contextId);

		Resource.ENERGY.setAmount(Resource.ENERGY.defaultId, 15);
		chapterApi.startActivity(story.contextId);
		assertEquals(Arrays.asList(HogScreen.class, "context_id", story), opened);
		assertEquals(5, Resource.ENERGY.getAmount());
		assertEquals(story.contextId, chapterApi.contextId);
		assertTrue(notices.contains("start_activity"));
	}

	@Test public void anIdNamesItsKindAndAStoryHogItsReplayableCounterpart() {
		assertEquals(GateType.ACTIVITY_HOG, chapterApi.getMissionKind("c1.hog.story.attic"));
		assertEquals(GateType.ACTIVITY_JIGSAW_PUZZLE, chapterApi.getMissionKind("c1.x.minigame-jigsaw.y"));
		assertNull(chapterApi.getMissionKind("c1.x.y"));

		services.chapter.storyHogsContexts.add(hog("c1.hog.story.attic", HogMode.ZERO));
		services.chapter.challengeHogsContexts.add(hog("c1.hog.grind.attic", HogMode.ONE));
		assertEquals("c1.hog.grind.attic", chapterApi.getGrindContextId("c1.hog.story.attic"));
		assertEquals("c1.hog.grind.cellar", chapterApi.getGrindContextId("c1.hog.grind.cellar"));
		assertTrue(ChapterApi2.isGrindContext("c1.hog.grind.attic"));
	}
}
