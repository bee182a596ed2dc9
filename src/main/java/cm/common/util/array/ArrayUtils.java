package cm.common.util.array;

import com.badlogic.gdx.utils.a_2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Null-safe helpers for Java arrays, lists and "pair arrays" (keys and values alternating:
 * {key0, value0, key1, value1, ...}). ArrayOps adds the ones for libGDX arrays.
 */
public class ArrayUtils {

	protected ArrayUtils() {
	}

	/** How a filter's result combines with a mask slot. */
	public enum FilterMode {
		And, Or, Set
	}

	public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
	public static final float[] EMPTY_FLOATS = new float[0];
	@SuppressWarnings("rawtypes") public static final ArrayList EMPTY_LIST = new ArrayList(0);

	private static final Random random = new Random();

	/**
	 * Orders any objects: nulls first, equal objects as 0, comparables of one class by compareTo,
	 * the rest by their text.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final Comparator<Object> OBJECT_COMPARATOR = new Comparator<Object>() {
		@Override
		public int compare(final Object a, final Object b) {
			if (Objects.equals(a, b)) return 0;
			if (a == null) return -1;
			if (b == null) return 1;
			if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
			final int c = String.valueOf(a).compareTo(String.valueOf(b));
			return c != 0 ? c : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
		}
	};

	/** Matches an object against a class: true when the object is an instance of it. */
	public static final PairMatcher<Object, Class<?>> CLASS_MATCHER = new PairMatcher<Object, Class<?>>() {
		@Override
		public boolean test(final Object object, final Class<?> type) {
			return type.isInstance(object);
		}
	};

	// --- creating

	/** The given elements as an array (the same array). */
	@SafeVarargs
	public static <T> T[] asArray(final T... values) {
		return values;
	}

	@SafeVarargs
	public static <T> List<T> asList(final T... values) {
		return new ArrayList<>(Arrays.asList(values));
	}

	@SafeVarargs
	public static <T> Class<? extends T>[] toClassArray(final Class<? extends T>... types) {
		return types;
	}

