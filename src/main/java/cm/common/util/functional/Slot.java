package cm.common.util.functional;

/**
 * One value can be read through provide and written through set.
 */
public interface Slot<T> extends Provider<T>, Setter<T> {
}
