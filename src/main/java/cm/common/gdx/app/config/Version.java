package cm.common.gdx.app.config;

/** Build flags of the app. IS_OLD_PHONE marks a build for old phones; this build is not one. */
public final class Version {
	public static final boolean IS_OLD_PHONE = false;

	private Version() {}
}
