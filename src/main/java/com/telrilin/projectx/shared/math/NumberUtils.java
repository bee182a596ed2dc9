package com.telrilin.projectx.shared.math;

public final class NumberUtils {
	private NumberUtils() {
	}

	/** Rounds half up to the nearest whole number. */
	public static long round(float value) {
		return Math.round((double) value);
	}
}
