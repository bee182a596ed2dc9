package cm.common.util;

/**
 * Selectable.SelectableUtils under the top-level name that callers import.
 */
public final class SelectableUtils extends Selectable.SelectableUtils {
}
