// Stand-in for the project's label widget (obfuscated ui.f, the CLabel), a Label:
// a(text), c(text), d(text) and accept(text) (a TextSink) set the text, a(int) shows a number, d(args...) / d(arg) the pattern's arguments; getName (a Named) is the text; a(wrap) and d(wrap) set
// wrapping, a(font) the style, c_6 upper case, a(labelAlign, lineAlign) the alignment, f(scaleX, scaleY) the font scale; v() is the
// glyph layout, x() the laid-out text width; k(max) fits the font scale (at most max) so that the
// text fits the label's width and returns it; e() fits it at most 1, and the listener e does that
// whenever the label is resized. As a Layout (utils.j): a()/b() preferred, c()/d() minimum,
// h_()/i_() maximum (none: 0) width/height; e_() validate, f_() invalidateHierarchy, g_() invalidate.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;

public class f extends Label implements cm.common.gdx.builder.TextSink, cm.common.gdx.builder.Named, com.badlogic.gdx.scenes.scene2d.utils.j {
	public static final ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b> e = new ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b>() {
		@Override public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object value) {
			if ((type == ActorPropertyChange.PropertyType.Size || type == ActorPropertyChange.PropertyType.NotifyListenerAdd) && actor instanceof f) ((f)actor).e();
		}
	};

	public f() {}

	public f(CharSequence text, LabelStyle style) { super(text, style); }

	/** The text in the font's style. */
	public f(CharSequence text, cm.common.gdx.api.style.StyleKey font) {
		a(font);
		setText(text);
	}

	/** Text set while c_6 holds is shown in upper case. */
	public boolean c_6;

	@Override public void setText(CharSequence text) { super.setText(c_6 && text != null ? text.toString().toUpperCase() : text); }

	/** Takes the label style of the font (a StyleKey) from the asset cache. */
	public void a(cm.common.gdx.api.style.StyleKey font) { setStyle(cm.common.gdx.app.AppCore.getService(cm.common.gdx.api.assets.AssetCacheApi.class).getLabelStyle(font)); }

	public void a(CharSequence text) { setText(text); }

	/** Shows the number (a level, a count, an energy). */
	public void a(int value) { setText(String.valueOf(value)); }

	/** As a Named: its text (TypewriterTextAction compares it with the text it types); the actor's own name stays in its name field. */
	@Override public CharSequence getName() { return getText(); }

	/** Gives the text pattern its format arguments. */
	public void a(Object[] args) { setFormatArgs(args); }

	public void c(CharSequence text) { setText(text); }

	public void d(CharSequence text) { setText(text); }

	/** Gives the text pattern its format arguments (field d). */
	public void d(Object... args) { setFormatArgs(args); }

	/** The one format argument (Tooltip's boxed XP reached Actor.d(float), the y, by unboxing). */
	public void d(Object arg) { setFormatArgs(arg); }

	@Override public void accept(CharSequence text) { setText(text); }

	public void a(boolean wrap) { setWrap(wrap); }

	public void d(boolean wrap) { setWrap(wrap); }

	public void a(int labelAlign, int lineAlign) { setAlignment(labelAlign, lineAlign); }

	public void f(float scaleX, float scaleY) { setFontScale(scaleX, scaleY); }

	public com.badlogic.gdx.graphics.g2d.e v() { return layout; }

	public float x() { return layout.b_3 * Math.abs(fontScaleX); }

	public float k(float max) {
		float textWidth = layout.b_3;
		float scale = textWidth <= 0 || getWidth() <= 0 ? max : Math.min(max, getWidth() / textWidth);
		setFontScale(scale, scale);
		return scale;
	}

	public void e() { k(1); }

	@Override public float a() { return getPrefWidth(); }

	@Override public float b() { return getPrefHeight(); }

	@Override public float c() { return getPrefWidth(); }

	@Override public float d() { return getPrefHeight(); }

	@Override public float h_() { return 0; }

	@Override public float i_() { return 0; }

	@Override public void e_() {}

	@Override public void f_() { if (getParent() instanceof com.badlogic.gdx.scenes.scene2d.utils.j) ((com.badlogic.gdx.scenes.scene2d.utils.j)getParent()).f_(); }

	@Override public void g_() { layout(); }
}
