// Stand-in for the project's label widget (obfuscated ui.f, the CLabel), a Label:
// c(text) and accept(text) (a TextSink) set the text, a(wrap) sets wrapping, a(labelAlign, lineAlign) the alignment.
package com.badlogic.gdx.scenes.scene2d.ui;

public class f extends Label implements cm.common.gdx.builder.TextSink, cm.common.gdx.builder.Named {
	public f() {}

	public f(CharSequence text, LabelStyle style) { super(text, style); }

	public void c(CharSequence text) { setText(text); }

	@Override public void accept(CharSequence text) { setText(text); }

	public void a(boolean wrap) { setWrap(wrap); }

	public void a(int labelAlign, int lineAlign) { setAlignment(labelAlign, lineAlign); }
}
