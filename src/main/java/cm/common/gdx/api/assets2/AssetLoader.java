/*
 * Declares asset loading by file name and type, with or without loader parameters. It also covers
 * lookup, progress, unloading, access to the h manager, and registration of asset listeners and of
 * LoadCallback objects run after loading. In AssetLoaderImpl, get loads a missing asset before
 * returning it.
 */
package cm.common.gdx.api.assets2;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.a.h;

public interface AssetLoader {

	<T> void load(String fileName, Class<T> type);

	<T> T get(String fileName, Class<T> type);

	<T> void loadWithLoader(String fileName, Class<T> type, com.badlogic.gdx.a.e<T> loaderParameters);

	<T> T get(String fileName, Class<T> type, com.badlogic.gdx.a.e<T> loaderParameters);

	boolean contains(String fileName);

	void finishLoading2();

	float getProgress();

	void unload(String fileName);

	h getManager();

	boolean isLoaded(String fileName, Class<?> type);

	void addAssetListener(a_2 listener);

	boolean isDisposed();

	void addCallback(LoadCallback callback);
}
