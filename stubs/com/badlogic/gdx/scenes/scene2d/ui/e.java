// Stand-in for the project's image widget (obfuscated ui.e, the CImage): shows a drawable h_3
// (utils.i), draws nothing. setImage(name) and b(name) keep the name in d_5 and take the drawable
// from the asset cache service; a(drawable) sets the drawable (and sizes an unsized image to it),
// b(drawable) only sets it, a(align) how it sits in the bounds,
// a(scaling) how it is scaled to them, b_4 the shader it is drawn with and c_6 that shader's uniforms (c(name) finds one). Sized to the drawable's minimum size when it has no size. As a
// Layout (utils.j) its preferred size a()/b() is the drawable's minimum size; e()/f() the image's own width/height.
package com.badlogic.gdx.scenes.scene2d.ui;

import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.utils.Scaling;

public class e extends com.badlogic.gdx.scenes.scene2d.b implements cm.common.gdx.builder.ImageSetter, com.badlogic.gdx.scenes.scene2d.utils.j {
	public String d_5;
	public i h_3;
	public int align = 1;
	public Scaling scaling;
	/** The shader the image is drawn with (null: the batch's own) and the uniforms handed to it. */
	public com.badlogic.gdx.graphics.g2d.d b_4;
	public com.badlogic.gdx.graphics.g2d.n[] c_6;

	public e() {}

	public e(i drawable) { a(drawable); }

	public void a(i drawable) {
		h_3 = drawable;
		if (drawable != null && getWidth() == 0 && getHeight() == 0) c(drawable.e(), drawable.f());
	}

	public void b(i drawable) { h_3 = drawable; }

	/** The shader uniform of the name among c_6, or null. */
	public com.badlogic.gdx.graphics.g2d.n c(String name) {
		if (c_6 != null) for (com.badlogic.gdx.graphics.g2d.n uniform : c_6) if (uniform != null && uniform.a.equals(name)) return uniform;
		return null;
	}

	/** The image's own size: e() width, f() height (the drawable's minimum size, else the bounds). */
	public float e() { return h_3 != null ? h_3.e() : getWidth(); }

	@Override public float f() { return h_3 != null ? h_3.f() : getHeight(); }

	@Override public void setImage(String image) {
		d_5 = image;
		AssetCacheApi assets = AppCore.holder == null || !AppCore.hasService(AssetCacheApi.class) ? null : AppCore.getService(AssetCacheApi.class);
		a(image == null || assets == null ? null : assets.getDrawable(image));
	}

	public void b(String image) { setImage(image); }

	public void a(int align) { this.align = align; }

	public void a(Scaling scaling) { this.scaling = scaling; }

	@Override public float a() { return h_3 == null ? 0 : h_3.e(); }

	@Override public float b() { return h_3 == null ? 0 : h_3.f(); }

	@Override public float c() { return 0; }

	@Override public float d() { return 0; }

	@Override public float h_() { return 0; }

	@Override public float i_() { return 0; }

	@Override public void e_() {}

	@Override public void f_() { if (getParent() instanceof com.badlogic.gdx.scenes.scene2d.utils.j) ((com.badlogic.gdx.scenes.scene2d.utils.j)getParent()).f_(); }

	@Override public void g_() {}
}
