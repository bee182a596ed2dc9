package cm.common.util.functional;

/**
 * indexOfSupplied compares what this yields using null-safe equals.
 */
public interface Supplier<T> {
	T supply();
}
