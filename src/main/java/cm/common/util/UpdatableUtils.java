package cm.common.util;

/**
 * Updatable.UpdatableUtils under the top-level name that callers import.
 */
public final class UpdatableUtils extends Updatable.UpdatableUtils {
}
