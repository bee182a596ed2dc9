package cm.common.util.array;

/**
 * Called with a group's children, one by one.
 */
public interface ArrayCallback<T> {
	void call(T item, int index);
}
