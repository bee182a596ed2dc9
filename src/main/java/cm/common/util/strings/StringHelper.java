package cm.common.util.strings;

/**
 * String helpers for the widgets' texts.
 */
public final class StringHelper {
	private StringHelper() {}

	public static String format(int value) { return Integer.toString(value); }

	public static boolean isEmpty(CharSequence text) { return text == null || text.length() == 0; }
}
