/*
 * Mutable holder that exposes a single Object array field.
 */
package cm.common.gdx;

public final class ObjectArrayHolder {
	public Object[] elements;
}
