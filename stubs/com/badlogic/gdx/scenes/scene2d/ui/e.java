// Stand-in for the project's image widget (obfuscated ui.e, the CImage): shows a drawable
// (utils.i), draws nothing. setImage(name) keeps the name in d_5 and takes the drawable from the
// asset cache service; a(align) sets how the drawable sits in the bounds. Sized to the drawable's
// minimum size when it has no size.
package com.badlogic.gdx.scenes.scene2d.ui;

import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.utils.i;

public class e extends com.badlogic.gdx.scenes.scene2d.b implements cm.common.gdx.builder.ImageSetter {
	public String d_5;
	public i drawable;
	public int align = 1;

	public e() {}

	public e(i drawable) { a(drawable); }

	public void a(i drawable) {
		this.drawable = drawable;
		if (drawable != null && getWidth() == 0 && getHeight() == 0) c(drawable.e(), drawable.f());
	}

	@Override public void setImage(String image) {
		d_5 = image;
		AssetCacheApi assets = AppCore.holder == null || !AppCore.hasService(AssetCacheApi.class) ? null : AppCore.getService(AssetCacheApi.class);
		a(image == null || assets == null ? null : assets.getDrawable(image));
	}

	public void a(int align) { this.align = align; }
}
