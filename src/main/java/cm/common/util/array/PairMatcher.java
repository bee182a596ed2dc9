/*
 * Two-argument tests with three shared instances: exact runtime class equality, where a subclass
 * instance does not match its superclass, key equality on Keyed items, and one that accepts every
 * pair.
 */
package cm.common.util.array;

import cm.common.util.functional.Keyed;

public interface PairMatcher<T, S> {
	static PairMatcher<Object, Class> BY_CLASS = new PairMatcher<Object, Class>() {
		@Override
		public final boolean test(Object t, Class s) {
			return t.getClass() == s;
		}
	};

	static PairMatcher<Keyed, Object> BY_NAME = new PairMatcher<Keyed, Object>() {
		@Override
		public final boolean test(Keyed t, Object s) {
			return t.getKey().equals(s);
		}
	};

	static PairMatcher ALWAYS = new PairMatcher() {
		@Override
		public final boolean test(Object t, Object s) {
			return true;
		}
	};

	public boolean test(T t, S s);
}
