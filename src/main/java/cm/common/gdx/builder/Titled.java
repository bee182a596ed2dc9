/*
 * Lets an object report a title as a string.
 */
package cm.common.gdx.builder;

public interface Titled {
    String getTitle();
}
