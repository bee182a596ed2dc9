package cm.common.gdx.util;

import cm.common.util.array.ArrayUtils;

import java.util.Collection;

/**
 * ArrayUtils under the name the popups import, with the first element of any collection and the
 * sum of numbers.
 */
public final class CollectionHelper extends ArrayUtils {
	public static <T> T first(final Collection<T> values) {
		return firstKey(values);
	}

	/** 0 for a null or empty collection. */
	public static Long sum(final Collection<? extends Number> values) {
		long sum = 0;
		if (values != null) for (Number value : values) sum += value.longValue();
		return sum;
	}
}
