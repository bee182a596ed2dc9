package com.telrilin.projectx.api.chapter;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.SerializeHelper;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.protocol.toggle.ToggleState;
import com.telrilin.projectx.protocol.rpc.UserMission;
import com.telrilin.projectx.protocol.rpc.UserProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The player's progress in each chapter, saved per chapter: missions issued and completed, the
 * deadlines of timed and gate missions, records, counters and best scores. A chapter's lists and
 * maps are changed in place by the caller, which then saves them through {@link #getStorage}.
 */
public class ChapterProgress {
	public enum ChapterKey {
		AVAILABLE, COMPLETED, MISSION_TIMERS, GATE_TIMERS, GATE_TIMESTAMPS, RECORDS, COUNTERS, BEST_SCORES, UNLOCKED,
		LastCompletedPercent
	}

	/** One chapter's progress, kept in memory and written to "progress_<chapter>.save" on save. */
	public static final class ChapterStorage {
		final IntStorage<ChapterKey> store;
		final ArrayList<String> available;
		final ArrayList<String> completed;
		final ObjectMap<String, Long> missionTimers;
		final ObjectMap<String, Long> gateTimers;
		final ObjectMap<String, Long> gateTimestamps;
		final ObjectMap<String, Integer> records;
		final ObjectMap<String, Integer> counters;
		final ObjectMap<String, Integer> bestScores;
		boolean firstLoad;

		ChapterStorage(IntStorage<ChapterKey> store) {
			this.store = store;
			ArrayList<String> saved = store.getAs(ChapterKey.AVAILABLE, ArrayList.class);
			firstLoad = saved == null;
			available = saved == null ? new ArrayList<String>() : saved;
			completed = list(ChapterKey.COMPLETED);
			missionTimers = map(ChapterKey.MISSION_TIMERS);
			gateTimers = map(ChapterKey.GATE_TIMERS);
			gateTimestamps = map(ChapterKey.GATE_TIMESTAMPS);
			records = map(ChapterKey.RECORDS);
			counters = map(ChapterKey.COUNTERS);
			bestScores = map(ChapterKey.BEST_SCORES);
		}

		private ArrayList<String> list(ChapterKey key) {
			ArrayList<String> saved = store.getAs(key, ArrayList.class);
			return saved == null ? new ArrayList<String>() : saved;
		}

		private <V> ObjectMap<String, V> map(ChapterKey key) {
			ObjectMap<String, V> map = new ObjectMap<>();
			v<String, V> saved = store.getAs(key, v.class);
			if (saved != null) {
				for (Iterator<v.b<String, V>> it = saved.c(); it.hasNext(); ) {
					v.b<String, V> entry = it.next();
					map.put(entry.a, entry.b);
				}
			}
			return map;
		}

		private static <V> v<String, V> plain(ObjectMap<String, V> map) {
			v<String, V> copy = new v<>(Math.max(4, map.a));
			for (Iterator<ObjectMap.Entry<String, V>> it = map.entries(); it.hasNext(); ) {
				ObjectMap.Entry<String, V> entry = it.next();
				copy.put(entry.key, entry.value);
			}
			return copy;
		}

		public Object put(ChapterKey key, Object value) {
			return store.put(key, value);
		}

		public <T> T get(ChapterKey key, T defaultValue) {
			return store.getOrDefault(key, defaultValue);
		}

		/** Writes the chapter's progress now. */
		public void save() {
			store.put(ChapterKey.AVAILABLE, available);
			store.put(ChapterKey.COMPLETED, completed);
			store.put(ChapterKey.MISSION_TIMERS, plain(missionTimers));
			store.put(ChapterKey.GATE_TIMERS, plain(gateTimers));
			store.put(ChapterKey.GATE_TIMESTAMPS, plain(gateTimestamps));
			store.put(ChapterKey.RECORDS, plain(records));
			store.put(ChapterKey.COUNTERS, plain(counters));
			store.put(ChapterKey.BEST_SCORES, plain(bestScores));
			store.flush();
			firstLoad = false;
		}
	}

	final HashMap<String, ChapterStorage> chapters = new HashMap<>();
	/** The chapters unlocked for the player, in the order they were unlocked. */
	final ArrayList<String> unlocked = new ArrayList<>();
	IntStorage<ChapterKey> unlockedStore;

	/** Loads the chapter's saved progress, once. */
	public void initChapter(String chapterId) {
		getStorage(chapterId);
	}

	public ChapterStorage getStorage(String chapterId) {
		ChapterStorage storage = chapters.get(chapterId);
		if (storage == null) {
			storage = new ChapterStorage(open("progress_" + chapterId + ".save"));
			chapters.put(chapterId, storage);
		}
		return storage;
	}

	public ChapterStorage getChapterRecord(String chapterId) {
		return getStorage(chapterId);
	}

	private static IntStorage<ChapterKey> open(String name) {
		return AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<ChapterKey>(name, "<PROGRESS_SAVE_KEY>",
				SerializeHelper.objectMapSerializer)));
	}

	/** True until the chapter's progress has been saved once. */
	public boolean isFirstLoad(String chapterId) {
		return getStorage(chapterId).firstLoad;
	}

	/** Missions issued and not yet completed. */
	public ArrayList<String> getAvailableMissions(String chapterId) {
		return getStorage(chapterId).available;
	}

	public ArrayList<String> getCompletedMissions(String chapterId) {
		return getStorage(chapterId).completed;
	}

	public ArrayList<String> getMissionIds(String chapterId) {
		return getCompletedMissions(chapterId);
	}

	public ArrayList<String> getMissions(String chapterId) {
		return getCompletedMissions(chapterId);
	}

	/** Some missions completed and none left issued. */
	public boolean isComplete(String chapterId) {
		ChapterStorage storage = getStorage(chapterId);
		return !storage.completed.isEmpty() && storage.available.isEmpty();
	}

	/** Deadlines (epoch millis) of the timed missions that run. */
	public ObjectMap<String, Long> getMissionTimers(String chapterId) {
		return getStorage(chapterId).missionTimers;
	}

	/** Gate deadlines in server time; -1 while the server has not started the gate. */
	public ObjectMap<String, Long> getGateTimers(String chapterId) {
		return getStorage(chapterId).gateTimers;
	}

	/** When each gate was issued. */
	public ObjectMap<String, Long> getGateTimestamps(String chapterId) {
		return getStorage(chapterId).gateTimestamps;
	}

	public ObjectMap<String, Integer> getRecords(String chapterId) {
		return getStorage(chapterId).records;
	}

	public ObjectMap<String, Integer> getCounters(String chapterId) {
		return getStorage(chapterId).counters;
	}

	public ObjectMap<String, Integer> getBestScores(String chapterId) {
		return getStorage(chapterId).bestScores;
	}

	public void startMissionTimer(String chapterId, String missionId, long deadline) {
		ChapterStorage storage = getStorage(chapterId);
		storage.missionTimers.put(missionId, deadline);
		storage.save();
	}

	public void startGateTimer(String chapterId, String missionId, long deadline, long timestamp) {
		ChapterStorage storage = getStorage(chapterId);
		storage.gateTimers.put(missionId, deadline);
		storage.gateTimestamps.put(missionId, timestamp);
		storage.save();
	}

	/**
	 * Takes the server's mission lists: for each chapter it names, the missions marked ON are the
	 * completed ones and the others the issued ones.
	 */
	public void applyProgress(UserProgress progress) {
		if (progress.missions == null) return;
		HashMap<String, ChapterStorage> touched = new HashMap<>();
		for (UserMission mission : progress.missions) {
			ChapterStorage storage = touched.get(mission.chapterId);
			if (storage == null) {
				touched.put(mission.chapterId, storage = getStorage(mission.chapterId));
				storage.available.clear();
				storage.completed.clear();
			}
			(mission.status == ToggleState.ON ? storage.completed : storage.available).add(mission.missionId);
		}
		for (ChapterStorage storage : touched.values()) storage.save();
	}

	/** Unlocks the chapter; true when it was unlocked already. */
	public boolean unlockChapter(String chapterId) {
		if (unlockedStore == null) {
			unlockedStore = open("progress.save");
			ArrayList<String> saved = unlockedStore.getAs(ChapterKey.UNLOCKED, ArrayList.class);
			if (saved != null) unlocked.addAll(saved);
		}
		if (unlocked.contains(chapterId)) return true;
		unlocked.add(chapterId);
		unlockedStore.put(ChapterKey.UNLOCKED, unlocked);
		unlockedStore.flush();
		return false;
	}
}
