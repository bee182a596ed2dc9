/*
 * Checks that WrappingLabel trims trailing words until its text fits its width, using a font whose
 * glyphs are all 10 wide.
 */
package com.telrilin.projectx.gen.overlay;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.Test;

public class WrappingLabelTest {
	/** A font whose every glyph is 10 wide. */
	static BitmapFont font() {
		BitmapFont.a data = new BitmapFont.a();
		data.t = new BitmapFont.b();
		data.t.l = 10;
		return new BitmapFont(data, null, true);
	}

	@Test public void dropsTrailingWordsUntilTheTextFits() {
		WrappingLabel label = new WrappingLabel();
		label.setStyle(new Label.LabelStyle(font(), null));
		label.c(55, 20);
		// "aa bb cc" is 80 wide against a width of 55; dropping "cc" leaves "aa bb" at 50, which
		// fits.
		label.a("aa bb cc");
		assertEquals("aa bb", label.b_.toString());
		label.a("abcdefgh");
		assertEquals("a word too wide is kept whole", "abcdefgh", label.b_.toString());
	}
}
