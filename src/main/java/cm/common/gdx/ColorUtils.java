package cm.common.gdx;

import com.badlogic.gdx.scenes.scene2d.b;

public final class ColorUtils {
	
	/** Packs R, G, B into an RGBA8888 int with full alpha. */
	public static int packRgb (int r, int g, int b) {
		return r << 24 | g << 16 | b << 8 | 0xff;
	}
	
	/** Changes alpha, keeping R,G,B of the same color. */
	public static int withAlpha (int color, int alpha) {
		return color >> 8 << 8 | alpha;
	}

	/** Returns a random opaque color. */
	public static int randomColor () {
		int r = (int) (Math.random() * 255);
		int g = (int) (Math.random() * 255);
		int b = (int) (Math.random() * 255);
		int color = r << 24 | g << 16 | b << 8 | 0xff;
		return color >>> 8 << 8 | 0xff;
	}

	/** Applies a packed RGBA8888 color to the target as float components. */
	public static void applyColor (b target, int color) {
		target.b(
			(float) ((color >> 24) & 0xff) * (1 / 255f),
			(float) ((color >> 16) & 0xff) * (1 / 255f),
			(float) ((color >> 8) & 0xff) * (1 / 255f),
			(float) ((color >> 0) & 0xff) * (1 / 255f)
		);
	}
}
