package cm.common.gdx.app;

import java.util.HashMap;

/**
 * The application's string properties (build info, settings handed in at start).
 */
public final class AppProperties extends HashMap<String, String> {

	public String getString(final String key) {
		return get(key);
	}

	public String getString(final String key, final String alternate) {
		final String value = get(key);
		return value != null ? value : alternate;
	}
}
