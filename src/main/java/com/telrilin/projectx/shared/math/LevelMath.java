package com.telrilin.projectx.shared.math;

/**
 * The level curve: level n takes {@code STEP * n} points, so a level starts at
 * {@code STEP * n * (n - 1) / 2} points in all.
 */
public final class LevelMath {
	static final long STEP = 100;

	private LevelMath() {
	}

	/** The points that level takes from its start to the next level. */
	public static long pointsForLevel(long level) {
		return STEP * level;
	}

	/** The points of all levels below level, where level starts. */
	public static long totalPointsForLevel(long level) {
		return STEP * level * (level - 1) / 2;
	}

	/**
	 * Maps linear points (perLevel points a level, level 1 from 0) onto the curve, keeping the
	 * progress within the level.
	 */
	public static long scalePoints(long points, int perLevel) {
		long level = points / perLevel + 1;
		return totalPointsForLevel(level) + pointsForLevel(level) * (points % perLevel) / perLevel;
	}

	public static int scalePoints(int points, int perLevel) {
		return (int) scalePoints((long) points, perLevel);
	}
}
