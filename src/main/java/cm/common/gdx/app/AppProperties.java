package cm.common.gdx.app;

import java.util.HashMap;

/**
 * Application-wide named values: launch settings, versions and the like. Values are kept as given;
 * getString gives their text.
 */
public final class AppProperties {
	private final HashMap<String, Object> values = new HashMap<String, Object>();

	public void put(String key, Object value) {
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) values.get(key);
	}

	public String getString(String key) {
		return getString(key, null);
	}

	public String getString(String key, String alternate) {
		Object value = values.get(key);
		return value == null ? alternate : value.toString();
	}

	public void clear() {
		values.clear();
	}
}
