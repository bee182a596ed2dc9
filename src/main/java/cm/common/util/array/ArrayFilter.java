/*
 * Filter that decides per element, given the element and its index.
 */
package cm.common.util.array;

public interface ArrayFilter<T> {
	public boolean test(T data, int index);

	public final static class Predicates {
	}
}
