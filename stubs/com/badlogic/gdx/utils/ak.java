// Stand-in for libGDX's utils.StringBuilder as the project calls it by the obfuscated name ak:
// field b = chars, c_3 = length; a(...) appends, b(int) sets the length, c(int) appends an int,
// c(start, end) deletes, a(String, int) finds. It extends the plain StringBuilder and keeps both
// field names in step.
package com.badlogic.gdx.utils;

public class ak extends StringBuilder {
	public char[] b;
	public int c_3;
	private char[] lastChars;
	private int lastLength;

	public ak() { this(16); }
	public ak(int capacity) { super(capacity); push(); }

	@Override final void pull() {
		// A caller may have written the obfuscated fields directly.
		if (b != lastChars) chars = b;
		if (c_3 != lastLength) length = c_3;
	}

	@Override final void push() {
		b = lastChars = chars;
		c_3 = lastLength = length;
	}

	public ak a(Object value) { put(String.valueOf(value)); return this; }
	public ak a(String value) { put(String.valueOf(value)); return this; }
	public ak a(CharSequence value) { put(value == null ? "null" : value); return this; }
	public ak a(char value) { put(String.valueOf(value)); return this; }
	public ak a(boolean value) { put(String.valueOf(value)); return this; }
	public ak a(long value) { put(String.valueOf(value)); return this; }
	public ak a(ak value) { put(value == null ? "null" : value); return this; }

	/** append an int */
	public ak c(int value) { put(String.valueOf(value)); return this; }

	/** setLength */
	public void b(int newLength) { setLength(newLength); }

	/** delete the characters from start up to end (exclusive) */
	public ak c(int start, int end) {
		pull();
		end = Math.min(end, length);
		if (start < 0 || start > end) throw new StringIndexOutOfBoundsException(start);
		System.arraycopy(chars, end, chars, start, length - end);
		length -= end - start;
		push();
		return this;
	}

	/** substring from start up to end (exclusive) */
	public String b(int start, int end) { return toString().substring(start, end); }

	/** indexOf from the given index, -1 when absent */
	public int a(String find, int fromIndex) { return toString().indexOf(find, fromIndex); }

	@Override public ak a(String find, String replace) { super.a(find, replace); return this; }
}
