/*
 * Callback that AssetLoaderImpl runs from render once its loading flag clears.
 */
package cm.common.gdx.api.assets2;

public interface LoadCallback {
	void run();
}
