package com.telrilin.projectx.api.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.screen.impl.DialogScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A mission played as the mission screens play it: started, its activity opened, finished, rewarded. */
public class MissionFlowTest {
	ChapterServices services;
	ChapterApi2 chapterApi;
	final List<Object> opened = new ArrayList<>();
	final List<String> notices = new ArrayList<>();

	@Before public void setUp() {
		services = new ChapterServices();
		chapterApi = services.onScreens((screen, args) -> opened.add(screen), notices);
	}

	@After public void tearDown() { services.release(); }

	static MissionReward reward(ActivityPhase kind, String id, int amount) {
		MissionReward reward = new MissionReward();
		reward.kind = kind;
		reward.rewardId = id;
		reward.amount = amount;
		return reward;
	}

	static Mission mission(String id, GateType kind, String contextId, MissionReward... rewards) {
		Mission mission = new Mission();
		mission.missionId = id;
		mission.chapterId = "c1";
		mission.kind = kind;
		mission.contextId = contextId;
		mission.title = "";
		mission.rewards = new ArrayList<>(Arrays.asList(rewards));
		mission.cost = new HashMap<>();
		mission.skipCost = new HashMap<>();
		return mission;
	}

	@Test public void aFinishedActivityCompletesItsMissionAndHandsOutTheRewards() {
		DialogContext talk = new DialogContext();
		talk.id = "c1.dialog.talk";
		talk.activityId = "c1.talk";
		talk.cost = new HashMap<>();
		services.chapter.storyDialogsContexts = new ArrayList<>(Arrays.asList(talk));
		Mission first = mission("c1.m1", GateType.ACTIVITY_DIALOG, talk.id,
				reward(ActivityPhase.PLAYER_MISSION, "c1.m2", 0),
				reward(ActivityPhase.VALUE_1, String.valueOf(ResourceType.CASH.value), 40),
				reward(ActivityPhase.VALUE_2, "c2", 0));
		services.chapter.missions.add(first);
		services.chapter.missions.add(mission("c1.m2", GateType.ACTIVITY_PLACEHOLDER, null));
		chapterApi.progress.getAvailableMissions("c1").add(first.missionId);
		int cash = Resource.CASH.getAmount();

		chapterApi.startMission(first);
		assertEquals(Arrays.asList(DialogScreen.class), opened);
		assertEquals(first, chapterApi.currentMission);
		assertEquals(talk.id, chapterApi.contextId);

		chapterApi.finishActivity();
		assertNull(chapterApi.contextId);
		assertNull(chapterApi.currentMission);
		assertEquals(Arrays.asList("c1.m1"), chapterApi.progress.getCompletedMissions("c1"));
		assertEquals(Arrays.asList("c1.m2"), chapterApi.progress.getAvailableMissions("c1"));
		assertEquals(cash + 40, Resource.CASH.getAmount());
		assertTrue(Resource.UNLOCKED_CHAPTERS.has("c2"));
		assertEquals(Arrays.asList("start_mission", "start_activity", "finish_activity", "mission_completed", "mission_added",
				"apply_mission_resources", "finish_mission"), notices);
	}

	@Test public void aGateIssuedWaitsForTheServerStartThenOpensTheNextChapter() {
		Mission gate = mission("c1.gate", GateType.ACTIVITY_PLACEHOLDER, null, reward(ActivityPhase.PLAYER_GATE, "c2", 0));
		gate.cost.put(PlayerResources.TIME_KEY, 3600000L);
		Mission instant = mission("c1.m1", GateType.ACTIVITY_INSTANT, null, reward(ActivityPhase.PLAYER_MISSION, gate.missionId, 0));
		services.chapter.missions.addAll(Arrays.asList(instant, gate));
		chapterApi.progress.getAvailableMissions("c1").add(instant.missionId);

		chapterApi.startMission(instant);
		assertTrue(notices.contains("gate_mission_added"));
		assertEquals(Arrays.asList(gate.missionId), chapterApi.progress.getAvailableMissions("c1"));
		assertEquals(-1L, chapterApi.getDeadline(gate)); // not started: the popup shows the full wait
		assertTrue(chapterApi.isGateLocked("c2"));

		// the server's time arrives for the gate start it confirmed
		new GateStartListener(chapterApi, gate, true, 3600000L).accept(5000L);
		assertEquals(3605000L, chapterApi.getDeadline(gate));
		assertTrue(notices.contains("gate_mission_started"));

		chapterApi.scheduledTasks.get(0).run(); // the wait is over
		assertTrue(chapterApi.progress.getCompletedMissions("c1").contains(gate.missionId));
		assertTrue(Resource.UNLOCKED_CHAPTERS.has("c2"));
		assertFalse(chapterApi.isGateLocked("c2"));
		assertEquals(-1L, chapterApi.getDeadline(gate));
		assertEquals(0, chapterApi.scheduledTasks.size);
	}
}
