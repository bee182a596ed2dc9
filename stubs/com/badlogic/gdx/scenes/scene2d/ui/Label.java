// Stand-in for libGDX's scene2d.ui Label: text in a style's font, laid out with the font's glyph
// metrics (GlyphLayout) to give its preferred size; draws nothing. The text may be a pattern whose
// {0}, {1} ... (or %-formats) take the format arguments: textHolder.setText sets the pattern,
// setFormatArgs the arguments. pack() sizes it to its text.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.scenes.scene2d.b {
	public static class LabelStyle {
		public BitmapFont a;
		public Color b;

		public LabelStyle() {}

		public LabelStyle(BitmapFont font, Color color) {
			a = font;
			b = color;
		}
	}

	/** Holds the label's text pattern. */
	public final class TextHolder {
		public void setText(CharSequence text) {
			pattern = text == null ? "" : text.toString();
			format();
		}
	}

	public final TextHolder textHolder = new TextHolder();
	protected LabelStyle style;
	private String pattern = "";
	private Object[] formatArgs;
	protected final StringBuilder text = new StringBuilder();
	protected final com.badlogic.gdx.graphics.g2d.e layout = new com.badlogic.gdx.graphics.g2d.e();
	protected boolean wrap;
	protected int labelAlign = 8, lineAlign = 8;
	private float prefWidth, prefHeight;

	public Label() {}

	public Label(CharSequence text, LabelStyle style) {
		this.style = style;
		if (style != null && style.b != null) color.set(style.b);
		setText(text);
	}

	public void setStyle(LabelStyle style) {
		this.style = style;
		layout();
	}

	public LabelStyle getStyle() { return style; }

	public void setText(CharSequence text) { textHolder.setText(text); }

	public StringBuilder getText() { return text; }

	public void setFormatArgs(Object... args) {
		formatArgs = args;
		format();
	}

	private void format() {
		String out = pattern;
		if (formatArgs != null && formatArgs.length > 0) {
			if (out.isEmpty()) out = String.valueOf(formatArgs[0]);
			else if (out.contains("%")) out = String.format(out, formatArgs);
			else for (int i = 0; i < formatArgs.length; i++) out = out.replace("{" + i + "}", String.valueOf(formatArgs[i]));
		}
		text.setLength(0);
		text.append(out);
		layout();
	}

	/** Lays the text out: the preferred size, and the size when the label has none. */
	protected void layout() {
		BitmapFont font = style == null ? null : style.a;
		if (font == null) {
			prefWidth = prefHeight = 0;
			return;
		}
		layout.a(font, text, 0, text.length(), color, wrap && getWidth() > 0 ? getWidth() : 0, lineAlign, wrap && getWidth() > 0, null);
		prefWidth = layout.b_3;
		prefHeight = layout.c;
		if (getWidth() == 0 && getHeight() == 0) c(prefWidth, prefHeight);
	}

	public float getPrefWidth() { return prefWidth; }

	public float getPrefHeight() { return prefHeight; }

	public void pack() { c(prefWidth, prefHeight); }

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
		layout();
	}

	public void setAlignment(int labelAlign, int lineAlign) {
		this.labelAlign = labelAlign;
		this.lineAlign = lineAlign;
		layout();
	}

	@Override public String toString() { return super.toString() + ": " + text; }
}
