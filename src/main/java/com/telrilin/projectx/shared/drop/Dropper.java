package com.telrilin.projectx.shared.drop;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Weighted draws that repeat for the same player and draw number, so the server can check them.
 */
public final class Dropper {
	private Dropper() {
	}

	/**
	 * Draws one key of weights with a chance proportional to its weight; keys with no positive
	 * weight are never drawn. Null when no key has a positive weight.
	 */
	public static String pick(String seed, int drawNumber, Map<String, Integer> weights) {
		if (weights == null) return null;
		TreeMap<String, Integer> sorted = new TreeMap<>(weights);
		long total = 0;
		for (Integer weight : sorted.values()) {
			if (weight != null && weight > 0) total += weight;
		}
		if (total <= 0) return null;
		long roll = (long) (new Random(31L * (seed == null ? 0 : seed.hashCode()) + drawNumber).nextDouble() * total);
		for (Map.Entry<String, Integer> entry : sorted.entrySet()) {
			Integer weight = entry.getValue();
			if (weight == null || weight <= 0) continue;
			roll -= weight;
			if (roll < 0) return entry.getKey();
		}
		return sorted.lastKey();
	}
}
