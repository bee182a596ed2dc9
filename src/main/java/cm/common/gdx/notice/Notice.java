package cm.common.gdx.notice;

import com.badlogic.gdx.utils.a_2;

/**
 * A posted event: its name, the dispatcher that posted it and its values in posting order.
 * Pooled by NoticeDispatcher, so it is valid only during onNotice.
 */
public class Notice {

	/** Compares a notice value with an expected one. */
	public interface ICheck {
		ICheck EQUALS = new ICheck() {
			@Override
			public boolean check(Object expected, Object actual) {
				return expected == null ? actual == null : expected.equals(actual);
			}
		};

		boolean check(Object expected, Object actual);
	}

	public String name;

	public NoticeDispatcher dispatcher;

	public final a_2<Object> args = new a_2<Object>(false, 6);

	public final boolean is(String event) {
		return name != null && name.equals(event);
	}

	/** True for either name. */
	public final boolean is(String event, String event2) {
		return is(event) || is(event2);
	}

	/** The name matches and the first value equals value. */
	public final boolean is(String event, Object value) {
		return is(event, value, ICheck.EQUALS, 0);
	}

	/** The name matches and the value at index passes the check against value. */
	public final boolean is(String event, Object value, ICheck check, int index) {
		return is(event) && index < args.b && check.check(value, args.a(index));
	}

	public final boolean isAny(String event, String event2) {
		return is(event, event2);
	}

	public final boolean isType(String event) {
		return is(event);
	}

	public final boolean isType(String event, String event2) {
		return is(event, event2);
	}

	public final boolean matches(String event) {
		return is(event);
	}

	public final boolean matches(String event, String event2) {
		return is(event, event2);
	}

	public final boolean matches(String event, Object value) {
		return is(event, value);
	}

	public final boolean matches(String event, Object value, ICheck check, int index) {
		return is(event, value, check, index);
	}

	public final boolean check(String event, Object value, ICheck check, int index) {
		return is(event, value, check, index);
	}

	public final boolean a(String event) {
		return is(event);
	}

	public final boolean a(String event, String event2) {
		return is(event, event2);
	}

	/** The value at index, or null past the end. */
	@SuppressWarnings("unchecked")
	public final <T> T getArg(int index) {
		return index < args.b ? (T) args.a(index) : null;
	}

	public final <T> T arg(int index) {
		return getArg(index);
	}

	public final <T> T get(int index) {
		return getArg(index);
	}

	public final <T> T getArgument(int index) {
		return getArg(index);
	}

	public final <T> T getParam(int index) {
		return getArg(index);
	}

	public final <T> T param(int index) {
		return getArg(index);
	}

	public final <T> T getValue(int index) {
		return getArg(index);
	}

	public final <T> T getObject(int index) {
		return getArg(index);
	}

	public final <T> T getData(int index) {
		return getArg(index);
	}

	public final <T> T a(int index) {
		return getArg(index);
	}

	public final <T> T b(int index) {
		return getArg(index);
	}

	public final String getString(int index) {
		Object value = getArg(index);
		return value == null ? null : value.toString();
	}

	public final int getInt(int index) {
		return ((Number) getArg(index)).intValue();
	}

	public final int c(int index) {
		return getInt(index);
	}

	public final long getLong(int index) {
		return ((Number) getArg(index)).longValue();
	}

	public final float getFloat(int index) {
		return ((Number) getArg(index)).floatValue();
	}

	public final boolean getBoolean(int index) {
		return Boolean.TRUE.equals(getArg(index));
	}

	public final boolean g(int index) {
		return getBoolean(index);
	}

	@Override
	public String toString() {
		return name + args;
	}
}
