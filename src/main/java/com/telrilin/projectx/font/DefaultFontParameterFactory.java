/*
 * Builds font loading parameters from a Font description. The constructor registers a BitmapFont
 * loader with the shared asset manager, so it must run before parameters from createParameter are
 * used for loading.
 */
package com.telrilin.projectx.font;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.TextBuilder;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.telrilin.projectx.gen.Font;

public final class DefaultFontParameterFactory implements FontParameterFactory {

	public DefaultFontParameterFactory() {
		AssetLoader assetLoader = AppCore.getService(AssetLoader.class);
		assetLoader.getManager().a(BitmapFont.class, new com.badlogic.gdx.assets.loader.h(new com.badlogic.gdx.a.a.a.a()));
	}

	@Override
	public final e createParameter(Font f) {
		com.badlogic.gdx.assets.loader.h.a parameter = new com.badlogic.gdx.assets.loader.h.a();
		// The name is cut at its first dot and ".fnt" is appended, so "roboto.ttf" becomes
		// "roboto.fnt". A name without a dot makes indexOf return -1 and substring throw.
		parameter.c = TextBuilder.getInstance().concat2(f.fileName.substring(0, f.fileName.indexOf('.')), ".fnt");
		// Gives 1 for outline, else 2 for shadow, else 0. Outline wins when both are set.
		parameter.h = f.outline ? 1 : f.shadow ? 2 : 0;
		// Size is scaled relative to 62, so size 31 at scale 1 gives 2 × 31/62 = 1.0.
		parameter.b = ScreenSize.scale * 2.0F * (f.size / 62.0F);
		parameter.e = f.offsetX;
		parameter.f = f.offsetY;
		parameter.g = f.color;
		return parameter;
	}

}
