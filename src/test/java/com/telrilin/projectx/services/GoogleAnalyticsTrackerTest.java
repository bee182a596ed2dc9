/*
 * Checks that screen changes and the app-start timing reach the Google Analytics tracker, by
 * reading its hits from the Robolectric log under the "GoogleAnalytics" tag. Opening a board is
 * enough to produce both kinds of hit. Each assertion prints every hit on failure, so a missing
 * field can be spotted.
 */
package com.telrilin.projectx.services;

import static org.junit.Assert.assertTrue;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.SettingsApiTest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What the player does reaches Google Analytics, the sink AndroidLauncher adds. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsTrackerTest {
	@Test public void theScreensShownAndTheAppLoadedReachTheSink() throws Exception {
		TestGame game = new TestGame();
		game.board(SettingsApiTest.chapter());
		java.util.List<String> hits = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) hits.add(item.msg);
		assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.contains("&cd=MissionScreen") && hit.contains("&t=screenview")));
		assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.contains("&utc=AppStart") && hit.contains("&t=timing")));
	}
}
