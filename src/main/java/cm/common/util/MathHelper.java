package cm.common.util;

/**
 * MathUtils under the other name that callers import.
 */
public final class MathHelper extends MathUtils {
}
