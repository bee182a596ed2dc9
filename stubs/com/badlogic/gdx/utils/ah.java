// Stand-in for libGDX's utils.SnapshotArray as the project names it (obfuscated ah): h() is begin,
// i() is end.
package com.badlogic.gdx.utils;

public class ah<T> extends SnapshotArray<T> {
	public ah() { super(); }
	public ah(int capacity) { super(capacity); }
	public ah(boolean ordered, int capacity) { super(ordered, capacity); }
	public ah(Class<?> type) { super(type); }
	public ah(int capacity, Class<?> type) { super(capacity, type); }

	public T[] h() { return begin(); }
	public void i() { end(); }
}
