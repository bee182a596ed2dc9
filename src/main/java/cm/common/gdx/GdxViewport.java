/*
 * Reads the viewport size from AppCore properties through GdxProperties, with -1 marking a value
 * that is missing or not an int.
 */
package cm.common.gdx;

import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public final class GdxViewport {

	public static int viewportWidth () {
		// A property stored as -1 looks the same as a missing one, so it also reaches fail.
		final int stored = GdxProperties.getInt("viewportWidth", -1);
		if (stored == -1)
			CommonUtils.fail("properties not yet initialized");
		return stored;
	}

	public static int viewportHeight () {
		final int stored = GdxProperties.getInt("viewportHeight", -1);
		if (stored == -1)
			CommonUtils.fail("properties not yet initialized");
		return stored;
	}

	public static boolean isDesktop () {
		return Gdx.app.getType() == Application.ApplicationType.Desktop;
	}
}
