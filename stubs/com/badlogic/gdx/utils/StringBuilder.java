// Stand-in for libGDX's utils.StringBuilder: an unsynchronized, reusable character buffer with public
// chars and length. The obfuscated ak extends it.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class StringBuilder implements CharSequence {
	public char[] chars;
	public int length;

	public StringBuilder() { this(16); }
	public StringBuilder(int capacity) { chars = new char[capacity]; }

	/** Hooks for ak, which mirrors the fields under its own names. */
	void pull() {}
	void push() {}

	final void put(CharSequence s) {
		pull();
		int n = s.length();
		need(length + n);
		for (int i = 0; i < n; i++) chars[length + i] = s.charAt(i);
		length += n;
		push();
	}

	final void need(int capacity) {
		// Grows to twice the old capacity plus two, or to the needed size if that is larger.
		// libGDX grows by about half plus two, so the public chars array can have a different
		// length after an append, but the text is the same.
		if (capacity > chars.length) chars = Arrays.copyOf(chars, Math.max(capacity, chars.length * 2 + 2));
	}

	final void insertAt(int index, CharSequence s) {
		pull();
		if (index < 0 || index > length) throw new StringIndexOutOfBoundsException(index);
		int n = s.length();
		need(length + n);
		System.arraycopy(chars, index, chars, index + n, length - index);
		for (int i = 0; i < n; i++) chars[index + i] = s.charAt(i);
		length += n;
		push();
	}

	public StringBuilder append(Object value) { put(String.valueOf(value)); return this; }
	public StringBuilder append(String value) { put(String.valueOf(value)); return this; }
	public StringBuilder append(char value) { put(String.valueOf(value)); return this; }
	public StringBuilder append(int value) { put(String.valueOf(value)); return this; }
	public StringBuilder insert(int index, String value) { insertAt(index, String.valueOf(value)); return this; }
	public StringBuilder insert(int index, char value) { insertAt(index, String.valueOf(value)); return this; }

	public void setLength(int newLength) {
		pull();
		if (newLength < 0) throw new StringIndexOutOfBoundsException(newLength);
		need(newLength);
		if (newLength > length) Arrays.fill(chars, length, newLength, '\0');
		length = newLength;
		push();
	}

	/** replace: every occurrence of find becomes replace */
	public StringBuilder a(String find, String replace) {
		String s = toString();
		if (find.isEmpty() || !s.contains(find)) return this;
		setLength(0);
		put(s.replace(find, replace));
		return this;
	}

	@Override public int length() { pull(); return length; }
	@Override public char charAt(int index) {
		pull();
		if (index < 0 || index >= length) throw new StringIndexOutOfBoundsException(index);
		return chars[index];
	}
	@Override public CharSequence subSequence(int start, int end) { return toString().substring(start, end); }
	@Override public String toString() { pull(); return new String(chars, 0, length); }

	@Override public int hashCode() { return toString().hashCode(); }
	@Override public boolean equals(Object o) {
		return o == this || o instanceof StringBuilder && o.toString().equals(toString());
	}
}
