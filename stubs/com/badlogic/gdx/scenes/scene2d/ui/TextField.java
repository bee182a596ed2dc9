// Stand-in for libGDX's scene2d.ui TextField as far as the project uses it: its style
// (TextFieldStyle: font, font colour, cursor, selection and background drawables) and its text.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.i;

public class TextField extends com.badlogic.gdx.scenes.scene2d.b {
	public static class TextFieldStyle {
		public BitmapFont font;
		public Color fontColor;
		public i cursor, selection, background;

		public TextFieldStyle() {}

		public TextFieldStyle(BitmapFont font, Color fontColor, i cursor, i selection, i background) {
			this.font = font;
			this.fontColor = fontColor;
			this.cursor = cursor;
			this.selection = selection;
			this.background = background;
		}

		public TextFieldStyle(TextFieldStyle style) {
			this(style.font, style.fontColor == null ? null : new Color(style.fontColor), style.cursor, style.selection, style.background);
		}
	}

	protected String text = "";

	public void setText(String text) { this.text = text == null ? "" : text; }

	public String getText() { return text; }
}
