/*
 * Callback that takes one value and returns nothing.
 */
package cm.common.util.functional;

public interface Consumer<T> {
	void accept(T t);
}
