/*
 * Declares asset lookups keyed by atlas and region name, font name, file handle or string key,
 * plus getSkin for a Skin. getLabelStyle and getTextFieldStyle take an AssetDescriptor and return
 * scene2d Label and TextField styles. setNameResolver supplies a function from AssetDescriptor to
 * String, and implementations decide how to apply it.
 */
package cm.common.gdx.api.assets;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.util.Callbacks;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.scenes.scene2d.utils.m;
import com.badlogic.gdx.scenes.scene2d.utils.q;

public interface AssetProvider {
    s.a getAtlasRegion (String key, String name);
    s getAtlas (String atlas);
    Label.LabelStyle getLabelStyle (AssetDescriptor descriptor);
    q getDrawable (FileHandle handle);
    Skin getSkin ();
    void setNameResolver (Callbacks.Function<AssetDescriptor, String> task);
    t getFont(String name);
    TextField.TextFieldStyle getTextFieldStyle (AssetDescriptor descriptor);
    q getBackground ();
    i getNamedDrawable (String key);
    m getTextStyle(String key);
}
