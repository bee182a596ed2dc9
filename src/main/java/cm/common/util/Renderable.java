/*
 * Declares a single render hook that takes no arguments and returns nothing.
 */
package cm.common.util;

public interface Renderable {
        public void render ();
}
