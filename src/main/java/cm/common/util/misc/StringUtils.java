package cm.common.util.misc;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StringBuilder;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe string helpers shared by the framework and the game.
 */
public final class StringUtils {

	private StringUtils() {
	}

	// --- emptiness and defaults

	public static boolean isEmpty(final CharSequence s) {
		return s == null || s.length() == 0;
	}

	/** Null, empty or only whitespace. */
	public static boolean isBlank(final CharSequence s) {
		return s == null || s.toString().trim().isEmpty();
	}

	public static String orDefault(final String s, final String defaultValue) {
		return s != null ? s : defaultValue;
	}

	public static String defaultIfEmpty(final String s, final String defaultValue) {
		return isEmpty(s) ? defaultValue : s;
	}

	/** String.valueOf, but "" for null. */
	public static String toSafeString(final Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	public static String asString(final CharSequence s) {
		return s == null ? null : s.toString();
	}

	// --- comparison

	/** Content equality of two sequences; two nulls are equal. */
	public static boolean equals(final CharSequence a, final CharSequence b) {
		if (a == b) return true;
		if (a == null || b == null || a.length() != b.length()) return false;
		return a.toString().contentEquals(b);
	}

	public static boolean areEqual(final CharSequence a, final CharSequence b) {
		return equals(a, b);
	}

	public static boolean isEqual(final CharSequence a, final CharSequence b) {
		return equals(a, b);
	}

	public static boolean equal(final CharSequence a, final CharSequence b) {
		return equals(a, b);
	}

	/** Equal, counting null and "" as the same. */
	public static boolean equalsOrEmpty(final CharSequence a, final CharSequence b) {
		return isEmpty(a) ? isEmpty(b) : equals(a, b);
	}

	/** Orders nulls first, then by String.compareTo. */
	public static int compareStrings(final String a, final String b) {
		if (a == null) return b == null ? 0 : -1;
		return b == null ? 1 : a.compareTo(b);
	}

	/** Like compareStrings, but runs of digits compare by their value: "a2" before "a10". */
	public static int compareSequences(final String a, final String b) {
		if (a == null || b == null) return compareStrings(a, b);
		int i = 0, j = 0;
		while (i < a.length() && j < b.length()) {
			final char ca = a.charAt(i), cb = b.charAt(j);
			if (Character.isDigit(ca) && Character.isDigit(cb)) {
				int ei = i, ej = j;
				while (ei < a.length() && Character.isDigit(a.charAt(ei))) ei++;
				while (ej < b.length() && Character.isDigit(b.charAt(ej))) ej++;
				final String na = a.substring(i, ei).replaceFirst("^0+(?=.)", "");
				final String nb = b.substring(j, ej).replaceFirst("^0+(?=.)", "");
				final int c = na.length() != nb.length() ? na.length() - nb.length() : na.compareTo(nb);
				if (c != 0) return c;
				i = ei;
				j = ej;
			} else {
				if (ca != cb) return ca - cb;
				i++;
				j++;
			}
		}
		return (a.length() - i) - (b.length() - j);
	}

	public static boolean contains(final CharSequence s, final CharSequence part) {
		return s != null && part != null && s.toString().contains(part);
	}

	/**
	 * Whether the text matches the pattern, where '*' stands for any run of characters and '?' for
	 * one character; a pattern without them must equal the text. Nulls never match.
	 */
	public static boolean matches(final CharSequence text, final String pattern) {
		if (text == null || pattern == null) return false;
		return matchesAt(text.toString(), 0, pattern, 0);
	}

	private static boolean matchesAt(final String s, int i, final String p, int j) {
		while (j < p.length()) {
			final char c = p.charAt(j);
			if (c == '*') {
				for (int k = s.length(); k >= i; k--) {
					if (matchesAt(s, k, p, j + 1)) return true;
				}
				return false;
			}
			if (i >= s.length() || c != '?' && c != s.charAt(i)) return false;
			i++;
			j++;
		}
		return i == s.length();
	}

	/** Whether the text matches any of the patterns (see matches). */
	public static boolean matchesAny(final CharSequence text, final String... patterns) {
		if (patterns != null) {
			for (final String pattern : patterns) {
				if (matches(text, pattern)) return true;
			}
		}
		return false;
	}

	// --- parsing

	public static int parseInt(final String s, final int defaultValue) {
		if (s == null) return defaultValue;
		try {
			return Integer.parseInt(s.trim());
		} catch (final NumberFormatException e) {
			return defaultValue;
		}
	}

	public static int parseIntOr(final String s, final int defaultValue) {
		return parseInt(s, defaultValue);
	}

	public static int toInt(final String s, final int defaultValue) {
		return parseInt(s, defaultValue);
	}

	/** 0 when the text is not a number. */
	public static int toInt(final String s) {
		return parseInt(s, 0);
	}

	/** null when the text is not a number. */
	public static Integer parseInteger(final String s) {
		if (s == null) return null;
		try {
			return Integer.valueOf(s.trim());
		} catch (final NumberFormatException e) {
			return null;
		}
	}

	public static float parseFloat(final String s, final float defaultValue) {
		if (s == null) return defaultValue;
		try {
			return Float.parseFloat(s.trim());
		} catch (final NumberFormatException e) {
			return defaultValue;
		}
	}

	/** null when the text is not a number. */
	public static Float toFloat(final String s) {
		if (s == null) return null;
		try {
			return Float.valueOf(s.trim());
		} catch (final NumberFormatException e) {
			return null;
		}
	}

	// --- pieces

	/** The part from start up to end, or the default when the range does not fit the text. */
	public static String substring(final CharSequence s, final int start, final int end, final String defaultValue) {
		if (s == null || start < 0 || end > s.length() || start > end) return defaultValue;
		return s.subSequence(start, end).toString();
	}

	/** Replaces every occurrence; null text stays null. */
	public static String replace(final String s, final String find, final String replacement) {
		return s == null || isEmpty(find) ? s : s.replace(find, replacement == null ? "" : replacement);
	}

	public static String repeat(final String s, final int count) {
		final java.lang.StringBuilder sb = new java.lang.StringBuilder();
		for (int i = 0; i < count; i++) sb.append(s);
		return sb.toString();
	}

	/** "dir/name.ext" gives "dir/name"; a dot before the last slash does not count. */
	public static String stripExtension(final String path) {
		if (path == null) return null;
		final int dot = path.lastIndexOf('.');
		return dot <= path.lastIndexOf('/') ? path : path.substring(0, dot);
	}

	/** Joins two path parts with one '/' between them; an empty part is left out. */
	public static String joinPath(final String first, final String second) {
		if (isEmpty(first)) return second;
		if (isEmpty(second)) return first;
		if (first.endsWith("/") && second.startsWith("/")) return first + second.substring(1);
		return first.endsWith("/") || second.startsWith("/") ? first + second : first + "/" + second;
	}

	/** Trimmed, with '\\' turned into '/' and repeated slashes made one; null gives "". */
	public static String normalize(final String path) {
		return path == null ? "" : path.trim().replace('\\', '/').replaceAll("/{2,}", "/");
	}

	/** The parts between ';' separators, empty parts included. */
	public static List<String> split(final String s) {
		final List<String> parts = new ArrayList<>();
		if (s == null) return parts;
		int start = 0;
		for (int i = s.indexOf(';'); i >= 0; i = s.indexOf(';', start)) {
			parts.add(s.substring(start, i));
			start = i + 1;
		}
		parts.add(s.substring(start));
		return parts;
	}

	/** The lines of the text, split at "\n", "\r\n" or "\r"; null gives none. */
	public static String[] splitLines(final String s) {
		return s == null ? new String[0] : s.split("\r\n|\n|\r", -1);
	}

	/**
	 * The members of a flat JSON object as alternating names and values: {"a":"1","b":2} gives
	 * [a, 1, b, 2]. Null or text that is not an object gives null.
	 */
	public static String[] splitPairs(final String json) {
		if (json == null) return null;
		final JsonValue root;
		try {
			root = new JsonReader().parse(json);
		} catch (final RuntimeException e) {
			return null;
		}
		if (!root.isObject()) return null;
		final String[] result = new String[root.size * 2];
		int i = 0;
		for (JsonValue child = root.child; child != null; child = child.next) {
			result[i++] = child.name;
			result[i++] = child.isObject() || child.isArray() ? child.toString() : child.asString();
		}
		return result;
	}

	/** A class-path resource as UTF-8 text, or null when there is none. */
	public static String readResource(final String name) {
		if (name == null) return null;
		final InputStream in = StringUtils.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
		if (in == null) return null;
		try (InputStream input = in) {
			return new String(input.readAllBytes(), StandardCharsets.UTF_8);
		} catch (final java.io.IOException e) {
			return null;
		}
	}

	public static String join(final Object[] values) {
		return join(values, ",");
	}

	public static String join(final Object[] values, final String separator) {
		if (values == null) return "";
		final java.lang.StringBuilder sb = new java.lang.StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) sb.append(separator);
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public static String stackTraceToString(final Throwable error) {
		final StringWriter out = new StringWriter();
		error.printStackTrace(new PrintWriter(out));
		return out.toString();
	}

	// --- formatting

	/**
	 * Puts each argument in place of its "{index}" in the format, using the buffer. A format with no
	 * such placeholder, or no arguments, is returned as the same object.
	 */
	public static String formatInto(final StringBuilder buffer, final String format, final Object... args) {
		if (format == null || args == null || args.length == 0 || format.indexOf('{') < 0) return format;
		buffer.setLength(0);
		boolean replaced = false;
		for (int i = 0, n = format.length(); i < n; i++) {
			final char c = format.charAt(i);
			final int close = c == '{' ? format.indexOf('}', i) : -1;
			if (close > i + 1) {
				final int index = parseInt(format.substring(i + 1, close), -1);
				if (index >= 0 && index < args.length) {
					buffer.append(args[index]);
					replaced = true;
					i = close;
					continue;
				}
			}
			buffer.append(c);
		}
		return replaced ? buffer.toString() : format;
	}

	public static String format(final StringBuilder buffer, final String pattern, final Object... args) {
		return formatInto(buffer, pattern, args);
	}

	public static int round(final float value) {
		return Math.round(value);
	}

	/** The percent rounded to a whole number, without the sign. */
	public static String formatPercent(final float percent) {
		return Integer.toString(Math.round(percent));
	}

	/** Digits in groups of three: 1234567 gives "1,234,567". */
	public static String formatNumber(final long value) {
		return String.format(Locale.US, "%,d", value);
	}

	public static String formatInt(final int value) {
		return Integer.toString(value);
	}

	/** A span in milliseconds as "m:ss", or "h:mm:ss" from an hour on; negative spans count as 0. */
	public static String formatTime(final long millis) {
		final long seconds = Math.max(0, millis) / 1000;
		final long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
		return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
	}

	/** A moment in milliseconds as "yyyy-MM-dd", "HH:mm:ss" or both. */
	public static String formatTime(final long timestamp, final boolean date, final boolean time) {
		final String pattern = date && time ? "yyyy-MM-dd HH:mm:ss" : date ? "yyyy-MM-dd" : time ? "HH:mm:ss" : "";
		return new SimpleDateFormat(pattern, Locale.US).format(new Date(timestamp));
	}

	/** A span in milliseconds as days, hours, minutes and seconds: "1d 2h 3m 4s", "5m 0s". */
	public static String formatDuration(final long millis) {
		final long seconds = Math.max(0, millis) / 1000;
		final long d = seconds / 86400, h = seconds / 3600 % 24, m = seconds / 60 % 60, s = seconds % 60;
		final java.lang.StringBuilder sb = new java.lang.StringBuilder();
		if (d > 0) sb.append(d).append("d ");
		if (d > 0 || h > 0) sb.append(h).append("h ");
		if (d > 0 || h > 0 || m > 0) sb.append(m).append("m ");
		return sb.append(s).append('s').toString();
	}
}
