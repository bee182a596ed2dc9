// Stand-in for the project's scroll pane (obfuscated ui.g), a ui.s: z() goes back to the start of
// the scroll, A() lays the widget out again (after it changed) keeping the scroll where it can; G()/H()
// go on/back by one item of the list (ui.r) that shows it.
package com.badlogic.gdx.scenes.scene2d.ui;

public class g extends s {
	/** Whether the scroll bars fade out while idle (drawing only: the renderer draws nothing). */
	public boolean autoHide = true;

	public void z() {
		G = L = 0;
		place();
	}

	public void A() { place(); }

	/** Next / previous page of the list that shows it. */
	public void G() { if (getParent() instanceof r) ((r)getParent()).c(); }

	public void H() { if (getParent() instanceof r) ((r)getParent()).d(); }

	/** Scrolls to the index-th item of the list that shows it, from the start. */
	public void setScrollPosition(int index) {
		z();
		for (int i = 0; i < index; i++) G();
	}
}
