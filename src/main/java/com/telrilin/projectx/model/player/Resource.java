package com.telrilin.projectx.model.player;

/**
 * The player's resource counters. Single counters (cash, energy, level points, alignment, bars)
 * ignore the id; the others keep one counter per id (chapter, activity, marker). The amounts live
 * in {@link PlayerResources}, which PlayerApi hands in through {@link #playerResources}.
 * <p>
 * A change made with a cause (a mission, context or quest id) is booked in that cause's stash and
 * counts at once, but is only stored when the stash is collected
 * ({@link PlayerResources2#collectStash}); a change without a cause is stored at once.
 */
public enum Resource {
	CASH("cash"), ENERGY("energy"), LEVEL_POINTS("level_points"), TIME("time"),
	BELIEVER, SKEPTIC, HUMANIST, XENOCENTRIC, HOGS_BAR, LOCKBOX_OPEN, LOCKBOX_DROP,
	CHAPTER_STAR, TOTAL_CHAPTER_STAR, ACTIVITY_STAR, ACTIVITY_REAL_POINTS, COMMON,
	UNLOCKED_CHAPTERS, UNLOCKED_ACTIVITIES, MARKER;

	public static PlayerResources playerResources;

	/** The id of a single counter; null for counters kept per id. */
	public final String defaultId;

	Resource() {
		this(null);
	}

	Resource(String defaultId) {
		this.defaultId = defaultId;
	}

	/** The amount for id, stashed changes included. */
	public int getAmount(String id) {
		return playerResources.getResourceAmount(this, id, true);
	}

	public int getAmount() {
		return getAmount(defaultId);
	}

	public int getValue() {
		return getAmount(defaultId);
	}

	public int getValue(String id) {
		return getAmount(id);
	}

	public int get(String id) {
		return getAmount(id);
	}

	public int match(String id) {
		return getAmount(id);
	}

	public int getWeight(String id) {
		return getAmount(id);
	}

	public int compare(String id) {
		return getAmount(id);
	}

	public int getCode() {
		return getAmount(defaultId);
	}

	public boolean has(String id) {
		return getAmount(id) > 0;
	}

	public boolean contains(String id) {
		return getAmount(id) > 0;
	}

	public boolean isUnlocked(String id) {
		return getAmount(id) > 0;
	}

	/** Sets the stored amount for id, with no stash. */
	public void setAmount(String id, int amount) {
		playerResources.setResourceAmount(this, id, amount);
		playerResources.playerApi.postEvent("EVENT_RESOURCES_CHANGED", this);
	}

	public void setInitial(String id, int amount) {
		setAmount(id, amount);
	}

	public void set(String id, int amount) {
		setAmount(id, amount);
	}

	/** Sets the amount for id; with a cause the difference is booked in the cause's stash. */
	public void set(String id, int amount, String cause) {
		add(id, amount - getAmount(id), cause);
	}

	/** Changes the amount for id by delta; with a cause the change is booked in the cause's stash. */
	public void add(String id, int delta, String cause) {
		if (cause == null) {
			setAmount(id, playerResources.getResourceAmount(this, id, false) + delta);
			return;
		}
		if (this == ENERGY) {
			playerResources.setEnergy(getAmount(id) + delta, (long) PlayerResources.ENERGY_REGEN_MS, true, false, cause);
		} else {
			playerResources.addStashEntry(this, id, delta, cause);
		}
		playerResources.playerApi.postEvent("EVENT_RESOURCES_CHANGED", this);
	}

	public void add(int delta, String cause) {
		add(defaultId, delta, cause);
	}

	public void addValue(int delta, String cause) {
		add(defaultId, delta, cause);
	}

	public void applyDelta(String id, int delta, String cause) {
		add(id, delta, cause);
	}

	public void change(String id, int delta) {
		add(id, delta, null);
	}
}
