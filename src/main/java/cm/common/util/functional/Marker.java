package cm.common.util.functional;

/**
 * Interface donating nothing but a fact of conforming something.
 */
public interface Marker {
}
