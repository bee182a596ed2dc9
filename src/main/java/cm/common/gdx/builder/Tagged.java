/*
 * Marker interface with no methods; the type itself is the only information it carries.
 */
package cm.common.gdx.builder;

public interface Tagged {
}
