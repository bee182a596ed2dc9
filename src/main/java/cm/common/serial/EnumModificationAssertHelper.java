/*
 * Assertion helper that remembers, in a StringKeyStorable named EnumModificationAssertHelper.bin,
 * the constant names of each enum it sees. On later calls it checks that the earlier constants
 * keep their names and positions. Both checks return true so they can sit inside an assert
 * statement.
 */
package cm.common.serial;

import java.util.Arrays;

public class EnumModificationAssertHelper {

	private static EnumModificationAssertHelper instance;
	private StringKeyStorable storage;

	private EnumModificationAssertHelper() {
		storage = new StringKeyStorable("EnumModificationAssertHelper.bin");
		storage.dispose();
	}

	/**
	 * Asserts that no enum constant was removed or renamed since the stored run.
	 */
	public static <T extends Enum<?>> boolean checkEnumConstants(final T enum_) {
		// The storage is created lazily on the first check.
		if (instance == null) {
			instance = new EnumModificationAssertHelper();
		}

		final EnumModificationAssertHelper th = instance;
		final Object[] enums = enum_.getDeclaringClass().getEnumConstants();
		final String[] list = new String[enums.length];
		int i = 0;
		for (final Object e : enums) {
			list[i++] = ((Enum<?>) e).name();
		}

		final String key = enum_.getClass().toString();
		final String[] stored = th.storage.getAs(key, String[].class);
		// First time this enum is seen: its names are stored as they are.
		if (stored == null) {
			th.storage.put(key, list);
			th.storage.saveIfDirty();
		} else {
			// Fewer constants than were stored means some were removed.
			assert stored.length <= list.length
					: "Enum modifyed, some constant(s) removed in class " + key
					+ "\nnow:\n" + Arrays.toString(list) + "\nbefore:\n" + Arrays.toString(stored);
			// Appending constants is allowed: stored [A, B] against current [A, B, C] passes and
			// the longer list is saved, while current [B, A] fails at index 0.
			if (!Arrays.equals(list, stored)) {
				for (i = 0; i < stored.length; i++) {
					assert list[i].equals(stored[i])
							: "Constant id: " + i + " name: " + list[i] + " renamed to: "
							+ stored[i];
				}
				th.storage.put(key, list);
				th.storage.saveIfDirty();
			}
		}
		return true;
	}

	public static boolean checkEnumToString(final Object object) {
		if (object != null && object.getClass().isEnum()) {
			final Enum<?> enum_ = (Enum<?>) object;
			assert enum_.name().equals(enum_.toString())
					: "toString enum method overrided " + object.getClass();
		}
		return true;

	}
}
