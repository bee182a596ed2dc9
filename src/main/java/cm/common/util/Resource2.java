package cm.common.util;

/**
 * Combines the separate close() and dispose() contracts.
 */
public interface Resource2 extends Closeable2, Disposable2 {

}
