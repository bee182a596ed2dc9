// Stand-in for libGDX's utils.JsonValue: a JSON node linked to its parent, first child and siblings.
// Obfuscated members the project calls: a(String) child by name, a(int) child by index, b(String) has,
// d(String) getInt, g() isArray, n() iterates the children.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class JsonValue implements Iterable<JsonValue> {
	/** The order of the constants is part of the project's stored "jbin" format. */
	public enum ValueType { object, array, stringValue, doubleValue, longValue, booleanValue, nullValue }

	private ValueType type;
	private String stringValue;
	private double doubleValue;
	private long longValue;

	public String name;
	public JsonValue child, next, prev, parent;
	public int size;

	public JsonValue(ValueType type) { this.type = type; }
	public JsonValue(String value) { set(value); }
	public JsonValue(double value, String stringValue) { set(value, stringValue); }
	public JsonValue(long value, String stringValue) { set(value, stringValue); }
	public JsonValue(boolean value) { set(value); }

	public ValueType type() { return type; }

	public void set(String value) {
		stringValue = value;
		type = value == null ? ValueType.nullValue : ValueType.stringValue;
	}
	public void set(double value, String stringValue) {
		doubleValue = value;
		longValue = (long) value;
		this.stringValue = stringValue;
		type = ValueType.doubleValue;
	}
	public void set(long value, String stringValue) {
		longValue = value;
		doubleValue = value;
		this.stringValue = stringValue;
		type = ValueType.longValue;
	}
	public void set(boolean value) {
		longValue = value ? 1 : 0;
		type = ValueType.booleanValue;
	}

	public String asString() {
		switch (type) {
			case stringValue: return stringValue;
			case doubleValue: return stringValue != null ? stringValue : Double.toString(doubleValue);
			case longValue: return stringValue != null ? stringValue : Long.toString(longValue);
			case booleanValue: return longValue != 0 ? "true" : "false";
			case nullValue: return null;
			default: throw new IllegalStateException("Value cannot be converted to string: " + type);
		}
	}
	public double asDouble() {
		switch (type) {
			case stringValue: return Double.parseDouble(stringValue);
			case doubleValue: return doubleValue;
			case longValue: return longValue;
			case booleanValue: return longValue != 0 ? 1 : 0;
			default: throw new IllegalStateException("Value cannot be converted to double: " + type);
		}
	}
	public long asLong() {
		switch (type) {
			case stringValue: return Long.parseLong(stringValue);
			case doubleValue: return (long) doubleValue;
			case longValue: case booleanValue: return longValue;
			default: throw new IllegalStateException("Value cannot be converted to long: " + type);
		}
	}
	public float asFloat() { return (float) asDouble(); }
	public int asInt() { return (int) asLong(); }
	public boolean asBoolean() {
		switch (type) {
			case stringValue: return stringValue.equalsIgnoreCase("true");
			case doubleValue: return doubleValue != 0;
			case longValue: case booleanValue: return longValue != 0;
			default: throw new IllegalStateException("Value cannot be converted to boolean: " + type);
		}
	}

	public boolean isArray() { return type == ValueType.array; }
	public boolean isObject() { return type == ValueType.object; }

	/** get: the child with that name, or null */
	public JsonValue a(String name) {
		JsonValue c = child;
		while (c != null && (c.name == null || !c.name.equalsIgnoreCase(name))) c = c.next;
		return c;
	}

	/** get: the child at that index, or null */
	public JsonValue a(int index) {
		JsonValue c = child;
		while (c != null && index > 0) {
			index--;
			c = c.next;
		}
		return c;
	}

	/** has */
	public boolean b(String name) { return a(name) != null; }

	/** getInt */
	public int d(String name) {
		JsonValue c = a(name);
		if (c == null) throw new IllegalArgumentException("Named value not found: " + name);
		return c.asInt();
	}

	/** isArray */
	public boolean g() { return isArray(); }

	/** iterator over the children */
	public Iterator<JsonValue> n() { return iterator(); }

	public String getString(String name) {
		JsonValue c = a(name);
		if (c == null) throw new IllegalArgumentException("Named value not found: " + name);
		return c.asString();
	}

	public String getString(String name, String defaultValue) {
		JsonValue c = a(name);
		return c == null || c.type == ValueType.nullValue || c.type == ValueType.object || c.type == ValueType.array
				? defaultValue : c.asString();
	}

	/** Appends a child; used by the reader. */
	void add(JsonValue value) {
		value.parent = this;
		size++;
		if (child == null) {
			child = value;
			return;
		}
		JsonValue last = child;
		while (last.next != null) last = last.next;
		last.next = value;
		value.prev = last;
	}

	@Override public Iterator<JsonValue> iterator() {
		// This iterator has no remove, so calling it throws UnsupportedOperationException;
		// libGDX's JSON iterator unlinks the current child instead.
		return new Iterator<JsonValue>() {
			JsonValue entry = child, current;
			@Override public boolean hasNext() { return entry != null; }
			@Override public JsonValue next() {
				if (entry == null) throw new NoSuchElementException();
				current = entry;
				entry = entry.next;
				return current;
			}
		};
	}

	/**
	 * A value node prints only its value, even when named, and objects and arrays print compactly,
	 * with names bare and every string child in double quotes, unescaped; libGDX prefixes a named
	 * value with its name and a colon, and prints objects and arrays through its pretty printer.
	 */
	@Override public String toString() {
		switch (type) {
			case object: case array: {
				java.lang.StringBuilder sb = new java.lang.StringBuilder(type == ValueType.object ? "{" : "[");
				for (JsonValue c = child; c != null; c = c.next) {
					if (type == ValueType.object) sb.append(c.name).append(':');
					sb.append(c.type == ValueType.stringValue ? '"' + c.stringValue + '"' : c.toString());
					if (c.next != null) sb.append(',');
				}
				return sb.append(type == ValueType.object ? '}' : ']').toString();
			}
			default: return String.valueOf(asString());
		}
	}
}
