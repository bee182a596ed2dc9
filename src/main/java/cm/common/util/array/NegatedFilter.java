/*
 * Wraps another filter and inverts its answer for each element and index.
 */
package cm.common.util.array;

public final class NegatedFilter implements ArrayFilter {
	final ArrayFilter filter;

	public NegatedFilter(ArrayFilter filter) {
		this.filter = filter;
	}

	@Override
	public final boolean test(Object data, int index) {
		return !filter.test(data, index);
	}

}
