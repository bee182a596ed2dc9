package cm.common.gdx.api.assets;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.util.Callbacks;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.scenes.scene2d.utils.m;
import com.badlogic.gdx.scenes.scene2d.utils.q;

/**
 * The asset cache service: atlases, regions, drawables and styles made from loaded assets, shared
 * by name. "atlas>region" names a region of an atlas.
 */
public interface AssetCacheApi {
	s getAtlas(String name);

	t getTextureRegion(String name);

	s.a getAtlasRegion(String atlasName, String regionName);

	Skin getSkin();

	Label.LabelStyle getLabelStyle(AssetDescriptor descriptor);

	m getNinePatchDrawable(String name);

	i getDrawable(String name);

	q getFileRegion(com.badlogic.gdx.c.a file);

	q getWhiteRegion();

	void setNameResolver(Callbacks.Function<AssetDescriptor, String> nameResolver);

	TextField.TextFieldStyle getTextFieldStyle(AssetDescriptor descriptor);
}
