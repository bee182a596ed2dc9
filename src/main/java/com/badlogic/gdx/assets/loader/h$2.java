package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** 缓存字体数据的副本，取字形时始终以 {@code false} 作为最后一个参数 */
final class h$2 extends BitmapFont.a {
	final h this$0;
	/**
	 * Nothing is read here. The loader fills every field from the cached data after construction.
	 */
	h$2(h outer) {
		this.this$0 = outer;
	}
	
	@Override public final void a(com.badlogic.gdx.graphics.g2d.e.a layout, CharSequence str, int start, int end, boolean markup) {
		super.a(layout, str, start, end, false);
	}
}
