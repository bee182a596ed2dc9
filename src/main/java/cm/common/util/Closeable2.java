/*
 * Declares a close hook with no arguments, no result and no checked exception.
 */
package cm.common.util;

public interface Closeable2 {
        public void close ();
}
