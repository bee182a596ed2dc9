/*
 * Callback that takes two values at once and returns nothing.
 */
package cm.common.util.functional;

public interface BiConsumer<T, M> {
	void accept(T t, M m);
}
