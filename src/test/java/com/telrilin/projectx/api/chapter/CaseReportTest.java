package com.telrilin.projectx.api.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.impl.ArrayMap;

import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.model.ChapterModel;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;
import com.telrilin.projectx.protocol.activity.CaseReportContext;
import com.telrilin.projectx.screen.impl.MissionResultScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The case report a chapter ends with, saved when its activity starts and read back for the case screen's popup. */
public class CaseReportTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	ChapterServices services;

	@After public void tearDown() { services.release(); }

	static HashMap<String, String> row(String... pairs) {
		HashMap<String, String> row = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2) row.put(pairs[i], pairs[i + 1]);
		return row;
	}

	/** The report keeps the case name, the paragraphs' texts, and for each statistic row with a marker the player holds,
	 * that marker's share of the players' choices; it is stored once the statistics arrive, fetched once, and outlives the service. */
	@Test public void theReportIsSavedWithTheShareOfPlayersWhoChoseAsThePlayerDid() throws Exception {
		services = new ChapterServices();
		List<Object> opened = new ArrayList<>();
		ChapterApi2 chapterApi = services.onScreens((screen, args) -> opened.addAll(Arrays.asList(screen, args[1])), new ArrayList<>());
		ChapterServices.english(tmp, "x=y\n");
		java.nio.file.Files.write(tmp.newFile("l10n/c1_en.properties").toPath(),
				"case=The Lighthouse\np.trust=You trusted her.\ns.trust={0}% of players trusted her.\ns.doubt={0}% doubted her.\n".getBytes("UTF-8"));
		List<Callbacks.Consumer<ArrayMap<String, Long>>> fetches = new ArrayList<>();
		AppCore.putService(StatisticsApi.class, new StatisticsApi() {
			@Override public void requestStatistics(Callbacks.Consumer<ArrayMap<String, Long>> callback) { fetches.add(callback); }
		});
		CaseReportApi reports = new CaseReportApi();
		AppCore.registerService(reports);
		reports.setup();

		CaseReportActivity activity = new CaseReportActivity();
		activity.id = "c1.report";
		activity.caseName = "case";
		activity.paragraphs = new ArrayList<>(Arrays.asList(row("c1.trust", "p.trust")));
		activity.statistic = new ArrayList<>(Arrays.asList(row("c1.trust", "s.trust", "c1.doubt", "s.doubt"), row("c1.other", "s.doubt")));
		services.chapter.caseReports = new ArrayList<>(Arrays.asList(activity));
		CaseReportContext context = new CaseReportContext();
		context.contextId = "c1.casereport.end";
		context.activityId = "c1.report";
		context.cost = new HashMap<>();
		services.chapter.storyCaseReportContexts = new ArrayList<>(Arrays.asList(context));
		Resource.MARKER.setAmount("c1.trust", 1);

		chapterApi.startActivity(context.contextId);
		assertEquals(Arrays.asList(MissionResultScreen.class, context), opened);
		assertNull(reports.loadReport("c1"));
		ArrayMap<String, Long> counts = new ArrayMap<>(String.class, Long.class);
		counts.put("c1.trust", 3L);
		counts.put("c1.doubt", 5L);
		fetches.get(0).accept(counts);
		reports.caseReportApi.saveIfDirty(); // as the registry's update does

		ChapterModel report = new CaseReportApi() {{ setup(); }}.loadReport("c1");
		assertEquals("The Lighthouse", report.chapterName);
		assertEquals(Arrays.asList(row("c1.trust", "You trusted her.")), report.itemCounts);
		assertEquals(Arrays.asList(row("c1.trust", "38% of players trusted her.")), report.percentRows);
		reports.loadStatistics(map -> assertEquals(3L, (long) map.get("c1.trust")));
		assertEquals(1, fetches.size());
	}
}
