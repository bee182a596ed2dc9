/*
 * Plays a short chapter whose only dialog gives the player the marker "ch0.trust". Ending that
 * dialog opens a case report mission, and the test checks the report that CaseReportApi saves for
 * "ch0". row builds the marker-to-string-key maps for the report. reportScene writes the report
 * screen's layout and atlases. The test taps Play and then the dialog panel, and waits until the
 * result screen shows and the report has been saved before it reads the save.
 */
package com.telrilin.projectx.api.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.model.ChapterModel;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;
import com.telrilin.projectx.protocol.activity.CaseReportContext;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.screen.impl.DialogScreen;
import com.telrilin.projectx.screen.impl.MissionResultScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The case report a chapter ends with, saved with the players' statistics that the server stand-in gives, from the start behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class CaseReportTest {
	/**
	 * Reads the arguments as alternating key and value, so row("a", "b", "c", "d") gives {a=b,
	 * c=d}. An odd count throws on pairs[i + 1], and a repeated key keeps its last value.
	 */
	static HashMap<String, String> row(String... pairs) {
		HashMap<String, String> row = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2) row.put(pairs[i], pairs[i + 1]);
		return row;
	}

	/** The report screen's scene: the report list with its text, the statistics panel with its bars, and the buttons. */
	static void reportScene(TestGame game) throws Exception {
		// Each template takes the item identifier through %s; bar also carries the ProgressBarView
		// generator and a background image from the base-generic atlas's px region.
		String group = "{\"itemIdentifier\":\"%s\",\"width\":100,\"height\":60,\"composite\":{}}";
		String bar = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:ProgressBarView\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"progress_bg\",\"imageName\":\"base-generic>px\",\"width\":100,\"height\":10}]}}";
		String label = "{\"itemIdentifier\":\"%s\",\"text\":\"\",\"width\":600,\"height\":40}";
		// Every later entry is appended with a leading comma, which stays valid JSON only because
		// this list already holds the case_statistic entry.
		StringBuilder scene = new StringBuilder("{\"composite\":{\"sComposites\":[")
				.append("{\"itemIdentifier\":\"fbi_report\",\"customVars\":\"genName:LookupList\",\"width\":1000,\"height\":600,\"composite\":{}},")
				.append("{\"itemIdentifier\":\"report_container\",\"customVars\":\"genName:LookupList\",\"width\":1000,\"height\":400,\"composite\":{}},")
				.append("{\"itemIdentifier\":\"case_report\",\"width\":1000,\"height\":600,\"composite\":{\"sLabels\":[")
				.append(String.format(label, "case_report_text")).append(",").append(String.format(label, "case_report_agent_name")).append("]}},")
				.append("{\"itemIdentifier\":\"case_statistic\",\"customVars\":\"genName:CaseStatComponent\",\"width\":600,\"height\":600,\"composite\":{}}");
		for (String name : new String[] {"top_blur", "bottom_blur", "arrow_down", "arrow_up", "btn_report", "stamp", "btn_continue", "btn_login_fb"}) {
			scene.append(",").append(String.format(group, name));
		}
		for (String name : new String[] {"beliver_progress", "skeptic_progress", "xenocentric_progress", "humanist_progress"}) {
			scene.append(",").append(String.format(bar, name));
		}
		// Closes the sComposites array and opens the scene's label array.
		scene.append("],\"sLabels\":[");
		String[] labels = {"skeptic_text", "beliver_text", "xenocentric_text", "humanist_text", "world_progress_text", "Ideology_progress_text", "stat_holder", "screen_title"};
		// Puts a comma before every label but the first.
		for (int i = 0; i < labels.length; i++) scene.append(i == 0 ? "" : ",").append(String.format(label, labels[i]));
		game.write("base.screen.casereport", scene.append("]}}").toString());
		game.write("ch0.casereport.scene", "{\"composite\":{}}");
		game.atlas("base-generic", "px", "pop-up-vignette-bg-9", "black-9").atlas("ch0-previews", "p1", "p2", "p3");
	}

	/**
	 * The story's first dialog gives the player the marker "ch0.trust", and the case report that follows is saved with the
	 * case name, its paragraph's text, and for the statistic row with that marker its share of the players'
	 * choices, once the statistics the report screen asks the server stand-in for (globalStat) arrive.
	 */
	@Test public void theReportIsSavedWithTheShareOfPlayersWhoChoseAsThePlayerDid() throws Exception {
		TestGame game = new TestGame();
		SyncApiTest.dialogScenes(game);
		reportScene(game);
		// "case" is the key that caseName names; the {0} in "s.trust" receives the share as a
		// number.
		game.strings("ch0", "q=Where were you?", "case=The Lighthouse", "p.trust=You trusted her.",
				"s.trust={0}% of players trusted her.", "s.doubt={0}% doubted her.");
		Chapter chapter = SyncApiTest.chapter(SyncApiTest.talk("ch0.dialog.talk"));
		// Sets the marker on the only node of the only dialog, so ending that dialog grants
		// "ch0.trust".
		chapter.dialogs.get(0).nodes.get(0).setGlobalMarkers = new ArrayList<>(Arrays.asList("ch0.trust"));
		CaseReportActivity report = new CaseReportActivity();
		report.id = "report";
		report.caseName = "case";
		report.resourceId = "ch0.casereport.scene";
		report.paragraphs = new ArrayList<>(Arrays.asList(row("ch0.trust", "p.trust")));
		// Only the first row names the marker the player holds, and the test expects the save to
		// keep exactly one percent row.
		report.statistic = new ArrayList<>(Arrays.asList(row("ch0.trust", "s.trust", "ch0.doubt", "s.doubt"), row("ch0.other", "s.doubt")));
		chapter.caseReports = new ArrayList<>(Arrays.asList(report));
		CaseReportContext end = TestGame.with(new CaseReportContext(), "contextId", "ch0.casereport.end", "activityId", report.id, "cost", new HashMap<>());
		chapter.storyCaseReportContexts = new ArrayList<>(Arrays.asList(end));
		chapter.hogs = new ArrayList<>();
		for (String preview : new String[] {"p1", "p2", "p3"}) {
			HogActivity hog = new HogActivity();
			hog.id = hog.resourceId = hog.previewId = preview;
			chapter.hogs.add(hog);
		}
		// SyncApiTest.mission sets autostart to true, so the reward of ch0.m0 opens ch0.m1 and the
		// report without a tap.
		chapter.missions = new ArrayList<>(Arrays.asList(
				SyncApiTest.mission("ch0.m0", GateType.ACTIVITY_DIALOG, "ch0.dialog.talk", SyncApiTest.reward(com.telrilin.projectx.protocol.activity.ActivityPhase.PLAYER_MISSION, "ch0.m1")),
				SyncApiTest.mission("ch0.m1", GateType.ACTIVITY_CASE_REPORT, end.contextId)));
		chapter.missions.get(0).isRoot = true;
		game.title(chapter);

		game.tap(game.find("play"));
		game.waitFor("the first mission's dialog", () -> game.screen() instanceof DialogScreen);
		game.frames(120); // the line types out
		game.tap(game.find("dialog_panel"));
		CaseReportApi reports = AppCore.getService(CaseReportApi.class);
		// The saved report is loaded only once the result screen is up, so the wait needs both
		// conditions.
		game.waitFor("the saved report", () -> game.screen() instanceof MissionResultScreen && reports.loadReport("ch0") != null);

		ChapterModel saved = reports.loadReport("ch0");
		assertEquals("The Lighthouse", saved.chapterName);
		assertEquals(Arrays.asList(row("ch0.trust", "You trusted her.")), saved.itemCounts);
		// Shows that the report screen asked the server for the global statistics.
		assertTrue(!game.server.received("globalStat").isEmpty());
		// the stand-in counts no choices (fewer than two): the share shown is the program's stand-in figure, 25 to 75
		assertEquals(1, saved.percentRows.size());
		// The pattern allows 25 to 75: 2[5-9] covers 25 to 29, [3-6][0-9] covers 30 to 69, and
		// 7[0-5] covers 70 to 75. The actual text is the failure message.
		assertTrue(saved.percentRows.get(0).get("ch0.trust"), saved.percentRows.get(0).get("ch0.trust").matches("(2[5-9]|[3-6][0-9]|7[0-5])% of players trusted her\\."));
	}
}
