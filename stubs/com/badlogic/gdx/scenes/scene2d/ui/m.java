// Stand-in for the project's pager (obfuscated ui.m): a scrolling list (ui.r) whose items are
// pages. I() the current page, J() the page count, a(index) scrolls to a page, c()/d() to the
// next/previous one; its scroll pane's G()/H() do the same.
package com.badlogic.gdx.scenes.scene2d.ui;

public class m<T extends com.badlogic.gdx.scenes.scene2d.b> extends r {
	private int page;

	public int I() { return page; }

	public int J() { return a.b; }

	public void a(int index) {
		if (a.b == 0) return;
		page = Math.max(0, Math.min(index, a.b - 1));
		com.badlogic.gdx.scenes.scene2d.b item = a.a(page);
		if (c.ak) c.G = item.getX(); else c.L = c.a_6.getHeight() - item.getY() - item.getHeight();
		c.place();
	}

	@Override public void c() { a(page + 1); }

	@Override public void d() { a(page - 1); }
}
