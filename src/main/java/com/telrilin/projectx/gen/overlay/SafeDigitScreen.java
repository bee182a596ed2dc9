package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.b;

/**
 * The display of DigitCodeScreen: shows a code on its DigitView children, one character each from the
 * left, as seven-segment digits. Characters without a pattern, and places past the code's end, stay dark.
 */
public class SafeDigitScreen extends NamedGroup<String> {
	private static final String CHARS = "0123456789coder";
	private static final String[] PATTERNS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg",
			"deg", "cdeg", "bcdeg", "abdefg", "eg"};
	private static final Digit BLANK = new Digit("");

	/** The segments ("a" top, then clockwise to "f", "g" the middle) lit for one character. */
	public static final class Digit {
		public final String[] segments;

		Digit(String pattern) {
			segments = pattern.isEmpty() ? new String[0] : pattern.split("(?!^)");
		}

		static Digit of(char c) {
			int index = CHARS.indexOf(Character.toLowerCase(c));
			return index < 0 ? BLANK : new Digit(PATTERNS[index]);
		}
	}

	/** Shows the code. */
	public final void p(String code) {
		setData(code);
	}

	@Override
	public final void refresh() {
		String code = d_4 == null ? "" : d_4;
		int place = 0;
		for (b child : H) {
			if (child instanceof DigitView) {
				((DigitView) child).link(place < code.length() ? Digit.of(code.charAt(place)) : BLANK);
				place++;
			}
		}
	}
}
