/*
 * Lets an object take a style through a StyleKey.
 */
package cm.common.gdx.builder;

import cm.common.gdx.api.style.StyleKey;

public interface StyleSetter {
    void setStyle(StyleKey descriptor);
}
