/*
 * Holds two values in public fields that callers read and reassign directly.
 */
package cm.common.util;

public final class Pair<T, M> {
        public T first = null;
        public M second = null;

        public Pair(final T t, final M m) {
                this.first = t;
                this.second = m;
        }
}
