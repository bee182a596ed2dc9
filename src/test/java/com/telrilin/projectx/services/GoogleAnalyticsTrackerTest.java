package com.telrilin.projectx.services;

import static org.junit.Assert.assertTrue;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.ToggleKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What the player does reaches Google Analytics, the sink AndroidLauncher adds. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsTrackerTest {
	@Test public void theScreensShownAndTheAppLoadedReachTheSink() throws Exception {
		TestGame game = new TestGame();
		Chapter chapter = new Chapter();
		chapter.id = "ch0";
		chapter.version = 1;
		Mission root = new Mission();
		root.missionId = "ch0.m0";
		root.chapterId = "ch0";
		root.isRoot = true;
		root.kind = GateType.VALUE_0;
		root.contextId = "ch0.dialog.talk";
		root.title = "m.title";
		root.description = "m.description";
		root.parentLogic = ToggleKind.ZERO;
		root.rewards = new ArrayList<>();
		root.cost = new HashMap<>();
		root.skipCost = new HashMap<>();
		chapter.missions = new ArrayList<>(Arrays.asList(root));
		DialogContext talk = new DialogContext();
		talk.id = "ch0.dialog.talk";
		talk.activityId = "ch0.talk";
		talk.cost = new HashMap<>();
		chapter.storyDialogsContexts = new ArrayList<>(Arrays.asList(talk));
		com.telrilin.projectx.protocol.activity.DialogActivity dialog = new com.telrilin.projectx.protocol.activity.DialogActivity();
		dialog.id = "ch0.talk";
		dialog.resourceId = "ch0.dialog.talk";
		dialog.nodes = new ArrayList<>();
		chapter.dialogs = new ArrayList<>(Arrays.asList(dialog));
		game.board(chapter);
		java.util.List<String> hits = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) hits.add(item.msg);
		assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.contains("&cd=MissionScreen") && hit.contains("&t=screenview")));
		assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.contains("&utc=AppStart") && hit.contains("&t=timing")));
	}
}
