/*
 * Static helpers for throwing runtime exceptions, defaults for null wrappers, random picks, enum
 * lookup by name, a shared nesting-depth counter, and comparators and matchers for class and file
 * names. Most random helpers draw from MathUtils.getRandom(), while randomInt and randomShort use
 * Math.random. The depth counter is the only mutable static state and is shared by every caller of
 * trackDepth.
 */
package cm.common.util.misc;

import cm.common.util.MathUtils;
import cm.common.util.array.PairMatcher;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class CommonUtils {
	/**
	 * Never returns normally: unchecked exceptions are thrown as is, checked ones wrapped in a
	 * RuntimeException.
	 */
	public static void rethrow(Exception e) {
		if (e instanceof RuntimeException) {
			throw ((RuntimeException) e);
		}
		throw new RuntimeException(e);
	}

	public static void fail(String msg) {
		throw new RuntimeException(msg);
	}

	public static void failWithCause(String msg, Throwable e) {
		throw new RuntimeException(msg, e);
	}

	public static void notImplemented() {
		fail("Not implemented");
	}

	/**
	 * Walks getCause until it is null and returns the last throwable; the argument must be
	 * non-null.
	 */
	public static Throwable rootCause(Throwable throwable) {
		while (throwable.getCause() != null) {
			throwable = throwable.getCause();
		}
		return throwable;
	}

	public static void notAllowed() {
		throw new RuntimeException("Not allowed");
	}

	/**
	 * Two nulls are equal; otherwise o1's equals decides.
	 */
	public static boolean equalsNullSafe(Object o1, Object o2) {
		return o1 == null ? o2 == null : o1.equals(o2);
	}

	public static float floatOrZero(Float floatObject) {
		return floatObject != null ? floatObject : 0F;
	}

	public static long longOrDefault(Long longObject, long defaultValue) {
		return longObject != null ? longObject : defaultValue;
	}

	public static boolean booleanOrFalse(Boolean value) {
		return value != null ? value : false;
	}

	public static void runIfPresent(Runnable runnable) {
		if (runnable != null) {
			runnable.run();
		}
	}

	public static <T> T firstNonNull(T t1, T t2) {
		return t1 == null ? t2 : t1;
	}

	public final static Runnable NO_OP = new Runnable() {
		@Override
		public final void run() {
		}
	};

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> T pickRandomElement(List<T> list) {

		return (T) pickRandomElement((List) list, false);
	}

	@SuppressWarnings("rawtypes")
	public static <T> T pickRandomElement(List<T> list, boolean remove) {
		T result = null;
		Random rnd = MathUtils.getRandom();
		int size;
		if (list != null && (size = list.size()) != 0) {
			int rand = size == 1 ? 0 : (int) (rnd.nextDouble() * size);
			result = !remove ? list.get(rand) : list.remove(rand);

		}

		return result;

	}

	public static int randomInt() {

		// Result lies from 0 to 999.
		return (int) (0 + Math.random() * (1000 - 0));

	}

	@SafeVarargs
	public static <T> T randomElement(T... elements) {
		Random rnd = MathUtils.getRandom();
		// An empty array throws ArrayIndexOutOfBoundsException.
		return elements[(int) (rnd.nextDouble() * elements.length)];

	}

	public static float randomFloat(float val1, float val2) {
		Random rnd = MathUtils.getRandom();
		float a = 0;
		float b = 0;
		// Bounds are ordered first, so (5, 2) behaves like (2, 5).
		if (val2 < val1) {
			a = val2;
			b = val1;

		} else {
			a = val1;
			b = val2;
		}
		float result = (float) (a + (rnd.nextDouble() * (b - a)));
		return result;

	}

	public static short randomShort(short[] arr) {

		return arr[(short) (Math.random() * arr.length)];

	}

	private static int depth = 0;

	/**
	 * Callers must pair each increase with a decrease; true while the counter stays below 20, e.g.
	 * the twentieth unmatched increase returns false.
	 */
	public static boolean trackDepth(boolean increase) {
		if (increase) {
			depth++;
		} else {
			depth--;
		}

		return depth < 20;
	}

	public static <T extends Enum<T>> T enumValueOf(T[] values, String selector, T defaultValue) {
		return enumByName(values, selector, defaultValue);
	}

	/**
	 * Case-sensitive match on Enum.name(); a null or unknown selector returns defaultValue.
	 */
	public static <T extends Enum<T>> T enumByName(T[] values, String selector, T defaultValue) {
		for (T e : values) {
			if (e.name().equals(selector)) {
				return e;
			}
		}
		return defaultValue;
	}

	/**
	 * Computed once when the class loads.
	 */
	private final static boolean assertionsDisabled = !CommonUtils.class.desiredAssertionStatus();

	/**
	 * With assertions enabled, writes through the returned view throw; with them disabled the same
	 * list comes back writable.
	 */
	public static <T> List<T> unmodifiable(List<T> list) {
		// only wrapped while assertions are enabled
		if (!assertionsDisabled) {
			list = Collections.unmodifiableList(list);
			if (list == null) {
				throw new AssertionError("list cant be null");
			}
		}
		return list;
	}

	/**
	 * Orders classes by simple name through StringUtils.compareStrings.
	 */
	public final static Comparator<Class> CLASS_NAME_COMPARATOR = new Comparator<Class>() {
		@Override
		public final int compare(Class c1, Class c2) {
			return StringUtils.compareStrings(c1.getSimpleName(), c2.getSimpleName());
		}
	};

	public final static Comparator<File> FILE_NAME_COMPARATOR = new Comparator<File>() {
		@Override
		public final int compare(File o1, File o2) {
			return StringUtils.compareSequences(o1.getName(), o2.getName());
		}
	};

	/**
	 * File-name matchers below test only File.getName(), never the path.
	 */
	public final static PairMatcher<File, String[]> FILE_NAME_MATCHES_ANY = new PairMatcher<File, String[]>() {
		@Override
		public final boolean test(File file, String[] value) {
			return StringUtils.matchesAny(file.getName(), value);
		}
	};

	public final static PairMatcher<File, String[]> FILE_NAME_MATCHES_NONE = new PairMatcher<File, String[]>() {
		@Override
		public final boolean test(File file, String[] value) {
			return !StringUtils.matchesAny(file.getName(), value);
		}
	};

	public final static PairMatcher<File, String> FILE_NAME_CONTAINS = new PairMatcher<File, String>() {
		@Override
		public final boolean test(File file, String value) {
			return file.getName().contains(value);
		}
	};

	public final static PairMatcher<File, String> FILE_NAME_EQUALS = new PairMatcher<File, String>() {
		@Override
		public final boolean test(File file, String value) {
			return file.getName().equals(value);
		}
	};

	public final static PairMatcher<File, String> FILE_NAME_NOT_CONTAINS = new PairMatcher<File, String>() {
		@Override
		public final boolean test(File file, String value) {
			return !file.getName().contains(value);
		}
	};

	/** MathUtils.randomIntInRange under the name that callers use: min up to max, max excluded. */
	public static int randomBetween(final int min, final int max) {
		return MathUtils.randomIntInRange(min, max);
	}
}
