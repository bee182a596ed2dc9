package cm.common.gdx.api.assets;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Texture data of an image file; its width and height are read from the file when it is made.
 */
public final class FileImageData implements com.badlogic.gdx.graphics.d {
	public final com.badlogic.gdx.c.a file;
	public final int width;
	public final int height;

	public FileImageData(com.badlogic.gdx.c.a file) {
		this.file = file;
		Pixmap pixmap = new Pixmap(file);
		width = pixmap.width;
		height = pixmap.height;
		pixmap.dispose();
	}

	@Override public boolean a() {
		return true;
	}

	@Override public void b() {
	}

	@Override public int getWidth() {
		return width;
	}

	@Override public int getHeight() {
		return height;
	}
}
