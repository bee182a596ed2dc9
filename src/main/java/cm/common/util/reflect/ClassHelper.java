package cm.common.util.reflect;

/**
 * Names of classes for tags and logs.
 */
public final class ClassHelper {

	private ClassHelper() {
	}

	/** The class's simple name; "null" for none. */
	public static String nameOf(final Class<?> type) {
		return type == null ? "null" : type.getSimpleName();
	}
}
