/*
 * Turns app notices into analytics calls that concrete subclasses deliver through the abstract
 * send methods. The constructor subscribes to NetworkApi notices, and flush adds screen, player,
 * chapter, offer and item-hunt sources, so most events arrive only after flush has run. onNotice
 * matches each notice by name, measures elapsed times against stored start times and the session
 * start, and labels each timing "valid" or "unreliable" by a per-event range. The fields
 * screenClass, popupClass and currentScreenName remember what is on display, so closing the last
 * popup reports the screen underneath again and a popup is not reported twice in a row.
 */
package com.telrilin.projectx.api.analytics;

import cm.common.gdx.api.analytics.AnalyticsSink;
import cm.common.gdx.api.analytics.EventParam;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.notice.NoticeListener;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.MathUtils;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.ScreenFactory;

import java.util.Map;

public abstract class AnalyticsTracker implements AnalyticsSink, NoticeListener {
	/**
	 * Last popup class reported; trackScreen clears it so the next popup is always reported.
	 */
	private Class<? extends Popup> popupClass;
	private Class<? extends Screen> screenClass;
	/**
	 * Makes the AppStart timings go out at most once per tracker instance.
	 */
	private boolean appLoaded;
	/**
	 * Falls back to "-" when the current screen has no title; it is reused when the last popup
	 * closes.
	 */
	private String currentScreenName = "-";

	public AnalyticsTracker() {
		NoticeHandler.register(this, NetworkApi.class);
	}

	/**
	 * Subscriptions beyond NetworkApi are made here rather than in the constructor.
	 */
	@Override
	public void flush() {
		// register on Observer notifications
		NoticeHandler.registerAll(this, ScreenManager.class, PlayerApi.class, ChapterApi2.class, SpecialOfferApi.class, ItemHuntController.class);
	}

	@Override
	public final void trackEvent(String eventKey, Map<EventParam, String> parameters) {
		// Keys matching "PURCHASE" go to sendPurchase; every other key goes to sendEvent.
		if (StringUtils.matches(eventKey, "PURCHASE")) {
			sendPurchase(eventKey, parameters);
		} else {
			sendEvent(eventKey, parameters);
		}
	}

