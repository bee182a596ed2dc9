// Stand-in for libGDX's scene2d.ui ScrollPane as the project names it (obfuscated ui.s): a group
// showing one widget a_6 through its own bounds, scrolled along x (ak horizontal, h) or y (i).
// G/L the scroll amounts along x/y, J the most it scrolls along y, P the widget's width;
// l(percent)/m(percent) scroll to a fraction of the way along x/y, J() that fraction along the
// pane's axis. A drag or the scroll wheel scrolls it; V flings (keeps scrolling after a drag).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class s extends com.badlogic.gdx.scenes.scene2d.g {
	public com.badlogic.gdx.scenes.scene2d.b a_6;
	public boolean ak, h, i = true, V = true;
	public float G, L, J, P;
	private float lastX, lastY;

	public s() {
		a(new com.badlogic.gdx.scenes.scene2d.h() {
			@Override public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				lastX = x;
				lastY = y;
				return true;
			}

			@Override public void a(InputEvent event, float x, float y, int pointer) {
				scrollBy(lastX - x, y - lastY);
				lastX = x;
				lastY = y;
			}

			@Override public boolean b(InputEvent event, float x, float y, int amount) {
				scrollBy(ak ? amount * 30 : 0, ak ? 0 : amount * 30);
				return true;
			}
		});
	}

	/** Shows the widget, at the start of the scroll. */
	public void a(com.badlogic.gdx.scenes.scene2d.b widget) {
		if (a_6 != null) a_6.i();
		a_6 = widget;
		if (widget != null) super.a(widget);
		G = L = 0;
		place();
	}

	void scrollBy(float dx, float dy) {
		if (h || ak) G += dx;
		if (i && !ak) L += dy;
		place();
	}

	/** Keeps the scroll within the widget and puts the widget where the scroll shows it. */
	void place() {
		if (a_6 == null) return;
		P = a_6.getWidth();
		float maxX = Math.max(0, P - getWidth());
		J = Math.max(0, a_6.getHeight() - getHeight());
		G = Math.max(0, Math.min(G, maxX));
		L = Math.max(0, Math.min(L, J));
		a_6.a(-G, getHeight() - a_6.getHeight() + L);
	}

	public void l(float percent) {
		G = percent * Math.max(0, (a_6 == null ? 0 : a_6.getWidth()) - getWidth());
		place();
	}

	public void m(float percent) {
		L = percent * J;
		place();
	}

	public float J() {
		if (ak) {
			float maxX = Math.max(0, P - getWidth());
			return maxX == 0 ? 0 : G / maxX;
		}
		return J == 0 ? 0 : L / J;
	}

	@Override protected void s() { place(); }
}
