package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.c.a;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** 从文件读取的字体数据，取字形时始终以 {@code false} 作为最后一个参数 */
final class h$1 extends BitmapFont.a {
	final h this$0;
	h$1(h outer, a fontFile) {
		super(fontFile, false);
		this.this$0 = outer;
	}
	
	/**
	 * Markup is always passed as false, whatever the caller asks.
	 */
	@Override public final void a(com.badlogic.gdx.graphics.g2d.e.a layout, CharSequence str, int start, int end, boolean markup) {
		super.a(layout, str, start, end, false);
	}
}
