/*
 * Receivers of a position index, with static helpers that hand indices to listeners from an array
 * or an iterable, skipping null entries.
 */
package cm.common.util.array;

public interface IndexListener {
 	public void setIndex(int index);

	public final static class IndexListeners {
		/**
		 * Each non-null listener gets index 0, because the index does not advance here.
		 */
		public static void setAll(IndexListener... items) {
			for (int i = 0; i < items.length; ++i) {
				IndexListener item = items[i];
				if (item != null) {
					item.setIndex(0);
				}
			}
		}

		/**
		 * Null entries still use up an index, so items[2] always gets from + 2.
		 */
		public static void setAllFrom(int from, IndexListener... items) {
			if (items != null) {
				for (IndexListener item : items) {
					if (item != null) {
						item.setIndex(from);
					}
					++from;
				}
			}
		}

		public static void setAllIn(Iterable<? extends IndexListener> items) {
			if (items != null) {
				int from = 0;
				for (IndexListener item : items) {
					if (item != null) {
						item.setIndex(from);
					}
					++from;
				}
			}
		}
	}
}
