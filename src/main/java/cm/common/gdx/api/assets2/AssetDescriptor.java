/*
 * Describes one asset by name, type and a com.badlogic.gdx.a.e loader value.
 */
package cm.common.gdx.api.assets2;

public interface AssetDescriptor {
    String getName();
    Class getType();
    com.badlogic.gdx.a.e getLoader();
}
