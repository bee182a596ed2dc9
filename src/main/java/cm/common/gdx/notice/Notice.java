package cm.common.gdx.notice;

import com.badlogic.gdx.utils.a_2;

/**
 * One posted event: its name, the dispatcher that posted it and its arguments in posting order.
 * Notices are pooled by NoticeDispatcher and cleared after dispatch, so listeners must not keep
 * them. The many getters are the forms the callers use; each reads the argument at an index.
 */
public final class Notice {

	/** Compares an argument with an expected value. */
	public interface ICheck {
		ICheck EQUALS = new ICheck() {
			@Override
			public boolean check(final Object actual, final Object expected) {
				return actual == null ? expected == null : actual.equals(expected);
			}
		};

		boolean check(Object actual, Object expected);
	}

	public NoticeDispatcher dispatcher;
	public String name;
	public final a_2<Object> args = new a_2<Object>(false, 6);

	/** Whether the notice has that name. */
	public boolean is(final String eventName) {
		return eventName != null && eventName.equals(name);
	}

	/**
	 * Whether the notice has that name and its argument at the index passes the check against the
	 * value; a missing argument fails.
	 */
	public boolean is(final String eventName, final Object value, final ICheck check, final int index) {
		return is(eventName) && index < args.b && check.check(args.a(index), value);
	}

	/** Whether the notice has either name. */
	public boolean is(final String eventName, final String otherName) {
		return is(eventName) || is(otherName);
	}

	/** Whether the notice has that name and its first argument equals the value. */
	public boolean is(final String eventName, final Object value) {
		return is(eventName, value, ICheck.EQUALS, 0);
	}

	public boolean a(final String eventName) {
		return is(eventName);
	}

	public boolean a(final String eventName, final String otherName) {
		return is(eventName, otherName);
	}

	public boolean matches(final String eventName) {
		return is(eventName);
	}

	public boolean matches(final String eventName, final String otherName) {
		return is(eventName, otherName);
	}

	public boolean matches(final String eventName, final Object value) {
		return is(eventName, value);
	}

	public boolean matches(final String eventName, final Object value, final ICheck check, final int index) {
		return is(eventName, value, check, index);
	}

	public boolean check(final String eventName, final Object value, final ICheck check, final int index) {
		return is(eventName, value, check, index);
	}

	/** Whether the notice has any of the names. */
	public boolean isAny(final String... eventNames) {
		for (final String eventName : eventNames) {
			if (is(eventName)) return true;
		}
		return false;
	}

	public boolean isType(final String... eventNames) {
		return isAny(eventNames);
	}

	/** The argument at the index. */
	@SuppressWarnings("unchecked")
	public <T> T getArg(final int index) {
		return (T) args.a(index);
	}

	public <T> T a(final int index) {
		return getArg(index);
	}

	public <T> T b(final int index) {
		return getArg(index);
	}

	public <T> T arg(final int index) {
		return getArg(index);
	}

	public <T> T param(final int index) {
		return getArg(index);
	}

	public <T> T get(final int index) {
		return getArg(index);
	}

	public <T> T getParam(final int index) {
		return getArg(index);
	}

	public <T> T getValue(final int index) {
		return getArg(index);
	}

	public <T> T getObject(final int index) {
		return getArg(index);
	}

	public <T> T getData(final int index) {
		return getArg(index);
	}

	public <T> T getArgument(final int index) {
		return getArg(index);
	}

	public String getString(final int index) {
		final Object value = args.a(index);
		return value == null ? null : value.toString();
	}

	public int getInt(final int index) {
		return ((Number) args.a(index)).intValue();
	}

	public int c(final int index) {
		return getInt(index);
	}

	public long getLong(final int index) {
		return ((Number) args.a(index)).longValue();
	}

	public float getFloat(final int index) {
		return ((Number) args.a(index)).floatValue();
	}

	public boolean getBoolean(final int index) {
		return (Boolean) args.a(index);
	}

	public boolean g(final int index) {
		return getBoolean(index);
	}

	@Override
	public String toString() {
		return "Notice " + name + " " + args;
	}
}
