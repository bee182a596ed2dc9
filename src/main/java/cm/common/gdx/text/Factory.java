/*
 * Single-method source of T values; TextBuilder obtains its instances through one.
 */
package cm.common.gdx.text;

public interface Factory<T> {
	T create();
}
