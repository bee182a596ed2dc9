/*
 * Factory that wraps an AbstractStorable in a new IntStorage.
 */
package cm.common.serial;

public final class Persisters {
	public static <M> IntStorage<M> wrap(AbstractStorable<M> contents) {
		return new IntStorage<M>(contents);
	}
}
