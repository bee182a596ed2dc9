/*
 * Static graphics helpers that check the running app's type and d() value and pass log level
 * changes to Gdx.app.
 */
package cm.common.gdx;

import cm.common.util.PlatformOnly;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public final class GdxGraphicsUtils {
	
	@PlatformOnly
	public static boolean supportsGles3 () {
		// WebGL returns true whatever d() gives; other types need d() to return 3 or more.
		return Gdx.app.d() >= 3 || Gdx.app.getType() == Application.ApplicationType.WebGL;
	}
	
	/** Changes the application's log level. */
	public static void setLogLevel (int level) {
		Gdx.app.setLogLevel(level);
	}
	
}
