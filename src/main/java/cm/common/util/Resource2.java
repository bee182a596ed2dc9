package cm.common.util;

/**
 * Combines the separate close() and dispose() contracts, and steps back and on (previous, next).
 */
public interface Resource2 extends Closeable2, Disposable2, PrevAction, NextAction {

}
