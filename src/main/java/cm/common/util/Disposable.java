/*
 * Declares a dispose hook and a helper class that applies lifecycle hooks to objects whose type is
 * not known in advance. Each helper tests the runtime type with instanceof and calls the hook only
 * on a match, so callers can pass mixed objects or lists without casting. The single-object
 * helpers report whether the hook ran. The list helpers return nothing, skip a null list and leave
 * elements that do not match alone.
 */
package cm.common.util;

import java.util.List;

public interface Disposable {
        public void dispose();

        public static final class DisposableUtils {
                /** returns true if <code>obj</code> is a {@link Disposable},
                 and {@link cm.common.util.Disposable#dispose()} was called */
                public static boolean disposeIfDisposable(final Object obj) {
                        // instanceof is false for null, so a null obj returns false and nothing is
                        // called.
                        final boolean isDisposable = obj instanceof Disposable;
                        if (isDisposable) {
                                ((Disposable) obj).dispose();
                        }
                        return isDisposable;
                }

                /** returns true if <code>obj</code> is a {@link cm.common.util.Resettable},
                 and {@link cm.common.util.Resettable#reset()} was called */
                public static boolean resetIfResettable(final Object obj) {
                        final boolean isResettable = obj instanceof Resettable;
                        if (isResettable) {
                                ((Resettable) obj).reset();
                        }
                        return isResettable;
                }

                public static void resetAll(final List<?> list) {
                        if (list != null) {
                                for (Object obj : list) {
                                        if (obj instanceof Resettable) {
                                                ((Resettable) obj).reset();
                                        }
                                }
                        }
                }

                /** returns true if <code>obj</code> is a {@link cm.common.util.Startable},
                 and {@link cm.common.util.Startable#start()} was called */
                public static boolean actIfActionable(final Object obj) {
                        // Matches Startable and calls start; an object that implements only Action
                        // is not handled here but by actAll.
                        final boolean isActionable = obj instanceof Startable;
                        if (isActionable) {
                                ((Startable) obj).start();
                        }
                        return isActionable;
                }

                public static void actAll(final List<?> list) {
                        if (list != null) {
                                for (Object obj : list) {
                                        // Action here resolves to cm.common.util.Action, because
                                        // Disposable declares no nested Action and
                                        // Callbacks.Action is not in scope.
                                        if (obj instanceof Action) {
                                                ((Action) obj).perform();
                                        }
                                }
                        }
                }
        }
}
