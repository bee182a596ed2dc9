/*
 * Declares an update hook and helpers that call it on single objects, arrays, varargs and lists,
 * plus an adapter to Runnable. The helpers that take Object skip anything that is not Updatable,
 * while updateAll calls update on every element directly. ALL is a shared instance because
 * update(Object[]) is the only instance method.
 */
package cm.common.util;

import java.util.List;

public interface Updatable {
        public void update();

        /** Updates each of the objects given that is Updatable. */
        public static final UpdatableUtils ALL = new UpdatableUtils();

        public static class UpdatableUtils {
                public void update(final Object[] all) {
                        // A null array is ignored; each element goes through updateIfUpdatable.
                        if (all != null) for (Object obj : all) updateIfUpdatable(obj);
                }

                public static void updateIfUpdatable(final Object obj) {
                        if (obj instanceof Updatable) {
                                ((Updatable) obj).update();
                        }
                }

                public static void updateAll(final Updatable... all) {
                        if (all != null) {
                                for (Updatable updatable : all) {
                                        updatable.update();
                                }
                        }
                }

                public static void updateList(final List<?> list) {
                        if (list != null) {
                                for (Object obj : list) {
                                        if (obj instanceof Updatable) {
                                                ((Updatable) obj).update();
                                        }
                                }
                        }
                }

                public static Runnable asRunnable(final Updatable updatable) {
                        assert updatable != null;
                        // The returned Runnable keeps the reference and calls update each time it
                        // runs.
                        return new Runnable() {
                                @Override
                                public final void run() {
                                        updatable.update();

                                }
                        };
                }
        }
}
