package cm.common.gdx.android.platform;

/**
 * The build's type, as the Android build's generated BuildConfig gives it: this is a release
 * build.
 */
public final class BuildInfo {
	static final boolean DEBUG = false;

	public static boolean isDebug() {
		return DEBUG;
	}
}
