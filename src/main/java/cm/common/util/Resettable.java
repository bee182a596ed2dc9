/*
 * Declares a reset hook, called by DisposableUtils.resetIfResettable and resetAll.
 */
package cm.common.util;

public interface Resettable {
        public void reset();
}
