package com.telrilin.projectx.api.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrilin.projectx.protocol.rpc.UserMission;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.protocol.rpc.UserProgress;
import com.telrilin.projectx.protocol.toggle.ToggleState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChapterProgressTest {
	/** Saved files by name, so a fresh ChapterProgress reads what the last one wrote. */
	final Map<String, byte[]> files = new HashMap<>();

	@Before public void storage() {
		ChapterServices.savesIn(files);
	}

	@After public void release() { ChapterServices.releaseSaves(); }

	private static UserMission mission(String chapter, String id, ToggleState status) {
		UserMission m = new UserMission();
		m.chapterId = chapter;
		m.missionId = id;
		m.status = status;
		return m;
	}

	@Test public void serverProgressSplitsMissionsAndOutlivesARestart() {
		ChapterProgress progress = new ChapterProgress();
		progress.getAvailableMissions("c1").add("stale");
		progress.startMissionTimer("c1", "m2", 5000L);
		UserProgress server = new UserProgress();
		server.missions = new ArrayList<>(Arrays.asList(mission("c1", "m1", ToggleState.ON), mission("c1", "m2", ToggleState.OFF)));
		progress.applyProgress(server);

		ChapterProgress restarted = new ChapterProgress();
		assertEquals(Arrays.asList("m1"), restarted.getCompletedMissions("c1"));
		assertEquals(Arrays.asList("m2"), restarted.getAvailableMissions("c1"));
		assertEquals(Long.valueOf(5000L), restarted.getMissionTimers("c1").get("m2"));
		assertFalse(restarted.isComplete("c1"));
	}

	@Test public void aChapterUnlocksOnce() {
		assertFalse(new ChapterProgress().unlockChapter("c2"));
		assertTrue(new ChapterProgress().unlockChapter("c2"));
	}
}
