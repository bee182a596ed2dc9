/*
 * Combines Supplier and Pusher, both as raw types, in one interface.
 */
package cm.common.util.functional;

public interface Handle<T> extends Supplier, Pusher {

}
