package cm.common.util.functional;

/**
 * pushToAll delivers through push to the first four array entries.
 */
public interface Pusher<T> {
	void push(T value);
}
