// Stand-in for libGDX's utils.SnapshotArray under its plain name: an Array whose begin() hands out a
// snapshot of the items that stays unchanged while the array is modified, until end(). The obfuscated
// ah extends it.
package com.badlogic.gdx.utils;

@SuppressWarnings("unchecked")
public class SnapshotArray<T> extends Array<T> {
	private T[] snapshot, recycled;
	private int snapshots;

	public SnapshotArray() { super(); }
	public SnapshotArray(int capacity) { super(capacity); }
	public SnapshotArray(boolean ordered, int capacity) { super(ordered, capacity); }
	public SnapshotArray(Class<?> type) { super(type); }
	public SnapshotArray(int capacity, Class<?> type) { super(true, capacity, type); }

	/** the items as they are now; valid up to size, until the matching end() */
	public T[] begin() {
		pull();
		modified();
		snapshot = a;
		snapshots++;
		return a;
	}

	public void end() {
		snapshots = Math.max(0, snapshots - 1);
		if (snapshot == null) return;
		if (snapshot != a && snapshots == 0) {
			recycled = snapshot;
			java.util.Arrays.fill(recycled, null);
		}
		snapshot = null;
	}

	/** Copies the items before a change while a snapshot is out. */
	private void modified() {
		if (snapshot == null || snapshot != a) return;
		if (recycled != null && recycled.length >= b) {
			System.arraycopy(a, 0, recycled, 0, b);
			a = recycled;
			recycled = null;
		} else {
			a = (T[]) java.util.Arrays.copyOf(a, a.length);
		}
		push();
	}

	@Override void beforeChange() { modified(); }
}
