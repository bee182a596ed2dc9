/*
 * Loads a partner's social picture into the "image" child and reports back through onLoaded. setup
 * records the image's t and u_2 and must run before a load completes. loadImage needs a model, and
 * onLoaded must be set, since both are dereferenced directly.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.model.player.Partner;
import cm.common.gdx.app.AppCore;

public class SocialImage extends NamedGroup<Partner> {
	float imageX;
	float imageY;
    Callbacks.Consumer<SocialImage> onLoaded;

	@Override
	public void setup() {
		super.setup();
		com.badlogic.gdx.scenes.scene2d.b image = findActor("image");
		imageX = image.t;
		imageY = image.u_2;
	}

	public void loadImage() {
		SocialApi socialApi = AppCore.getService(SocialApi.class);
		Partner partner = model;
		// The picture is requested for the partner's first social type and the partner's id for
		// that type.
		SocialType type = partner.getFirstSocialType();
		socialApi.loadPicture(partner.getSocialId(type), type, imageLoadedListener);
	}

	private final Callbacks.Consumer<com.badlogic.gdx.c.a> imageLoadedListener = new Callbacks.Consumer<com.badlogic.gdx.c.a>() {
		@Override
		public void accept(com.badlogic.gdx.c.a texture) {
			// Nothing happens, not even onLoaded, unless GdxPlatform.closeQuietly returns true for
			// the texture.
			if (GdxPlatform.closeQuietly(texture)) {
				com.badlogic.gdx.scenes.scene2d.ui.e image = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("image");
				com.badlogic.gdx.scenes.scene2d.utils.i drawable = AppCore.getService(AssetCacheApi.class).getFileRegion(texture);
				image.a(drawable);
				// Reapplies the values saved in setup after the drawable is set.
				image.c(imageX, imageY);
				onLoaded.accept(SocialImage.this);
			}
		}
	};

	
}