	/** dispatches received notices to analytics events */
	@Override
	public final void onNotice(Notice notice) {
		if (notice.is("ScreenApi:EVENT_SCREEN_SHOWN")) {
			Class<? extends Screen> screen = notice.getArg(0);
			// Nothing is recorded when argument 0 and argument 1 are the same object.
			if (screen != notice.getArg(1)) {
				screenClass = screen;
				currentScreenName = CommonUtils.firstNonNull(AppCore.getService(ScreenManager.class).getCurrentScreen().getTitle(), "-");
				// While a popup is open the screen is stored but not reported; EVENT_POPUP_HIDE
				// reports it once no popup remains.
				if (AppCore.getService(ScreenManager.class).getPopups().size == 0) trackScreen(screen, currentScreenName);
			}
		} else if (notice.is("ScreenApi:EVENT_POPUP_SHOWN")) {
			trackPopup(notice.<Class<? extends Popup>>getArg(0));
		} else if (notice.is("ScreenApi:EVENT_POPUP_HIDE")) {
			Array<Popup> popups = AppCore.getService(ScreenManager.class).getPopups();
			// If popups remain, one of them is passed to trackPopup, which ignores it when it
			// equals the last reported popup.
			if (popups.size > 0) {
				trackPopup(popups.b().getClass());
			} else {
				trackScreen(screenClass, currentScreenName);
			}
		} else
		if (notice.is("EVENT_LEVEL_UP")) {
			StatisticsApi stat = AppCore.getService(StatisticsApi.class);
			long now = System.currentTimeMillis();
			long startTime = stat.storage.getLong(StatisticsApi.StatsKey.levelStartTime, 0L);
			// Time is counted from the later of the stored start and the session start, so time
			// spent outside the session is excluded. For example, start 1000, session 5000 and now
			// 65000 give 60000 ms; a negative result is clamped to 0.
			long delta = Math.max(now - Math.max(startTime, stat.getSessionStartTime()), 0);
			// A level counts as valid only after at least 2 minutes, so the 60000 ms example is
			// "unreliable", as is any level with no stored start time (0).
			boolean validDelta = MathUtils.isInRangeLong(delta, 2L * 60L * 1000L, Long.MAX_VALUE);
			sendTimedEvent(delta, "Level", String.valueOf((Object) notice.getArg(0)), validDelta && startTime > 0L ? "valid" : "unreliable");
			// Restarting the clock here makes the next level measure from this level-up.
			stat.setLevelStartTime(now);
		} else if (notice.is("mission_completed", Boolean.TRUE, Notice.ICheck.EQUALS, 2)) {
			StatisticsApi stat = AppCore.getService(StatisticsApi.class);
			long now = System.currentTimeMillis();
			Mission mission = notice.getArg(0);
			long startTime = stat.storage.getLong(StatisticsApi.StatsKey.gateSartTime, 0L);
			long delta = Math.max(now - Math.max(startTime, stat.getSessionStartTime()), 0);
			// Gate timings are valid from 0 up to 30 days. The gate start time is not reset in
			// this class.
			boolean validDelta = MathUtils.isInRangeLong(delta, 0L, 30L * 24 * 3600 * 1000L);
			sendTimedEvent(delta, "Gate", mission.chapterId, validDelta && startTime > 0L ? "valid" : "unreliable");
		} else if (notice.is("gate_mission_added")) {
			StatisticsApi stat = AppCore.getService(StatisticsApi.class);
			long now = System.currentTimeMillis();
			Mission mission = notice.getArg(0);
			long startTime = stat.storage.getLong(StatisticsApi.StatsKey.chapterSartTime, 0L);
			long delta = Math.max(now - Math.max(startTime, stat.getSessionStartTime()), 0);
			// Chapter timings are valid from 5 minutes up to 90 days.
			boolean validDelta = MathUtils.isInRangeLong(delta, 5L * 60L * 1000L, 90L * 24 * 3600 * 1000L);
			sendTimedEvent(delta, "Chapter", mission.chapterId, validDelta && startTime > 0L ? "valid" : "unreliable");
		} else if (notice.is("finish_activity")) {
			String activityName = notice.getString(1);
			Long finishTime = notice.getLong(2);
			// The activity's own finish time is the delta, valid up to 10 minutes. A null time is
			// sent as 0.
			boolean validDelta = MathUtils.isInRangeLong(finishTime, 0L, 10L * 60L * 1000L);
			sendTimedEvent(CommonUtils.longOrDefault(finishTime, 0L), "Activity", activityName, validDelta ? "valid" : "unreliable");
		} else if (notice.is("EVENT_DOWNLOAD_COMPLETED")) {
			Long time = notice.getArg(1);
			String fileName = notice.getArg(0);
			// The label records whether argument 2 marks the download as user-started or
			// system-started.
			sendTimedEvent(CommonUtils.longOrDefault(time, 0L), "Download", fileName, notice.getBoolean(2) ? "user" : "system");
		} else if (notice.is("EVENT_APP_LOADED")) {
			if (!appLoaded) {
				appLoaded = true;
				// All four AppStart timings share one online/offline label, taken from
				// PlatformApi.isIdle().
				boolean online = AppCore.getService(PlatformApi.class).isIdle();
				sendTimedEvent(AppCore.holder.loadTime, "AppStart", "init", online ? "online" : "offline");
				sendTimedEvent(AppCore.holder.postSetupTime, "AppStart", "transition", online ? "online" : "offline");
				sendTimedEvent(AppCore.holder.setupTime, "AppStart", "setup", online ? "online" : "offline");
				sendTimedEvent(AppCore.holder.elapsedTime, "AppStartLoading", AppCore.getService(ChapterApi2.class).getCurrentChapterId(), online ? "online" : "offline");
			}
		} else if (notice.is("server_method")) {
			Long duration = notice.getArg(1);
			String method = notice.getArg(0);
			// Splits "name:result" at the first colon. "login:ok" gives action "login" and label
			// "ok". "get:x" (only one character after the colon) and "ping" (no colon) both get a
			// "timeout:" label built from argument 2.
			int index = method != null ? method.indexOf(':') : -1;
			sendDuration(duration,
					"ServerMethod",
					index < 0 ? method : method.substring(0, index),
					index >= 0 && index < method.length() - 2 ? method.substring(index + 1) : TextBuilder.getInstance().concat("timeout:", notice.getBoolean(2))
			);
		} else if (notice.is(SpecialOfferApi.purchasedEvent)) {
			StatisticsApi stat = AppCore.getService(StatisticsApi.class);
			String purchaseName = notice.getArg(0);
			Long firstPurchaseTime = notice.getArg(1);
			// Measured from the later of the first purchase time and the session start. Valid up
			// to 7 days, and only when the first purchase time is positive.
			long delta = Math.max(System.currentTimeMillis() - Math.max(firstPurchaseTime, stat.getSessionStartTime()), 0);
			boolean validDelta = MathUtils.isInRangeLong(delta, 0L, 7L * 24 * 3600 * 1000L);
			sendTimedEvent(delta, "Monetization", purchaseName, validDelta && firstPurchaseTime > 0L ? "valid" : "unreliable");
		} else if (notice.is("EVENT_HOG_FINISED")) {
			ItemHuntController hog = AppCore.getService(ItemHuntController.class);
			// Elapsed time is multiplied by 1000 to get the milliseconds that sendTimedEvent
			// takes. It is valid up to 10 minutes.
			long delta = hog.getElapsedTime() * 1000;
			boolean validDelta = MathUtils.isInRangeLong(delta, 0L, 10L * 60L * 1000L);
			int index = notice.getInt(0);
			// The action is the quest context id plus "_c" and the one-based index, so index 0
			// becomes "<contextId>_c1".
			sendTimedEvent(delta, "Activity",
					TextBuilder.getInstance().concat(hog.questInfo.contextId, "_c", index + 1),
					validDelta ? "valid" : "unreliable");
		}
	}


	/**
	 * Clears popupClass so that a popup shown after this screen is reported again.
	 */
	private void trackScreen(Class<? extends Screen> screenClass, String screenTitle) {
		popupClass = null;
		sendScreen(ScreenFactory.getScreenSimpleName(screenClass), screenTitle);
	}

	/**
	 * Skips the report when the same popup class was the last one sent.
	 */
	private void trackPopup(Class<? extends Popup> popupClass) {
		if (this.popupClass != popupClass) {
			this.popupClass = popupClass;
			sendScreen(ScreenFactory.getPopupName(popupClass), "-");
		}
	}

	/** send a custom event */
	public abstract void sendEvent(String eventKey, Map<EventParam, String> parameters);

	/** send a purchase event */
	public abstract void sendPurchase(String eventKey, Map<EventParam, String> parameters);

	/** track timespent event
	 * @param delta - spent time in ms
	 * @param category - event category
	 * @param action - event action
	 * @param label - event label */
	public abstract void sendTimedEvent(long delta, String category, String action, String label);

	/** track duration event
	 * @param delta - spent time in ms
	 * @param category - event category
	 * @param action - event action
	 * @param label - event label */
	public abstract void sendDuration(long delta, String category, String action, String label);

	/** uses for a screen tracking
	 * @param screenName - base screen name
	 * @param title - screen title
	 */
	public abstract void sendScreen(String screenName, String title);

}
