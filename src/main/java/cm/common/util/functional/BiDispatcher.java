package cm.common.util.functional;

import cm.common.util.array.PairMatcher;

/**
 * Hands one target together with each of several values to a pair matcher.
 */
public final class BiDispatcher {
	private BiDispatcher() {}

	/** Tests the target against each value in order, stopping at the first match; returns whether one matched. */
	@SafeVarargs
	public static <T, V> boolean dispatchBiAccept(PairMatcher<? super T, ? super V> matcher, T target, V... values) {
		if (values != null) for (V value : values) if (matcher.test(target, value)) return true;
		return false;
	}
}
