package cm.common.gdx.app;

import java.util.HashMap;

/**
 * The application's properties (build info, settings handed in at start); mostly strings, read as
 * text.
 */
public final class AppProperties extends HashMap<String, Object> {

	public String getString(final String key) {
		final Object value = get(key);
		return value == null ? null : value.toString();
	}

	public String getString(final String key, final String alternate) {
		final String value = getString(key);
		return value != null ? value : alternate;
	}
}
