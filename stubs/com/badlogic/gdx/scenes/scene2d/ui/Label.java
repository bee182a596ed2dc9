// Stand-in for libGDX's scene2d.ui Label: text in a style's font, laid out with the font's glyph
// metrics (GlyphLayout) to give its preferred size; draws nothing. The text may be a pattern whose
// {0}, {1} ... (or %-formats) take the format arguments: textHolder.setText sets the pattern,
// setFormatArgs the arguments. pack() sizes it to its text.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.scenes.scene2d.b {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;
		public com.badlogic.gdx.scenes.scene2d.utils.i background;

		public LabelStyle() {}

		public LabelStyle(BitmapFont font, Color color) {
			this.font = font;
			fontColor = color;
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
	/** The style (a_) and the shown text (b_). */
	public LabelStyle a_;
	private String pattern = "";
	/** The format arguments (null: none). */
	public Object[] d;
	public final com.badlogic.gdx.utils.ak b_ = new com.badlogic.gdx.utils.ak();
	protected final com.badlogic.gdx.graphics.g2d.e layout = new com.badlogic.gdx.graphics.g2d.e();
	protected boolean wrap;
	protected int labelAlign = 8, lineAlign = 8;
	private float prefWidth, prefHeight;
	protected float fontScaleX = 1, fontScaleY = 1;

	public Label() {}

	public Label(CharSequence text, LabelStyle style) {
		a_ = style;
		if (style != null && style.fontColor != null) color.set(style.fontColor);
		setText(text);
	}

	public void setStyle(LabelStyle style) {
		a_ = style;
		layout();
	}

	public LabelStyle getStyle() { return a_; }

	public void setText(CharSequence text) { textHolder.setText(text); }

	public com.badlogic.gdx.utils.ak getText() { return b_; }

	public void setFormatArgs(Object... args) {
		d = args;
		format();
	}

	private void format() {
		String out = pattern;
		if (d != null && d.length > 0) {
			if (out.isEmpty()) out = String.valueOf(d[0]);
			else if (out.contains("%") && !out.equals("%")) out = String.format(out, d); // a lone "%" (a percent tween's text) is no format
			else for (int i = 0; i < d.length; i++) out = out.replace("{" + i + "}", String.valueOf(d[i]));
		}
		b_.setLength(0);
		b_.append(out);
		layout();
	}

	/** Lays the text out: the preferred size, and the size when the label has none. */
	protected void layout() {
		BitmapFont font = a_ == null ? null : a_.font;
		if (font == null) {
			prefWidth = prefHeight = 0;
			return;
		}
		boolean wrapping = wrap && getWidth() > 0;
		layout.a(font, b_, 0, b_.length(), color, wrapping ? getWidth() / Math.abs(fontScaleX) : 0, lineAlign, wrapping, null);
		prefWidth = layout.b_3 * Math.abs(fontScaleX);
		prefHeight = layout.c * Math.abs(fontScaleY);
		if (getWidth() == 0 && getHeight() == 0) c(prefWidth, prefHeight);
	}

	public float getPrefWidth() { return prefWidth; }

	public float getPrefHeight() { return prefHeight; }

	public void pack() { c(prefWidth, prefHeight); }

	public void setFontScale(float scaleX, float scaleY) {
		fontScaleX = scaleX;
		fontScaleY = scaleY;
		layout();
	}

	/** Lays the text out again once the label is resized (the wrap width follows the size). */
	@Override protected void s() { if (wrap) layout(); }

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
		layout();
	}

	public void setAlignment(int labelAlign, int lineAlign) {
		this.labelAlign = labelAlign;
		this.lineAlign = lineAlign;
		layout();
	}

	@Override public String toString() { return super.toString() + ": " + b_; }
}
