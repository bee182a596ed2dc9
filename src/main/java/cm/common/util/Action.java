/*
 * Declares a single no-argument perform hook, which DisposableUtils.actAll invokes.
 */
package cm.common.util;

public interface Action {
        public void perform();
}
