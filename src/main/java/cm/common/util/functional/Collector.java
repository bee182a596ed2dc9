/*
 * Receiver that collects values handed to it one at a time.
 */
package cm.common.util.functional;

public interface Collector<T> {

	void collect(T t);
}
