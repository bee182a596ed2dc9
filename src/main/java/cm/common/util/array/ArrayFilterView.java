package cm.common.util.array;

/**
 * A filter seen through another: it accepts what the wrapped one accepts.
 */
public class ArrayFilterView<T> implements ArrayFilter<T> {
	final ArrayFilter<? super T> filter;

	public ArrayFilterView(ArrayFilter<? super T> filter) {
		this.filter = filter;
	}

	@Override
	public boolean test(T data, int index) {
		return filter.test(data, index);
	}
}
