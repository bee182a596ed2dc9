package com.telrilin.projectx.api.config;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.util.Callbacks;
import cm.common.util.impl.ArrayMap;

import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.protocol.rpc.GlobalStatPack;

import java.util.Map;

/**
 * The player's play statistics, saved: when the game was installed, when the current level, gate
 * and chapter started, how many hidden-object scenes were finished, and when popups may be shown
 * again. Also fetches the server's statistics of the players' choices.
 */
public class StatisticsApi extends NoticeAppListener implements Setup {
	public enum StatsKey {
		installTime, levelStartTime, gateSartTime, chapterSartTime, hogCount, inviteFriendsPopupTime, connectFbPopupTime
	}

	public IntStorage<StatsKey> storage;
	long sessionStartTime = System.currentTimeMillis();

	@Override
	public void setup() {
		storage = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<StatsKey>("stats.save", "<STATS_SAVE_KEY>")));
		if (storage.getLong(StatsKey.installTime, 0L) == 0L) storage.put(StatsKey.installTime, sessionStartTime);
		registerType(ChapterApi2.class);
		registerType(ItemHuntController.class);
	}

	@Override
	public void onNotice(Notice notice) {
		long now = System.currentTimeMillis();
		if (notice.is("EVENT_HOG_FINISED")) {
			storage.put(StatsKey.hogCount, storage.getInt(StatsKey.hogCount) + 1);
		} else if (notice.is("gate_mission_added")) {
			storage.put(StatsKey.gateSartTime, now);
		} else if (notice.is("mission_completed", Boolean.TRUE, Notice.ICheck.EQUALS, 2)) {
			// a completed gate opens the next chapter
			storage.put(StatsKey.chapterSartTime, now);
		}
	}

	/** When this run of the game started. */
	public long getSessionStartTime() {
		return sessionStartTime;
	}

	public long getInstallTime() {
		return storage.getLong(StatsKey.installTime, sessionStartTime);
	}

	public void setLevelStartTime(long time) {
		storage.put(StatsKey.levelStartTime, time);
	}

	/** The time (epoch millis) after which the connect-to-Facebook popup may show again. */
	public long getConnectFbPopupTime() {
		return storage.getLong(StatsKey.connectFbPopupTime, 0L);
	}

	public void setNextPromptTime(long time) {
		storage.put(StatsKey.connectFbPopupTime, time);
	}

	/** Fetches how many players chose each marker; an empty map when that fails. */
	public void requestStatistics(final Callbacks.Consumer<ArrayMap<String, Long>> callback) {
		AppCore.getService(NetworkApi.class).fetchPromotions(new Callbacks.Consumer<GlobalStatPack>() {
			@Override
			public void accept(GlobalStatPack pack) {
				ArrayMap<String, Long> markers = new ArrayMap<>(String.class, Long.class);
				if (pack != null && pack.markers != null) {
					for (Map.Entry<String, Long> entry : pack.markers.entrySet()) {
						markers.put(entry.getKey(), entry.getValue());
					}
				}
				callback.accept(markers);
			}
		});
	}
}
