/*
 * Static helpers that hand values to arrays, lists or single objects implementing the small
 * callback interfaces (Consumer, Setter, Pusher, Emitter, Collector, BiConsumer), find holders by
 * key, and build arrays of fresh holders. The dispatch methods check a target's runtime type and
 * report whether the call was delivered, and the push and accept helpers build on them. New
 * instances come from the classResolver hook first and otherwise from reflection, with
 * constructors cached per class in constructorCache. New arrays come from the arrayFactory hook
 * first and otherwise from java.lang.reflect.Array. Both hooks are static and shared by every
 * caller, so they should be set before arrays or instances are built.
 */
package cm.common.util.functional;

import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.ArrayUtils;
import cm.common.util.array.PairMatcher;
import cm.common.util.misc.CommonUtils;
import cm.common.util.reflect.ReflectUtil;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.v;

import java.lang.reflect.Array;
import java.util.List;

public class LangHelper {
	/**
	 * Asked first by newInstance(Class); a null hook or a null answer falls back to reflection.
	 */
	static Callbacks.Function<Object, Class> classResolver;
	/**
	 * Asked first by newRawArray with the element type and length; a null answer falls back to
	 * Array.newInstance.
	 */
	static Callbacks.IndexedMapper<Class, Object> arrayFactory;

	/**
	 * Linear scan that returns the first holder whose key equals key, or null; key must be
	 * non-null because key.equals is called.
	 */
	public static <M, T extends Holder<M>> T findByKey(M key, T... iterable) {
		for (T tHolder : iterable) {
			if (key.equals(tHolder.getKey())) {
				return tHolder;
			}
		}
		return null;
	}

