/*
 * Declares a start hook, which DisposableUtils.actIfActionable calls on objects that implement it.
 */
package cm.common.util;

public interface Startable {
        public void start();
}
