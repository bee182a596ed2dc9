// Stand-in for the project's scrolling list (obfuscated ui.r): items (a) laid out one after another
// on a content group shown through a scroll pane (c, a ui.g; a() gives it), down the list or,
// when the pane scrolls along x (ak), across it. Items sit by the content alignment (a(CAlign))
// with b(spacing) between them; a(items...) sets them, h(item) adds one, b() removes them all,
// a(type, supplier, models) makes one item of the supplier's a model each and sets them;
// c()/d() scroll on/back by one item (as the pager's next/previous page); a(enabled) lets it scroll by touch or not; g() lays the
// items out again.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class r extends com.badlogic.gdx.scenes.scene2d.c {
	public final g c = new g();
	public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b> a = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b>();
	private final com.badlogic.gdx.scenes.scene2d.g content = new com.badlogic.gdx.scenes.scene2d.g();
	private CreateHelper.CAlign align = CreateHelper.CAlign.TOP;
	private float spacing;

	public r() {
		super.a((com.badlogic.gdx.scenes.scene2d.b) c); // the pane as a child (a(g) would set it as the parent)
		c.a(content);
	}

	public g a() { return c; }

	public void a(CreateHelper.CAlign align) {
		this.align = align;
		g();
	}

	public void b(float spacing) {
		this.spacing = spacing;
		g();
	}

	public void a(boolean enabled) { c.a(enabled ? Touchable.enabled : Touchable.childrenOnly); }

	public void b() {
		for (int i = 0; i < a.b; i++) a.a(i).i();
		a.d();
		g();
	}

	public void h(com.badlogic.gdx.scenes.scene2d.b item) {
		a.a(item);
		content.a(item);
		g();
	}

	public void a(com.badlogic.gdx.scenes.scene2d.b... items) {
		b();
		for (com.badlogic.gdx.scenes.scene2d.b item : items) {
			a.a(item);
			content.a(item);
		}
		g();
	}

	@SuppressWarnings("unchecked")
	public <T extends com.badlogic.gdx.scenes.scene2d.b & cm.common.util.functional.Consumer<V>, V> T[] a(Class<T> type, cm.common.util.Callbacks.Supplier<T> supplier, java.util.List<V> models) {
		T[] items = (T[])java.lang.reflect.Array.newInstance(type, models.size());
		for (int i = 0; i < items.length; i++) {
			items[i] = supplier.get();
			items[i].accept(models.get(i));
		}
		a((com.badlogic.gdx.scenes.scene2d.b[])items);
		return items;
	}

	public void c() { step(1); }

	public void d() { step(-1); }

	private void step(int direction) {
		if (a.b == 0) return;
		com.badlogic.gdx.scenes.scene2d.b first = a.a(0);
		if (c.ak) c.G += direction * (first.getWidth() + spacing); else c.L += direction * (first.getHeight() + spacing);
		c.place();
	}

	/** Lays the items out on the content group and sizes it to them. */
	public void g() {
		c.c(getWidth(), getHeight());
		float along = 0, across = c.ak ? getHeight() : getWidth();
		for (int i = 0; i < a.b; i++) along += (c.ak ? a.a(i).getWidth() : a.a(i).getHeight()) + (i > 0 ? spacing : 0);
		boolean centre = (align.k & 1) != 0;
		float start = 0;
		if (c.ak) {
			content.c(Math.max(along, centre ? getWidth() : along), across);
			if (centre && along < getWidth()) start = (getWidth() - along) / 2;
			for (int i = 0; i < a.b; i++) {
				com.badlogic.gdx.scenes.scene2d.b item = a.a(i);
				item.a(start, (align.k & 2) != 0 ? across - item.getHeight() : centre ? (across - item.getHeight()) / 2 : 0);
				start += item.getWidth() + spacing;
			}
		} else {
			content.c(across, Math.max(along, getHeight()));
			float top = content.getHeight() - (centre && along < getHeight() ? (getHeight() - along) / 2 : 0);
			for (int i = 0; i < a.b; i++) {
				com.badlogic.gdx.scenes.scene2d.b item = a.a(i);
				top -= item.getHeight();
				item.a((align.k & 8) != 0 ? 0 : (across - item.getWidth()) / 2, top);
				top -= spacing;
			}
		}
		c.place();
	}

	@Override protected void s() { g(); }
}
