package cm.common.util;

/**
 * No members, and final so it cannot be subclassed.
 */
public final class Placeholder {
}
