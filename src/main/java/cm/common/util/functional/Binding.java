package cm.common.util.functional;

/**
 * Marker interface.
 */
public interface Binding<V, T> {
}
