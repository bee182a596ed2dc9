// Stand-in for the project's text field (obfuscated ui.h), the TextField: I its style, a(style)
// sets it; x() the text, a(text) sets it (cut to the maximum length aa when there is one). While it
// holds the stage's keyboard focus (a(true) takes it, a(false) gives it up, a touch takes it),
// typed characters go through the filter b_4 (a char of 0 drops one) and are added, backspace
// deletes the last; the listener c hears the text after each change, and onChange runs.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class h extends TextField {
	public TextFieldStyle I;
	public int aa;
	public cm.common.util.Callbacks.CharOperator b_4;
	public cm.common.util.Callbacks.Consumer<String> c;
	/** Run after each change of the text. */
	public Runnable onChange;

	public h(String text, BitmapFont font) {
		I = new TextFieldStyle(font, null, null, null, null);
		a(text);
		a(new com.badlogic.gdx.scenes.scene2d.h() {
			@Override public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				h.this.a(true);
				return true;
			}

			@Override public boolean a(InputEvent event, char character) {
				type(character);
				return true;
			}
		});
	}

	public void a(TextFieldStyle style) { I = style; }

	public CharSequence x() { return text; }

	public void a(CharSequence value) {
		String s = value == null ? "" : value.toString();
		setText(aa > 0 && s.length() > aa ? s.substring(0, aa) : s);
	}

	public void a(boolean focused) {
		if (getStage() == null) return;
		if (focused) getStage().a(this);
		else if (getStage().getKeyboardFocus() == this) getStage().a((com.badlogic.gdx.scenes.scene2d.b)null);
	}

	void type(char character) {
		String before = text;
		if (character == '\b') {
			if (!text.isEmpty()) setText(text.substring(0, text.length() - 1));
		} else if (character >= ' ' && character != 127) {
			char ch = b_4 == null ? character : b_4.apply(character);
			if (ch != 0 && (aa <= 0 || text.length() < aa)) setText(text + ch);
		}
		if (c != null && !text.equals(before)) c.accept(text);
		if (onChange != null && !text.equals(before)) onChange.run();
	}
}
