package cm.common.util.functional;

/**
 * pushToEach and sendToEach skip null setters before calling set.
 */
public interface Setter<T> {
	void set(T value);
}
