/*
 * Lets an object report an icon as a string.
 */
package cm.common.gdx.builder;

public interface Iconic {
    String getIcon();
}
