// Stand-in for libGDX's PixmapTextureData (obfuscated glutils.o): texture data of a pixmap's size.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;

public class o implements com.badlogic.gdx.graphics.d {
	final Pixmap pixmap;
	final Pixmap.Format format;
	final boolean useMipMaps;

	public o(Pixmap pixmap, Pixmap.Format format, boolean useMipMaps) {
		this.pixmap = pixmap;
		this.format = format == null ? pixmap.format : format;
		this.useMipMaps = useMipMaps;
	}

	@Override public boolean a() { return true; }

	/**
	 * Does nothing; libGDX's PixmapTextureData throws here, being already prepared.
	 */
	@Override public void b() {}

	@Override public int getWidth() { return pixmap.width; }

	@Override public int getHeight() { return pixmap.height; }
}
