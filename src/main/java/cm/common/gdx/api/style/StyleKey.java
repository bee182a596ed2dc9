package cm.common.gdx.api.style;

import cm.common.gdx.api.assets2.AssetDescriptor;

/**
 * Names a text style: the font asset that a label style is made from.
 */
public interface StyleKey extends AssetDescriptor {
}
