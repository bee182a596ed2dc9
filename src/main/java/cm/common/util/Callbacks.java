/*
 * Gathers small callback interfaces, shared no-op instances and empty arrays, so callers can pass
 * behaviour around as objects. The no-op consumers are raw-typed singletons that ignore every
 * argument. The empty arrays let callers hold zero handlers without allocating a new array.
 * BooleanHolder is the only member that keeps state: it records the last boolean it was given.
 */
package cm.common.util;

public final class Callbacks {
        public static interface Marker<P> {
        }

        public static final Marker NO_OP_VOID_ONE_ARG = new Marker() {
        };

        public static interface Consumer<P> {
                public void accept(final P p);
        }

        public static interface IndexedMapper<P, R> {
                public R mapWithIndex(final P p, final int id);
        }

        public static interface FloatSupplier {
                public float getAsFloat();
        }

        /**
         * Raw-typed shared instance, so it can stand in for a Consumer of any element type; accept
         * discards its argument.
         */
        public static final Consumer NO_OP_CONSUMER = new Consumer() {
                @Override
                @SuppressWarnings("unused")
                public final void accept(final Object obj) {
                        //nothing here
                }
        };

        public static interface BiConsumer<P1, P2> {
                public void accept(final P1 p1, final P2 p2);
        }

        /**
         * Shared like NO_OP_CONSUMER and usable for any two argument types; both arguments are
         * ignored.
         */
        public static final BiConsumer NO_OP_BICONSUMER = new BiConsumer() {
                @Override
                @SuppressWarnings("unused")
                public final void accept(final Object firstArg, final Object secondArg) {
                        //nothing here
                }
        };

        public static interface Action {
        }

        public static interface Function<R, P> {
                public R apply(final P p);
        }

        public static interface BooleanConsumer {
                public void accept(final boolean p);
        }

        public static interface Supplier<R> {
                public R get();
        }

        public static interface Combiner<R, P, P2> {
        }

        public static interface Predicate<P> {
                public boolean test(final P p);
        }

        public static interface IndexedPredicate<P1, P2> {
                public boolean testValue(final P2 p);
        }

        public static interface LongMapper<P> {
                public P mapLong(final long p);
        }

        /**
         * Captures a boolean delivered through the BooleanConsumer callback; value starts false
         * and each accept overwrites it, so only the last call is kept.
         */
        public static final class BooleanHolder implements BooleanConsumer {
                public boolean value = false;

                @Override
                public final void accept(final boolean p) {
                        this.value = p;
                }
        }

        public static interface CharOperator {
                public char apply(final char p);
        }

        public static interface IntConsumer {
                public void accept(final int p);
        }

        /**
         * Maps an index, not an element, to a float; MathUtils.indexOfMinimum scores positions
         * this way.
         */
        public static interface IntToFloatFunction<P, P2> {
                public float applyAsFloat(final int i);
        }

        /**
         * Zero-length arrays can be shared because they have no elements to change; EMPTY_HANDLERS
         * holds the nested marker Action, not cm.common.util.Action.
         */
        public static final Consumer[] EMPTY_CONSUMERS = {};
        public static final BiConsumer[] EMPTY_BICONSUMERS = {};
        public static final Action[] EMPTY_HANDLERS = {};

        /** A Consumer that callers may also invoke as call. */
        public static interface Callback<P> extends Consumer<P> {
                /**
                 * Forwards to accept, so implementing accept alone makes both names behave the
                 * same.
                 */
                public default void call(final P p) {
                        accept(p);
                }
        }

        public static interface BiCallback<P1, P2> {
                public void call(final P1 p1, final P2 p2);
        }

        public static interface SelectionCallback {
                public void onSelection(final boolean selected);
        }
}