	/**
	 * Each slot of the mask holds the filter's answer for the element at that index, e.g. a filter
	 * passing even indices over three elements gives [true, false, true].
	 */
	public static <V> boolean[] collectMask(ArrayFilter<V> filter, V... list) {
		boolean[] result = new boolean[list.length];
		ArrayUtils.FilterMode mode = ArrayUtils.FilterMode.Set;
		assert list.length == result.length : "Incorrect collect filter data boolean array size.";
		switch (mode) {
		case And:
			for (int i = 0, n = list.length; i < n; i++) {
				result[i] &= filter.test(list[i], i);
			}
			break;
		case Or:
			for (int i = 0, n = list.length; i < n; i++) {
				result[i] |= filter.test(list[i], i);
			}
			break;
		case Set:
			for (int i = 0, n = list.length; i < n; i++) {
				result[i] = filter.test(list[i], i);
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Same search as the varargs form, over any Iterable.
	 */
	public static <M, T extends Holder<M>> T findByKey(M key, Iterable<T> iterable) {
		for (T tHolder : iterable) {
			if (key.equals(tHolder.getKey())) {
				return tHolder;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <M, T extends Holder<M>> T findByIdentityKey(M key, Iterable<?> iterable) {
		for (Object obj : iterable) {
			if (keyOf(obj) == key) {
				return (T) obj;
			}
		}
		return null;
	}

	/**
	 * Returns the first holder whose key is non-null, or null when every key is null or the
	 * iterable is empty.
	 */
	public static <M, T extends Holder<M>> T findFirstWithKey(Iterable<T> iterable) {
		for (T holder : iterable) {
			if (holder.getKey() != null) {
				return holder;
			}
		}
		return null;
	}

	/**
	 * Uses null-safe equality, so a null key finds the first holder with a null key; -1 when none
	 * matches.
	 */
	public static <M, T extends Holder<M>> int indexOfKey(M key, T[] holders) {
		int i = 0;
		for (T holder : holders) {
			if (CommonUtils.equalsNullSafe(key, holder.getKey())) {
				return i;
			}
			i++;
		}
		return -1;
	}

	@SuppressWarnings("unchecked")
	public static <M, T extends Provider<M>> int indexOfProvided(M key, T[] providers) {
		int i = 0;
		for (Provider<M> provider : providers) {
			if (CommonUtils.equalsNullSafe(key, provider.provide())) {
				return i;
			}

			i++;
		}
		return -1;
	}

	@SuppressWarnings("unchecked")
	public static <M, T extends Supplier<M>> int indexOfSupplied(M key, List<T> suppliers) {
		int i = 0;
		for (Supplier<M> supplier : suppliers) {
			if (CommonUtils.equalsNullSafe(key, supplier.supply())) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * Key of a Keyed object, null for anything else; the caller's target type is an unchecked
	 * cast.
	 */
	public static <T> T keyOf(Object object) {
		return object instanceof Keyed ? (T) ((Keyed) object).getKey() : null;
	}

	/**
	 * A null iterable is skipped and returned unchanged; every element it yields must be non-null.
	 */
	public static <V, T extends Consumer<V>> Iterable<? extends T> sendToAll(Iterable<? extends T> each, V value) {
		if (each != null) {
			for (Consumer<V> consumer : each) {
				consumer.accept(value);
			}
		}
		return each;
	}

	@SuppressWarnings("unchecked")
	public static <T> void passToAll(T value, Consumer<T>... holders) {
		sendToAll(value, holders);
	}

	/**
	 * Null consumers are skipped, but the holders array itself must be non-null.
	 */
	public static <T> void sendToAll(T value, Consumer<T>... holders) {
		for (Consumer<T> holder : holders) {
			if (holder != null) {
				holder.accept(value);
			}
		}
	}

	/**
	 * Element i of the list goes to each[i]; the list may be shorter than the array, and the extra
	 * holders are left untouched.
	 */
	public static <V, T extends Consumer<V>> T[] fillEach(T[] each, List<V> value) {
		if (each != null) {

			int valueSize = value.size();
			assert valueSize <= each.length : "size " + valueSize + " array len " + each.length;
			for (int i = 0; i < valueSize; i++) {
				Consumer<V> entry = each[i];
				if (entry != null) {
					entry.accept(value.get(i));
				}
			}
		}
		return each;
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends Slot<V>> T[] setEach(T[] each, List<V> value) {
		int valueSize = value.size();
		assert valueSize <= 4 : "size " + valueSize + " array len " + 4;
		for (int i = 0; i < valueSize; i++) {
			Slot<V> entry = each[i];
			if (entry != null) {
				entry.set(value.get(i));
			}
		}
		return each;
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends Setter<V>> void pushToEach(T[] each, V value) {
		for (Setter<V> entry : each) {
			if (entry != null) {
				entry.set(value);
			}
		}
	}

	/** Hands the value to each non-null one that takes values (as a Setter, else a Consumer). */
	public static void pushToEach(Object[] each, Object value) {
		// A Setter is preferred: an entry that is both Setter and Consumer only gets set, and an
		// entry that is neither is skipped.
		for (Object entry : each) if (entry != null && !dispatchSet(entry, value)) dispatchAccept(entry, value);
	}

	/** The same over a list. */
	public static void pushToAll(List<?> each, Object value) { pushToEach(each.toArray(), value); }

	@SuppressWarnings("unchecked")
	public static <V, T extends Consumer<V>> T[] acceptEach(T[] each, V value) {
		if (each != null) {
			for (Consumer<V> entry : each) {
				entry.accept(value);
			}
		}
		return each;
	}

	/**
	 * Element i of value goes to each[i]; the arrays must be the same length, and a shorter each
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static <V, T extends Consumer<V>> T[] setFromArray(T[] each, V[] value) {
		assert each.length == value.length;
		for (int i = 0, n = value.length; i < n; i++) {
			each[i].accept(value[i]);
		}
		return each;
	}

	/**
	 * Null emitters are skipped; the iterable itself must be non-null.
	 */
	public static <V, T extends Emitter<V>> void emitToAll(Iterable<? extends T> each, V value) {
		for (Emitter<V> holder : each) {
			if (holder != null) {
				holder.emit(value);
			}
		}
	}

	// only the first four entries are pushed
	public static <V, T extends Pusher<V>> void pushToAll(T[] each, V value) {
		// Math.min also keeps arrays shorter than four in bounds.
		for (int i = 0, n = Math.min(4, each.length); i < n; i++) {
			Pusher<V> pusher = each[i];
			if (pusher != null) {
				pusher.push(value);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends Setter<V>> void sendToEach(T[] each, V value) {
		for (Setter<V> holder : each) {
			if (holder != null) {
				holder.set(value);
			}
		}
	}

	/**
	 * Resets holders by having each non-null one accept null; a null array does nothing.
	 */
	public static <T extends Consumer<?>> void clearEach(T[] holders) {
		if (holders != null) {
			for (Consumer<?> holder : holders) {
				if (holder != null) {
					holder.accept(null);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends Consumer<V>> T[] newArrayWithValues(Class<T> holderType, Callbacks.Supplier<T> factory, a_2<V> value) {
		T[] holders = newArrayOf(holderType, factory, value.b);
		assert value.b == holders.length : "size " + value.b + " array len " + holders.length;
		for (int i = 0, n = value.b; i < n; i++) {
			holders[i].accept(value.a(i));
		}
		return holders;
	}

	/**
	 * Calls the factory once per slot, so size 0 gives an empty array without calling it; with
	 * assertions enabled, a null from the factory fails the check.
	 */
	public static <T> T[] newArrayOf(Class<T> type, Callbacks.Supplier<T> factory, int size) {
		T[] result = newRawArray(type, size);
		for (int i = 0; i < size; i++) {
			result[i] = factory.get();
		}
		assert !ArrayUtils.contains((Object) null, result);
		return result;
	}

	/**
	 * One factory-made holder per list element, each accepting the element at its index.
	 */
	public static <V, T extends Consumer<V>> T[] newArrayFrom(Class<T> holderType, Callbacks.Supplier<T> factory, List<V> value) {
		return fillEach(newArrayOf(holderType, factory, value.size()), value);
	}

	/**
	 * Same as newArrayFrom with a factory, returned through ArrayUtils.toList.
	 */
	public static <V, T extends Consumer<V>> List<T> newListFrom(Class<T> holderType, Callbacks.Supplier<T> factory, List<V> value) {
		return ArrayUtils.toList(fillEach(newArrayOf(holderType, factory, value.size()), value));
	}

	/**
	 * setFromArray's equal-length rule holds because the array is sized from value.length.
	 */
	public static <V, T extends Consumer<V>> T[] newArrayOfValues(Class<T> holderType, Callbacks.Supplier<T> factory, V... value) {
		return setFromArray(newArrayOf(holderType, factory, value.length), value);
	}

	/**
	 * First pass builds a keep mask (all true when filter is null), second pass hands kept values
	 * in order to new holders, e.g. [a, b, c] keeping indices 0 and 2 gives two holders holding a
	 * and c; the iterable must yield the same elements in the same order both times.
	 */
	public static <V, T extends Consumer<V>> T[] newFilteredArray(Class<T> holderType, ArrayFilter<V> filter, Iterable<V> value) {
		boolean[] mask = new boolean[ArrayUtils.count(value)];
		if (filter == null) {
			ArrayUtils.fill(true, mask);
		} else {
			int i = 0;
			for (V v : value) {
				mask[i] = filter.test(v, i);
				i++;
			}
		}
		T[] holders = newArray(holderType, ArrayUtils.countTrue(mask));
		int i = 0;
		int j = 0;
		for (V v : value) {
			if (mask[i]) {
				holders[j].accept(v);
				j++;
			}
			i++;
		}
		return holders;
	}

	/**
	 * Every slot gets its own newInstance(holderType), so the hooks and the constructor cache
	 * apply to each one.
	 */
	public static <T> T[] newArray(Class<T> holderType, int size) {
		T[] result = newRawArray(holderType, size);
		for (int i = 0; i < result.length; i++) {
			result[i] = newInstance(holderType);
		}
		return result;
	}

	/**
	 * Reflection-built holders, one per list element, each accepting its element.
	 */
	public static <V, T extends Consumer<V>> T[] newArrayFrom(Class<T> holderType, List<V> value) {
		return fillEach(newArray(holderType, value.size()), value);
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends Collector<V>> T[] newArrayWithCollect(Class<T> holderType, List<V> value) {
		T[] holders = newArray(holderType, value.size());
		assert holders.length == value.size();
		for (int i = 0, size = holders.length; i < size; i++) {
			dispatchCollect(holders[i], value.get(i));
		}
		return holders;
	}

	/**
	 * Runs collect only when the object is a Collector and reports whether it did; null gives
	 * false.
	 */
	public static boolean dispatchCollect(Object object, Object value) {
		if (object instanceof Collector) {
			((Collector) object).collect(value);
			return true;
		}
		return false;
	}

	/**
	 * Same pattern for Emitter.emit.
	 */
	public static boolean dispatchEmit(Object object, Object value) {
		if (object instanceof Emitter) {
			((Emitter) object).emit(value);
			return true;
		}
		return false;
	}

	/**
	 * Same pattern for Pusher.push.
	 */
	public static boolean dispatchPush(Object object, Object value) {
		if (object instanceof Pusher) {
			((Pusher) object).push(value);
			return true;
		}
		return false;
	}

	/**
	 * Same pattern for Setter.set.
	 */
	public static boolean dispatchSet(Object object, Object value) {

		if (object instanceof Setter) {
			((Setter) object).set(value);
			return true;
		}
		return false;
	}

	/**
	 * Calls set on every Setter in the list; other elements, including null, are skipped.
	 */
	public static void setAll(List<?> list, Object value) {
		for (Object object : list) {
			LangHelper.dispatchSet(object, value);
		}
	}

	/**
	 * Prefers the arrayFactory result; a missing factory or a null answer falls back to
	 * Array.newInstance.
	 */
	public static <T> T[] newRawArray(Class<T> type, int length) {
		T[] arr = arrayFactory == null ? null : (T[]) arrayFactory.mapWithIndex(type, length);

		return arr == null ? (T[]) Array.newInstance(type, length) : arr;

	}

	/**
	 * Same pattern for Consumer.accept.
	 */
	public static boolean dispatchAccept(Object target, Object value) {
		if (target instanceof Consumer) {

			((Consumer) target).accept(value);
			return true;

		}
		return false;

	}

	/**
	 * A BiConsumer gets both values in one call and gives true; otherwise value goes to accept and
	 * value2 to set, both attempted because & does not short-circuit, and the result is true only
	 * if the target is both Consumer and Setter.
	 */
	public static boolean dispatchBiAccept(Object target, Object value, Object value2) {
		if (target instanceof BiConsumer) {
			((BiConsumer<Object, Object>) target).accept(value, value2);
		} else {
			return dispatchAccept(target, value) & dispatchSet(target, value2);
		}
		return true;
	}

	/**
	 * All three dispatches run even if an earlier one fails; true only for a target that is
	 * Consumer, Setter and Pusher at once.
	 */
	public static boolean dispatchTriple(Object target, Object value, Object value2, Object value3) {

		return dispatchAccept(target, value) & dispatchSet(target, value2) & dispatchPush(target, value3);

	}

	/**
	 * classResolver wins when it returns non-null; otherwise the constructor for the class is
	 * taken from constructorCache or looked up and stored there.
	 */
	public static <T> T newInstance(Class<T> type) {
		T result = null;
		if (classResolver != null) {
			result = (T) classResolver.apply(type);
		}
		if (result == null) {
			try {
				StringBuilder build = new StringBuilder();
				build.append("LangHelper.newInstance(Class<T> type) : type = ").append(type);
				com.badlogic.gdx.utils.reflect.b constructor = constructorCache.a(type);
				if (constructor == null) {
					constructor = com.badlogic.gdx.utils.reflect.a.a(type, (Class[]) null);
					constructorCache.a(type, constructor);
					constructor.a();
				}
				result = (T) constructor.a((Object[]) null);
			} catch (Exception e) {
				CommonUtils.rethrow(e);
			}
		}
		return result;

	}

	/** A new instance of the type, handed the value (as a Consumer or Setter). */
	public static <T> T newInstance(Class<T> type, Object value) {
		T result = newInstance(type);
		// A Consumer is preferred over a Setter; a result that is neither gets no value.
		if (!dispatchAccept(result, value)) dispatchSet(result, value);
		return result;
	}

	public static <V, T extends Consumer<V>> T newInstanceWith(Class<T> holderType, V value) {
		// Goes through ReflectUtil, not this class's resolver and constructor cache.
		T result = ReflectUtil.newInstance(holderType);
		result.accept(value);

		return result;
	}

	/**
	 * Static cache filled lazily by newInstance, one entry per class.
	 */
	static final v<Class, com.badlogic.gdx.utils.reflect.b> constructorCache = new v<>();

	public static void setArrayFactory(Callbacks.IndexedMapper<Class, Object> arrayFactory) {
		LangHelper.arrayFactory = arrayFactory;
	}

	/**
	 * True at the first array element the matcher accepts; an empty array gives false.
	 */
	public static <T, M> boolean anyMatch(PairMatcher<T, M> pairMatcher, T o1, M... arr) {
		for (int i = 0, n = arr.length; i < n; i++) {
			if (pairMatcher.test(o1, arr[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * False when ArrayUtils.sameSize says the sizes differ; otherwise pairs are checked from last
	 * to first, and two empty lists give true.
	 */
	public static <M, U extends Keyed<M>> boolean allMatch(List<M> keys, List<U> values, PairMatcher<Keyed<M>, M> keyMatcher) {
		boolean result = false;
		if (ArrayUtils.sameSize(keys, values)) {
			result = true;
			for (int i = ArrayUtils.size(keys) - 1; i >= 0; i--) {
				if (!keyMatcher.test(values.get(i), keys.get(i))) {
					return false;
				}
			}
		}
		return result;
	}

	/**
	 * Key of element 0 via ArrayUtils.getSafe; null when that lookup gives null.
	 */
	public static <V, T extends Keyed<V>> V firstKey(T[] fns) {
		T value = ArrayUtils.getSafe(fns, 0);
		return value == null ? null : value.getKey();

	}

	public static void setClassResolver(Callbacks.Function<Object, Class> classResolver) {
		LangHelper.classResolver = classResolver;
	}

	/**
	 * The instance must be Keyed and the value non-null; true when the value equals the instance's
	 * key.
	 */
	public static final PairMatcher KEY_FILTER = new PairMatcher() {
		@Override
		public final boolean test(Object instance, Object value) {
			return value.equals(((Keyed) instance).getKey());
		}
	};

	// The dispatchers under the name that callers use.

	public static boolean accept(Object target, Object value) {
		return dispatchAccept(target, value);
	}

	public static boolean accept(Object target, Object value, Object value2) {
		return dispatchBiAccept(target, value, value2);
	}

	public static boolean accept(Object target, Object value, Object value2, Object value3) {
		return dispatchTriple(target, value, value2, value3);
	}
}
