/*
 * Takes values as a Consumer and exposes a key for lookup.
 */
package cm.common.util.functional;

public interface Holder<T> extends Consumer<T>, Keyed<T> {
}
