package com.telrilin.projectx.api.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import cm.common.util.impl.ArrayMap;

import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.chapter.ChapterApi2;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The play statistics kept from the game's notices, and the players' statistics fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsApiTest {
	@After
	public void stop() {
		ChapterHandlerTest.Launcher.more = null;
	}

	@Test
	public void finishedScenesAndOpenedChaptersAreCountedAndAFailedFetchGivesNoMarkers() throws Exception {
		ChapterHandlerTest.Launcher.server = "http://127.0.0.1:1/";
		ChapterHandlerTest.Launcher.more = () -> {
			AppCore.registerService(new ItemHuntController());
			AppCore.registerService(new ChapterApi2());
			AppCore.registerService(new StatisticsApi());
		};
		Robolectric.buildActivity(ChapterHandlerTest.Launcher.class).setup();
		StatisticsApi stats = AppCore.getService(StatisticsApi.class);
		stats.setup();

		AppCore.getService(ItemHuntController.class).fireNotice("EVENT_HOG_FINISED", 0);
		AppCore.getService(ItemHuntController.class).fireNotice("EVENT_HOG_FINISED", 1);
		ChapterApi2 chapters = AppCore.getService(ChapterApi2.class);
		chapters.fireNotice("mission_completed", null, Boolean.FALSE, Boolean.FALSE);
		ChapterHandlerTest.run(100);
		assertEquals(2, stats.storage.getInt(StatisticsApi.StatsKey.hogCount));
		assertEquals(0L, stats.storage.getLong(StatisticsApi.StatsKey.chapterSartTime, 0L));
		chapters.fireNotice("mission_completed", null, Boolean.FALSE, Boolean.TRUE);
		ChapterHandlerTest.run(100);
		assertTrue(stats.storage.getLong(StatisticsApi.StatsKey.chapterSartTime, 0L) > 0);

		ArrayList<ArrayMap<String, Long>> markers = new ArrayList<>();
		stats.requestStatistics(markers::add);
		ChapterHandlerTest.run(300);
		assertEquals(1, markers.size());
		assertEquals(0, markers.get(0).size);
	}
}
