/*
 * Declares a dispose hook; Resource2 combines it with Closeable2.
 */
package cm.common.util;

public interface Disposable2 {
        public void dispose ();
}
