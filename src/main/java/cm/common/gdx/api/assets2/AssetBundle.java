/*
 * Groups asset descriptors with one loaded flag. The array is kept as passed, and toString prints
 * both the flag and the array.
 */
package cm.common.gdx.api.assets2;

import java.util.Arrays;

public class AssetBundle {
	public boolean loaded;
	public final AssetDescriptor[] bundle;
	public AssetBundle(AssetDescriptor... bundle) {
		this.bundle = bundle;
	}



	@Override
	public String toString() {
		return "AssetBundle [loaded=" + this.loaded + ", bundle=" + Arrays.toString(bundle) + "]";
	}

}
