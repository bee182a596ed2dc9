package cm.common.util.functional;

/**
 * indexOfProvided compares what this yields using null-safe equals.
 */
public interface Provider<T> {
	T provide();
}
