/*
 * Holds loader options: leak detection off, and j as the default loader class.
 */
package cm.common.gdx.api.assets2;

import com.badlogic.gdx.assets.loader.j;

public final class AssetLoaderConfig {
	public boolean leakDetection = false;
	public Class<?> defaultLoader = j.class;
}
