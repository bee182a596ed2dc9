/*
 * Exposes a name, with two matchers that compare a String with getName() and differ only in
 * argument order.
 */
package cm.common.gdx.builder;

import cm.common.util.array.PairMatcher;

public interface Named {
    CharSequence getName();


    static final PairMatcher<String, Named> nameMatches = new PairMatcher() {
        @Override
        public final boolean test(Object name, Object named) {
            // String.equals is true only for another String, so a getName() result of another
            // CharSequence type never matches, even with the same characters. A null name throws
            // NullPointerException.
            return ((String) name).equals(((Named) named).getName());
        }
    };
    static final PairMatcher<Named, String> nameMatchesReversed = new PairMatcher() {
        @Override
        public final boolean test(Object named, Object name) {
            Named item = (Named) named;
            return ((String) name).equals(item.getName());
        }
    };

}
