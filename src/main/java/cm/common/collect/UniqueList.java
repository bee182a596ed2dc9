package cm.common.collect;

import java.util.ArrayList;

/**
 * A list that holds each object at most once.
 */
public final class UniqueList<T> {
	
	protected final ArrayList<T> items = new ArrayList<T> (128);
	protected int duplicateCount = 0;
	
	/** Adds an item unless it is already present.
	 * @return a negative value if the item was added, or the index of the existing item */
	public final int addUnique (T item) {
		int index = items.indexOf(item);
		if (index < 0)
				items.add(item);
		else	duplicateCount++;
		return index;
	}

	/** Takes the next index for an item that is set later. */
	public final int reserve () {
		items.add(null);
		return items.size() - 1;
	}

	public final void set (int index, T item) {
		items.set(index, item);
	}

	/** Returns the item at the given index, or null if the index is out of range. */
	public final T get (int index) {
		return index < 0 || index >= items.size() ? null : items.get(index);
	}

}
