package cm.common.gdx;

import cm.common.gdx.app.AppContext;

/**
 * Whether debug output is on: the app context's enabled flag, false before a context exists.
 */
public final class GdxDebug {
	public static boolean isEnabled() {
		return AppContext.instance != null && AppContext.instance.enabled;
	}
}
