// Stand-in for the project's pager widget (obfuscated ui.m): a group whose children are pages, one
// shown at a time. I() the current page, J() the page count, a(index) shows a page, c()/d() the
// next/previous page; a() gives the pager's scroller, whose G()/H() go to the next/previous page.
package com.badlogic.gdx.scenes.scene2d.ui;

public class m<T extends com.badlogic.gdx.scenes.scene2d.b> extends com.badlogic.gdx.scenes.scene2d.c {
	private int page;

	public int I() { return page; }

	public int J() { return H.b; }

	public void a(int index) {
		if (H.b == 0) return;
		page = Math.max(0, Math.min(index, H.b - 1));
		for (int i = 0; i < H.b; i++) H.a(i).b(i == page);
	}

	public void c() { a(page + 1); }

	public void d() { a(page - 1); }

	public m<T> a() { return this; }

	public void G() { c(); }

	public void H() { d(); }

	@Override protected void childrenChanged() { a(page); }
}
