package com.telrilin.projectx.api.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.MissionItemView;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.impl.DialogScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's progress and the actions the server has not taken yet, kept in the saves and read back by the next start. */
@RunWith(RobolectricTestRunner.class)
public class ChapterProgressTest {
	/**
	 * Offline (the server out of reach), the first mission's dialog is played from the title's Play and the board offers the next
	 * mission. After a restart with the server in reach, the board offers that mission again, and the sign-up and the offline
	 * story's actions, kept queued in the sync save, reach the server under growing indices with the config's and chapter's versions.
	 */
	@Test public void theStoryPlayedOfflineGoesOnAfterARestartAndItsActionsReachTheServer() throws Exception {
		TestGame game = new TestGame();
		SyncApiTest.dialogScenes(game);
		Chapter chapter = SyncApiTest.chapter(SyncApiTest.talk("ch0.dialog.talk"), SyncApiTest.talk("ch0.dialog.next"));
		Mission first = SyncApiTest.mission("ch0.m0", GateType.ACTIVITY_DIALOG, "ch0.dialog.talk", SyncApiTest.reward(ActivityPhase.PLAYER_MISSION, "ch0.m1"));
		first.isRoot = true;
		Mission next = SyncApiTest.mission("ch0.m1", GateType.ACTIVITY_DIALOG, "ch0.dialog.next");
		next.autostart = false; // the board offers it
		chapter.missions = new ArrayList<>(Arrays.asList(first, next));
		game.title(chapter, "serverPathDebug", "http://127.0.0.1:1/");
		game.tap(game.find("play"));
		game.waitFor("the first mission's dialog", () -> game.screen() instanceof DialogScreen);
		game.frames(120); // the line types out
		game.tap(game.find("dialog_panel"));
		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
		assertEquals("ch0.m1", offered(game));
		game.frames(10); // the frames save what changed

		TestGame again = game.restart();
		again.title(chapter);
		again.tap(again.find("play"));
		again.waitFor("the board", () -> again.screen() instanceof MissionScreen);
		assertEquals("ch0.m1", offered(again));
		assertTrue(AppCore.getService(ChapterApi2.class).progress.getCompletedMissions("ch0").contains("ch0.m0"));
		again.waitFor("the offline actions on the server", () -> SyncApiTest.validated(again.server).size() >= 4);
		assertEquals(Arrays.asList("1 init 1 os1 null", "2 start ch0.dialog.talk 1/7 os1 ch0", "3 finish ch0.dialog.talk 1/7 os1 ch0",
				"4 mission ch0.m0 1/7 os1"), SyncApiTest.validated(again.server));
	}

	/** The mission of the board's only mission card. */
	static String offered(TestGame game) {
		Group missions = game.find("missions");
		assertEquals(1, missions.H.b);
		return ((MissionItemView) missions.H.a(0)).getKey().missionId;
	}
}
