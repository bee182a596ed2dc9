/*
 * Lets an object report a string key.
 */
package cm.common.gdx.builder;

public interface Keyed {
    String getKey();
}
