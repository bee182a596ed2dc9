// Stand-in for libGDX's graphics.Pixmap: keeps its size, format and drawing colour and draws nothing.
// Made from an image file, it reads the size from the PNG or JPEG header. a(color) sets the colour,
// a(x, y) draws a pixel.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Pixmap implements com.badlogic.gdx.utils.k {
	public enum Format { Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888 }

	public final int width, height;
	public final Format format;
	public final Color color = new Color(1, 1, 1, 1);

	public Pixmap(int width, int height, Format format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}

	public Pixmap(com.badlogic.gdx.c.a file) {
		int[] size;
		try (DataInputStream in = new DataInputStream(file.b())) {
			size = readSize(in);
		} catch (IOException | RuntimeException ex) {
			throw new GdxRuntimeException("Couldn't load file: " + file, ex);
		}
		width = size[0];
		height = size[1];
		format = Format.RGBA8888;
	}

	private static int[] readSize(DataInputStream in) throws IOException {
		int magic = in.readInt();
		if (magic == 0x89504E47) { // PNG: the IHDR chunk follows the signature
			in.skipBytes(12);
			return new int[] {in.readInt(), in.readInt()};
		}
		if (magic >>> 16 == 0xFFD8) { // JPEG: the size is in the start-of-frame segment
			int marker = magic & 0xFFFF;
			while (true) {
				int length = in.readUnsignedShort();
				if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8 && marker != 0xFFCC) {
					in.skipBytes(1);
					int height = in.readUnsignedShort();
					return new int[] {in.readUnsignedShort(), height};
				}
				in.skipBytes(length - 2);
				marker = in.readUnsignedShort();
			}
		}
		throw new IOException("not a PNG or JPEG image");
	}

	public void a(Color c) { color.set(c); }

	public void a(int x, int y) {}

	@Override public void dispose() {}
}
