/*
 * Declares objects that carry a selected flag, plus static helpers that read and change that flag
 * across arrays, lists and single objects. The helpers use only isSelected and setSelected, and in
 * the key-based helpers getKey, reached by casting each element to Keyed. Each select-one helper
 * deselects the peers before it selects the target, so a group that contains the target ends with
 * only the target set. Util and Utils add nothing to SelectableUtils, and ALL and SELECTION_CHECK
 * refer to one shared Util instance.
 */
package cm.common.util;

import cm.common.gdx.text.ArrayOps;
import cm.common.util.functional.Holder;
import cm.common.util.functional.Keyed;
import cm.common.util.misc.CommonUtils;

import java.util.List;

public interface Selectable {
        public void setSelected(boolean selected);

        public boolean isSelected();

        public static class SelectableUtils {
                public static void setSelectedIfSelectable(final boolean selected, final Object obj) {
                        // Does nothing for objects that are not Selectable, null included.
                        if (obj instanceof Selectable) {
                                ((Selectable) obj).setSelected(selected);
                        }
                }

                public static void selectOnly(final Selectable selectThis, final Selectable... selectables) {
                        for (final Selectable selectableToChange : selectables) {
                                // The target is skipped by identity here and selected last, so it
                                // ends selected with a single setSelected(true) call whether or
                                // not it is in the array.
                                if (selectThis != selectableToChange) {
                                        selectableToChange.setSelected(false);
                                }
                        }
                        selectThis.setSelected(true);
                }

                public static void setSelectedAll(final boolean selected, final Selectable... selectables) {
                        for (final Selectable selectableToChange : selectables) {
                                selectableToChange.setSelected(selected);
                        }
                }

                public static void deselectAll(final Iterable<? extends Selectable> selectables) {
                        for (final Selectable selectableToChange : selectables) {
                                selectableToChange.setSelected(false);
                        }
                }

                public static <T extends Selectable> T firstSelected(final T... selectables) {
                        T result = null;
                        // Returns the first selected element in array order, or null when none is
                        // selected.
                        for (final T t : selectables) {
                                if (t.isSelected()) {
                                        result = t;
                                        break;
                                }
                        }
                        return result;
                }

                // returns the key of the selected element; at most one element is expected to be selected
                public static <M, T extends Selectable & Holder<M>> M selectedValue(final T... selectables) {
                        // The assertion, active only with -ea, enforces the at-most-one rule;
                        // without it the first selected element wins, and a null or empty array
                        // returns null.
                        assert countSelected(selectables) <= 1;
                        if (selectables != null) {
                                for (final T t : selectables) {
                                        if (t.isSelected()) {
                                                // Each element must also implement Keyed, because
                                                // getKey is reached through this cast and not
                                                // through Holder; otherwise a ClassCastException is
                                                // thrown.
                                                return (M) ((Keyed) t).getKey();
                                        }
                                }
                        }
                        return null;
                }

                /** Selects the one whose key is the given key (as selectByKey). */
                public static <M, T extends Selectable & Holder<M>> void selectOnly(final M key, final T... selectables) {
                        selectByKey(key, selectables);
                }

                public static <M, T extends Selectable & Holder<M>> void selectByKey(final M key, final T... selectables) {
                        int id = 0;
                        for (final T t : selectables) {
                                // The first element whose key matches ends the search; if no key
                                // matches, every selection stays unchanged.
                                if (CommonUtils.equalsNullSafe(key, ((Keyed) t).getKey())) {
                                        if (selectables.length > 0) {
                                                assert ArrayOps.isValidIndex(selectables, id) : "index is out or range. id = " + id + " size " + selectables.length;
                                                // id counts the elements already passed, so
                                                // selectables[id] is the matching element t, and
                                                // selectOnly then clears all of its peers.
                                                selectOnly(selectables[id], selectables);
                                        }
                                        break;
                                }
                                id++;
                        }
                }

                public static <M, T extends Selectable & Keyed<M>> M[] selectedValues(final Class<M> mClass, final T... collection) {
                        // A first pass counts the selected elements to size the result, so the
                        // second pass fills it exactly and keeps array order.
                        final Object[] result = ArrayOps.newArray(mClass, SelectableUtils.countSelected(collection));
                        int index = 0;
                        for (Selectable object : collection) {
                                if (object.isSelected()) {
                                        result[index] = ((Keyed) object).getKey();
                                        index++;
                                }
                        }
                        return (M[]) result;
                }

                public static <M, T extends Selectable & Keyed<M>> M[] getSelectedValues(final Class<M> mClass, final T... collection) {
                        return selectedValues(mClass, collection);
                }

                public static <T extends Selectable> int countSelected(final T... selectables) {
                        int count = 0;
                        // A null array counts as zero selected.
                        if (selectables != null) {
                                for (final T t : selectables) {
                                        if (t.isSelected()) {
                                                count++;
                                        }
                                }
                        }
                        return count;
                }

                public static <T extends Selectable> void forEachSelected(final Callbacks.Consumer<T> consumer, final T... selectables) {
                        for (final T t : selectables) {
                                // Calls the consumer only for elements that are selected when they
                                // are checked, in array order.
                                if (t.isSelected()) {
                                        consumer.accept(t);
                                }
                        }
                }

                public static <T extends Selectable> T firstSelectedInList(final List<T> list) {
                        T result = null;
                        for (final T selectable : list) {
                                if (selectable.isSelected()) {
                                        result = selectable;
                                        break;
                                }
                        }
                        return result;
                }

                public static <T extends Selectable> void selectOnlyInList(final Selectable selectThis, final List<T> list) {
                        for (final T t : list) {
                                // Unlike selectOnly for arrays, every element here is deselected,
                                // the target included, before the target is selected.
                                t.setSelected(false);
                        }
                        selectThis.setSelected(true);
                }

                public static void toggleSelected(final Selectable selectable) {
                        selectable.setSelected(!selectable.isSelected());
                }

                public static void setSelected(final boolean selected, final Selectable... selectables) {
                        setSelectedAll(selected, selectables);
                }

                public static <T> void forEach(final Callbacks.Consumer<? super T> consumer, final T... items) {
                        for (final T item : items) {
                                consumer.accept(item);
                        }
                }

                public static boolean isSelectedObject(final Object obj) {
                        // False for null and for any object that is not Selectable.
                        return (obj instanceof Selectable) ? ((Selectable) obj).isSelected() : false;
                }
        }

        /** The helpers as values, for callers that reach them through Selectable.ALL or SELECTION_CHECK. */
        SelectableUtils ALL = new Util(), SELECTION_CHECK = ALL;

        /** SelectableUtils under the other names that callers use. */
        public static final class Util extends SelectableUtils {
        }

        /**
         * Adds nothing to SelectableUtils; its static helpers can also be reached through this
         * name.
         */
        public static final class Utils extends SelectableUtils {
        }
}
