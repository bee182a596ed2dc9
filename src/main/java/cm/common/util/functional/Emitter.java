/*
 * Target that values are emitted to, one value per call.
 */
package cm.common.util.functional;

public interface Emitter<T> {
	void emit(T value);
}
