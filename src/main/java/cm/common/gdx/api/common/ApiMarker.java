/*
 * Declares an interface with no members; FileRequest keeps one in its private tag field.
 */
package cm.common.gdx.api.common;

public interface ApiMarker {
    // marker
}
