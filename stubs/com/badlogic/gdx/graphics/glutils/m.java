// Stand-in for libGDX's KTXTextureData (obfuscated glutils.m): prepare (b()) reads the image size
// from the KTX header (a ZKTX file starts with a 4-byte length, then the zlib-compressed KTX).
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public class m implements com.badlogic.gdx.graphics.d {
	final com.badlogic.gdx.c.a file;
	int width, height;
	boolean prepared;

	public m(com.badlogic.gdx.c.a file, boolean genMipMaps) { this.file = file; }

	@Override public boolean a() { return prepared; }

	@Override public void b() {
		InputStream raw = file.b();
		try (DataInputStream in = new DataInputStream(file.k().equals("zktx") ? new InflaterInputStream(skip4(raw)) : raw)) {
			in.skipBytes(12); // identifier
			boolean little = in.readInt() == 0x01020304;
			in.skipBytes(20);
			width = little ? Integer.reverseBytes(in.readInt()) : in.readInt();
			height = little ? Integer.reverseBytes(in.readInt()) : in.readInt();
		} catch (IOException ex) {
			throw new GdxRuntimeException("Couldn't load KTX file: " + file, ex);
		}
		prepared = true;
	}

	private static InputStream skip4(InputStream in) {
		try {
			in.skip(4);
		} catch (IOException ex) {
			throw new GdxRuntimeException(ex);
		}
		return in;
	}

	@Override public int getWidth() { return width; }

	@Override public int getHeight() { return height; }
}