	/** The elements as a new modifiable list; null gives an empty list. */
	public static <T> List<T> toList(final T[] values) {
		return values == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(values));
	}

	public static <T> List<T> toList(final Iterable<? extends T> values) {
		final List<T> result = new ArrayList<>();
		if (values != null) for (final T t : values) result.add(t);
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] newArray(final Class<T> type, final int size) {
		return (T[]) Array.newInstance(type, size);
	}

	/** The list's elements in a new array of that component type. */
	public static <T> T[] toArray(final Class<T> type, final Collection<? extends T> list) {
		return list.toArray(newArray(type, list.size()));
	}

	/** A copy of the array (the same component type). */
	@SafeVarargs
	public static <T> T[] toArray(final T... values) {
		return values == null ? null : values.clone();
	}

	public static <T> T[] copy(final T[] values) {
		return values == null ? null : values.clone();
	}

	public static <T> T[] copyArray(final T[] values) {
		return copy(values);
	}

	public static <T> T[] copyOf(final T[] values) {
		return copy(values);
	}

	/** Copies as many elements as fit from src to the start of dst. */
	public static void copy(final Object src, final Object dst) {
		System.arraycopy(src, 0, dst, 0, Math.min(Array.getLength(src), Array.getLength(dst)));
	}

	/** Fills dst with the elements of each source in turn and returns it. */
	public static Object[] concat(final Object[] dst, final Object[]... sources) {
		int at = 0;
		for (final Object[] source : sources) {
			System.arraycopy(source, 0, dst, at, source.length);
			at += source.length;
		}
		return dst;
	}

	/** A new array of that type holding the elements of a, then b; a null part counts as empty. */
	public static <T> T[] concat(final Class<T> type, final T[] a, final T[] b) {
		final int na = a == null ? 0 : a.length, nb = b == null ? 0 : b.length;
		final T[] result = newArray(type, na + nb);
		if (na > 0) System.arraycopy(a, 0, result, 0, na);
		if (nb > 0) System.arraycopy(b, 0, result, na, nb);
		return result;
	}

	public static float[] concat(final float[] a, final float[] b) {
		final float[] result = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		return result;
	}

	/** A new array with the element added at the end; a null array gives a one-element array. */
	@SuppressWarnings("unchecked")
	public static <T> T[] append(final T[] values, final T value) {
		return append((Class<T>) (values != null ? values.getClass().getComponentType() : value.getClass()), values, value);
	}

	public static <T> T[] append(final Class<T> type, final T[] values, final T value) {
		final int n = values == null ? 0 : values.length;
		final T[] result = newArray(type, n + 1);
		if (n > 0) System.arraycopy(values, 0, result, 0, n);
		result[n] = value;
		return result;
	}

	/** Adds the element to the list and returns the list. */
	public static <T, L extends List<? super T>> L append(final L list, final T value) {
		list.add(value);
		return list;
	}

	/** Appends the value's text, arrays as "[a,b]". */
	public static java.lang.StringBuilder append(final java.lang.StringBuilder sb, final Object value) {
		if (value instanceof Object[]) sb.append(Arrays.deepToString((Object[]) value));
		else sb.append(value);
		return sb;
	}

	/** The array reversed in place, and returned. */
	public static <T> T[] reverse(final T[] values) {
		for (int i = 0, j = values.length - 1; i < j; i++, j--) {
			final T t = values[i];
			values[i] = values[j];
			values[j] = t;
		}
		return values;
	}

	/** Entries alternate key and value; an odd length fails. Returns the array. */
	public static Object[] pairsToArray(final Object[] pairs) {
		if (pairs.length % 2 != 0) throw new IllegalArgumentException("pairs need an even length: " + pairs.length);
		return pairs;
	}

	// --- filling and clearing

	public static void fill(final boolean value, final boolean[] values) {
		Arrays.fill(values, value);
	}

	public static void clear(final Object[] values) {
		if (values != null) Arrays.fill(values, null);
	}

	/** Clears the list and returns it. */
	public static <T, L extends Collection<T>> L cleared(final L list) {
		list.clear();
		return list;
	}

	/** Removes elements from the end until at most 50 remain; returns the list. */
	public static <T, L extends List<T>> L clearFromEnd(final L list) {
		if (list != null) trimTo(list, 50);
		return list;
	}

	/** Removes elements from the end until the list has at most that many. */
	public static void trimTo(final List<?> list, final int size) {
		while (list.size() > size) list.remove(list.size() - 1);
	}

	public static void limitSize(final List<?> list, final int size) {
		trimTo(list, size);
	}

	public static void shuffle(final List<?> list) {
		Collections.shuffle(list, random);
	}

	public static <T> void sort(final List<T> list, final Comparator<? super T> comparator) {
		list.sort(comparator);
	}

	/** Stable sort in place; a null list or array does nothing. */
	public static <T> void sortInPlace(final List<T> list, final Comparator<? super T> comparator) {
		if (list != null) list.sort(comparator);
	}

	public static <T> void sortInPlace(final T[] values, final Comparator<? super T> comparator) {
		if (values != null) Arrays.sort(values, comparator);
	}

	/** Replaces the list's content with the source's elements. */
	public static <T> void fillFrom(final List<T> list, final List<? extends T> source) {
		list.clear();
		list.addAll(source);
	}

	/** Clears each list; null lists are skipped. */
	public static void clearAll(final Collection<?>... lists) {
		for (final Collection<?> list : lists) if (list != null) list.clear();
	}

	/** Adds the item unless the list holds it (by equals); true when added. */
	public static <T> boolean addIfAbsent(final Collection<T> list, final T item) {
		return !list.contains(item) && list.add(item);
	}

	public static <T> void addIfNotNull(final Collection<T> list, final T item) {
		if (item != null) list.add(item);
	}

	/** Adds the list's elements to the array (DialogQueue keeps a node's local markers so); returns the array. */
	public static <T> a_2<T> copyInto(final a_2<T> dst, final Collection<? extends T> src) {
		for (T item : src) dst.a(item);
		return dst;
	}

	/** Removes the elements the filter accepts; true when any was removed. */
	public static <T> boolean remove(final Collection<T> list, final ArrayFilter<? super T> filter) {
		boolean removed = false;
		int i = 0;
		for (final Iterator<T> it = list.iterator(); it.hasNext(); i++) {
			if (filter.test(it.next(), i)) {
				it.remove();
				removed = true;
			}
		}
		return removed;
	}

	/** Removes the element (by equals) from each list. */
	public static void removeFromAll(final Object value, final List<?>[] lists) {
		for (final List<?> list : lists) {
			if (list != null) list.remove(value);
		}
	}

	/** Adds the source elements the filter accepts to the target. */
	public static <T> void addAll(final Iterable<? extends T> source, final Collection<? super T> target, final ArrayFilter<? super T> filter) {
		int i = 0;
		for (final T t : source) {
			if (filter == null || filter.test(t, i)) target.add(t);
			i++;
		}
	}

	/** Adds the source elements the filter accepts to the target; returns the target. */
	public static <T, L extends Collection<? super T>> L filter(final Iterable<? extends T> source, final L target, final ArrayFilter<? super T> filter) {
		addAll(source, target, filter);
		return target;
	}

	/** Keeps in the list only the elements the filter accepts. */
	public static <T> List<T> filter(final List<T> list, final ArrayFilter<? super T> filter) {
		int i = 0;
		for (final Iterator<T> it = list.iterator(); it.hasNext(); i++) {
			if (!filter.test(it.next(), i)) it.remove();
		}
		return list;
	}

	/** Adds the source elements the filter accepts to the target (a new list when null); returns it. */
	public static <T> List<T> filterInto(final Iterable<? extends T> source, final List<T> target, final ArrayFilter<? super T> filter) {
		final List<T> result = target != null ? target : new ArrayList<T>();
		addAll(source, result, filter);
		return result;
	}

	// --- size and emptiness

	public static boolean isEmpty(final Collection<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isEmpty(final Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	public static boolean isEmptyList(final Collection<?> list) {
		return isEmpty(list);
	}

	public static boolean isEmpty(final Object[] values) {
		return values == null || values.length == 0;
	}

	public static boolean isEmptyArray(final Object[] values) {
		return values == null || values.length == 0;
	}

	public static boolean isArrayEmpty(final Object[] values) {
		return isEmptyArray(values);
	}

	public static boolean isArrayEmpty(final a_2<?> values) {
		return values == null || values.b == 0;
	}

	public static boolean isNullOrEmpty(final Object[] values) {
		return isEmptyArray(values);
	}

	public static boolean isNullOrEmpty(final Collection<?> list) {
		return isEmpty(list);
	}

	public static boolean hasNoEntries(final Object[] values) {
		return isEmptyArray(values);
	}

	public static int size(final Collection<?> list) {
		return list == null ? 0 : list.size();
	}

	/** Both null, or both with the same size. */
	public static boolean sameSize(final Collection<?> a, final Collection<?> b) {
		return a == null ? b == null : b != null && a.size() == b.size();
	}

	public static int count(final Iterable<?> values) {
		int n = 0;
		if (values != null) for (final Iterator<?> it = values.iterator(); it.hasNext(); it.next()) n++;
		return n;
	}

	public static int countTrue(final boolean[] values) {
		int n = 0;
		for (final boolean b : values) if (b) n++;
		return n;
	}

	// --- reading by index

	public static boolean isValidIndex(final Object array, final int index) {
		return array != null && index >= 0 && index < Array.getLength(array);
	}

	/** The element, or null when the array is null or the index is outside it. */
	public static <T> T get(final T[] values, final int index) {
		return isValidIndex(values, index) ? values[index] : null;
	}

	/** The element at the index, clamped into the array. */
	public static long get(final long[] values, final int index) {
		return values[Math.max(0, Math.min(index, values.length - 1))];
	}

	public static <T> T getSafe(final T[] values, final int index) {
		return get(values, index);
	}

	public static <T> T valueAt(final T[] values, final int index) {
		return get(values, index);
	}

	public static <T> T elementAt(final int index, final T[] values) {
		return get(values, index);
	}

	/** The element, or null when the list is null or the index is outside it. */
	public static <T> T getOrNull(final List<T> list, final int index) {
		return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
	}

	public static <T> T getOrNull(final T[] values, final int index) {
		return get(values, index);
	}

	public static <T> T first(final List<T> list) {
		return getOrNull(list, 0);
	}

	public static <T> T getOrDefault(final T[] values, final int index, final T defaultValue) {
		return isValidIndex(values, index) ? values[index] : defaultValue;
	}

	/** The element at the index, or the fallback when the index is outside the array. */
	public static <T> T getOrLast(final T[] values, final int index, final T fallback) {
		return getOrDefault(values, index, fallback);
	}

	/** values[value]: enums of the protocol keep their VALUES in value order. */
	public static <T> T findByValue(final T[] values, final int value) {
		return get(values, value);
	}

	public static <T> T lastElement(final T[] values) {
		return isEmptyArray(values) ? null : values[values.length - 1];
	}

	public static <T> T last(final T[] values) {
		return lastElement(values);
	}

	public static <T> T last(final List<T> list) {
		return isEmpty(list) ? null : list.get(list.size() - 1);
	}

	/** The last but one element, or null when there are fewer than two. */
	public static <T> T penultimate(final T[] values) {
		return values == null || values.length < 2 ? null : values[values.length - 2];
	}

	/** The element after the given one (by equals), wrapping round; the first when it is absent. */
	public static <T> T next(final T value, final T[] values) {
		if (isEmptyArray(values)) return null;
		final int i = indexOf(value, values);
		return values[(i + 1) % values.length];
	}

	/** The only element of the list; null when it is empty, and a failure when there are more. */
	public static <T> T onlyElement(final List<T> list) {
		if (isEmpty(list)) return null;
		if (list.size() > 1) throw new IllegalStateException("expected one element, got " + list.size());
		return list.get(0);
	}

	/** The first key of the collection, or null. */
	public static <T> T firstKey(final Collection<T> keys) {
		return isEmpty(keys) ? null : keys.iterator().next();
	}

	/** Coordinates of the first and last points of interleaved x, y pairs. */
	public static float firstX(final float[] points) {
		return points[0];
	}

	public static float firstY(final float[] points) {
		return points[1];
	}

	public static float lastX(final float[] points) {
		return points[points.length - 2];
	}

	public static float lastY(final float[] points) {
		return points[points.length - 1];
	}

	// --- random

	public static <T> T random(final T[] values) {
		return isEmptyArray(values) ? null : values[random.nextInt(values.length)];
	}

	public static <T> T random(final List<T> list) {
		return isEmpty(list) ? null : list.get(random.nextInt(list.size()));
	}

	public static <T> T randomElement(final T[] values) {
		return random(values);
	}

	public static <T> T randomElement(final List<T> list) {
		return random(list);
	}

	public static <T> T pick(final List<T> list) {
		return random(list);
	}

	public static <T> T pick(final T[] values) {
		return random(values);
	}

	// --- searching

	/** The index of the value in the list (by equals), or -1. */
	public static int indexOf(final List<?> list, final Object value) {
		return list == null ? -1 : list.indexOf(value);
	}

	public static int indexOf(final Object value, final Object[] values) {
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				if (Objects.equals(value, values[i])) return i;
			}
		}
		return -1;
	}

	/** Whether the array holds the value (by equals); a null array holds nothing. */
	public static boolean contains(final Object value, final Object[] values) {
		return indexOf(value, values) >= 0;
	}

	public static boolean contains(final boolean value, final boolean[] values) {
		for (final boolean b : values) if (b == value) return true;
		return false;
	}

	/** Whether the array holds an element the comparator finds equal to the value. */
	public static <T> boolean contains(final T[] values, final Comparator<? super T> comparator, final T value) {
		for (final T t : values) if (comparator.compare(t, value) == 0) return true;
		return false;
	}

	public static <T> boolean contains(final List<T> list, final Comparator<? super T> comparator, final T value) {
		for (final T t : list) if (comparator.compare(t, value) == 0) return true;
		return false;
	}

	/** Whether the filter accepts any element (it also gets the index). */
	/** How many elements of list the filter accepts. */
	public static <T> int count(final List<? extends T> list, final ArrayFilter<T> filter) {
		int n = 0;
		for (int i = 0, size = list.size(); i < size; i++) if (filter.test(list.get(i), i)) n++;
		return n;
	}

	public static <T> boolean anyMatch(final List<? extends T> list, final ArrayFilter<T> filter) {
		for (int i = 0; i < list.size(); i++) if (filter.test(list.get(i), i)) return true;
		return false;
	}

	public static <T> boolean anyMatch(final ArrayFilter<T> filter, final a_2<? extends T> array) {
		for (int i = 0; i < array.b; i++) if (filter.test(array.a(i), i)) return true;
		return false;
	}

	public static boolean containsValue(final boolean value, final boolean[] values) {
		return contains(value, values);
	}

	public static boolean containsValue(final int value, final int[] values) {
		for (final int i : values) if (i == value) return true;
		return false;
	}

	public static boolean containsString(final String value, final String[] values) {
		return contains(value, values);
	}

	/** Whether the value is an instance of any of the classes. */
	public static boolean containsAny(final Object value, final Class<?>[] types) {
		if (value != null) for (final Class<?> type : types) if (type.isInstance(value)) return true;
		return false;
	}

	/** Whether any of the objects is an instance of any of the classes. */
	public static boolean containsAny(final Iterable<?> values, final Class<?>[] types) {
		for (final Object value : values) if (containsAny(value, types)) return true;
		return false;
	}

	/** Fails when the array holds the value. */
	public static void checkNotContains(final Object value, final Object[] values) {
		if (contains(value, values)) throw new IllegalArgumentException("array contains " + value);
	}

	public static boolean hasTag(final String tag, final String[] tags) {
		return contains(tag, tags);
	}

	/** The first element of the first array that the second array also holds, or null. */
	public static <T> T firstCommon(final T[] values, final T[] others) {
		if (values != null) for (final T t : values) if (contains(t, others)) return t;
		return null;
	}

	public static boolean isUnique(final Object[] values) {
		return findDuplicate(values) == null;
	}

	/** The first element that appears again later (by equals), or null. */
	public static Object findDuplicate(final Object[] values) {
		for (int i = 0; i < values.length; i++) {
			for (int j = i + 1; j < values.length; j++) {
				if (Objects.equals(values[i], values[j])) return values[i];
			}
		}
		return null;
	}

	/** The first element the matcher accepts with the key, or null. */
	public static <T, K> T find(final Iterable<? extends T> values, final K key, final PairMatcher<? super T, ? super K> matcher) {
		if (values != null) for (final T t : values) if (matcher.test(t, key)) return t;
		return null;
	}

	/** The first element that both matchers accept, with the type and with the tier. */
	public static <T, A, B> T findFirstByTypeAndTier(final Iterable<? extends T> values, final A type, final PairMatcher<? super T, ? super A> typeMatcher,
			final B tier, final PairMatcher<? super T, ? super B> tierMatcher) {
		if (values != null) {
			for (final T t : values) if (typeMatcher.test(t, type) && tierMatcher.test(t, tier)) return t;
		}
		return null;
	}

	/** Calls the matcher with each neighbouring pair: (0,1), (1,2) ... */
	public static <T> void forEachPair(final T[] values, final PairMatcher<? super T, ? super T> matcher) {
		for (int i = 0; i + 1 < values.length; i++) matcher.test(values[i], values[i + 1]);
	}

	/** The list's key: its first element, or null. */
	public static <T> T keyOf(final List<T> list) {
		return getOrNull(list, 0);
	}

	// --- pair arrays: {key0, value0, key1, value1, ...}

	/** The value paired with the key (by equals), or the default. */
	@SuppressWarnings("unchecked")
	public static <V> V findPairedValueOr(final Object key, final V defaultValue, final Object[] pairs) {
		if (pairs != null) {
			for (int i = 0; i + 1 < pairs.length; i += 2) {
				if (Objects.equals(key, pairs[i])) return (V) pairs[i + 1];
			}
		}
		return defaultValue;
	}

	/** The value paired with the key, or null. */
	public static <V> V findPairedValue(final Object key, final Object[] pairs) {
		return findPairedValueOr(key, null, pairs);
	}

	public static <V> V findPairValue(final Object key, final Object[] pairs) {
		return findPairedValue(key, pairs);
	}

	public static <V> V findValue(final Object key, final Object[] pairs) {
		return findPairedValue(key, pairs);
	}

	public static <V> V findByKey(final Object key, final Object[] pairs) {
		return findPairedValue(key, pairs);
	}

	public static <V> V valueForKey(final Object key, final Object[] pairs) {
		return findPairedValue(key, pairs);
	}

	public static <V> V findEqual(final Object key, final Object[] pairs) {
		return findPairedValue(key, pairs);
	}

	public static <V> V getParam(final Object key, final Object[] pairs) {
		return findPairedValue(key, pairs);
	}

	/** The value paired with the key, or the first value when the key is absent. */
	public static <V> V orDefault(final Object key, final Object[] pairs) {
		return findPairedValueOr(key, findPairedValueOr(pairs[0], null, pairs), pairs);
	}

	/**
	 * The key paired with the value (by equals), searching from the pair at fromPair (a negative
	 * one counts as 0), or the default.
	 */
	@SuppressWarnings("unchecked")
	public static <K> K findPairKey(final Object value, final int fromPair, final K defaultValue, final Object[] pairs) {
		for (int i = Math.max(0, fromPair) * 2; i + 1 < pairs.length; i += 2) {
			if (Objects.equals(value, pairs[i + 1])) return (K) pairs[i];
		}
		return defaultValue;
	}

	// --- text

	/** The elements' text as "[a, b]", nested arrays included; null gives "null". */
	public static String arrayToString(final Object[] values) {
		return Arrays.deepToString(values);
	}

	public static String join(final Collection<?> values) {
		return values == null ? "" : join(values.toArray());
	}

	public static String join(final Object[] values) {
		if (values == null) return "";
		final java.lang.StringBuilder sb = new java.lang.StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) sb.append(", ");
			sb.append(values[i]);
		}
		return sb.toString();
	}

	/** An object's text, with arrays (also of primitives) written out element by element. */
	public static String toDebugString(final Object value) {
		if (value == null || !value.getClass().isArray()) return String.valueOf(value);
		final String s = Arrays.deepToString(new Object[] { value });
		return s.substring(1, s.length() - 1);
	}

	public static String toText(final Object value) {
		return toDebugString(value);
	}

	public static String asString(final Object value) {
		return toDebugString(value);
	}

	public static String format(final Object value) {
		return toDebugString(value);
	}
}
