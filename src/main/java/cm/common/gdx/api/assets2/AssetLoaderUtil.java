/*
 * Declares a final class that has no members.
 */
package cm.common.gdx.api.assets2;

public final class AssetLoaderUtil {

}
