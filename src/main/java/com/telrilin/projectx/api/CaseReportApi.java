/*
 * Persists processed case reports and per-report display flags in a keyed store that setup
 * attaches to the object registry, so setup must run before any save or load. saveReport resolves
 * the case name and formats every paragraph value through the model's chapter service. It then
 * asks for statistics and writes the model only from the completion callback. Statistics are
 * fetched once from StatisticsApi and then served from an in-memory cache.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.serial.Serializers;
import cm.common.serial.StringKeyStorable;
import cm.common.util.Callbacks;
import cm.common.util.impl.ArrayMap;

import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.model.ChapterModel;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class CaseReportApi implements Setup {
	public StringKeyStorable caseReportApi;
	/**
	 * Starts empty and is filled only by the first statistics response. Its emptiness is what
	 * decides whether a request is made.
	 */
	private ArrayMap<String, Long> statisticsCache = new ArrayMap<String, Long>(String.class, Long.class, (byte) 0);

	@Override
	public void setup() {
		caseReportApi = AppCore.getService(ObjectRegistry.class)
				.attach(new StringKeyStorable("case_report.save", "<CASE_REPORT_SAVE_KEY>", Serializers.keyedStorableSerializer));
	}

	public void saveReport(final String caseId, CaseReportActivity caseReport) {
		final ChapterModel reportModel = new ChapterModel();
		final Callbacks.Consumer onComplete = new Callbacks.Consumer() {
			@Override
			public void accept(Object arg) {
				// The model is stored and marked dirty only once the statistics handler invokes
				// this callback, so a report whose statistics never arrive is not saved.
				caseReportApi.put(caseId, reportModel);
				caseReportApi.markDirty();
			}
		};
		reportModel.chapterName = reportModel.chapterService.getChapterString(null, caseReport.caseName);
		// Each paragraph map is copied with its keys unchanged and every value passed through
		// formatText.
		for (HashMap<String, String> section : caseReport.paragraphs) {
			HashMap<String, String> processedSection = new HashMap<String, String>();
			for (String key : section.keySet()) {
				processedSection.put(key, reportModel.chapterService.formatText(section.get(key)));
			}
			reportModel.itemCounts.add(processedSection);
		}
		// The statistic rows go to the model's handler together with the completion callback.
		ArrayList<HashMap<String, String>> notes = caseReport.statistic;
		// the report is stored once the statistics are loaded
		AppCore.getService(CaseReportApi.class).loadStatistics(reportModel.createStatisticsHandler(notes, onComplete));
	}

	public ChapterModel loadReport(String caseId) {
		return caseReportApi.getAs(caseId, ChapterModel.class);
	}

	public void loadStatistics(final Callbacks.Consumer<ArrayMap<String, Long>> callback) {
		// While the cache is empty, every call sends a new request, so two calls made before the
		// first response both fetch. An empty response leaves the cache empty, and the next call
		// requests again.
		if (statisticsCache.isEmpty()) {
			AppCore.getService(StatisticsApi.class).requestStatistics(new Callbacks.Consumer<ArrayMap<String, Long>>() {
				@Override
				public void accept(ArrayMap<String, Long> statistics) {
					statisticsCache.putAll(statistics);
					callback.accept(statistics);
				}
			});
		} else {
			callback.accept(statisticsCache);
		}
	}

	/**
	 * Defaults to false when the flag was never stored.
	 */
	public boolean isAnimShown(String reportId) {
		return caseReportApi.getBoolean(animShownKey(reportId), false);
	}

	public static String animShownKey(String reportId) {
		return reportId + "_anim_shown";
	}

	/**
	 * For example, report "c1" gives the key "c1_complete_anim_shown".
	 */
	public static String completeAnimShownKey(String reportId) {
		return reportId + "_complete_anim_shown";
	}

	/**Gets the stored count of a progression resource.
	 * @param resource Progression Resource
	 * @return Stored count of the resource*/
	public int getResourceCount(Resource resource) {
		// Every branch reads the int stored under the enum constant's name, such as "BELIEVER".
		switch (resource) {
			case BELIEVER:
			case HUMANIST:
			case XENOCENTRIC:
				return caseReportApi.getInt(resource.name());
			case SKEPTIC:
			default:
				return caseReportApi.getInt(resource.name());
		}
	}
}
