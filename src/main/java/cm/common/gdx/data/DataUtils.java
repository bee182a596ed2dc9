package cm.common.gdx.data;

import cm.common.util.misc.CommonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Helpers for the game's data objects.
 */
public final class DataUtils {
	private DataUtils() {}

	/** A new object of the same class holding the same field values (null for null). */
	@SuppressWarnings("unchecked")
	public static <T> T copy(T data) {
		if (data == null) return null;
		try {
			java.lang.reflect.Constructor<?> constructor = data.getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			T copy = (T) constructor.newInstance();
			for (Class<?> t = data.getClass(); t != null && t != Object.class; t = t.getSuperclass())
				for (Field field : t.getDeclaredFields()) {
					if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
					field.setAccessible(true);
					field.set(copy, field.get(data));
				}
			return copy;
		} catch (Exception e) {
			CommonUtils.rethrow(e);
			return null;
		}
	}
}
