/*
 * Lets an object take a uniform scale factor.
 */
package cm.common.gdx.builder;

public interface ScaleSetter {
    void setScale(float scale);
}
