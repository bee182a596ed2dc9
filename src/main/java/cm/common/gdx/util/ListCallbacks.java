package cm.common.gdx.util;

import java.util.List;

/**
 * Lists as collection targets.
 */
public final class ListCallbacks {
	private ListCallbacks() {}

	/** The list, emptied, to collect into. */
	public static <T, L extends List<T>> L collectInto(L list) {
		list.clear();
		return list;
	}
}
