// Stand-in for the project's selectable group (obfuscated scene2d.k), the base of its buttons:
// a container group that is selected or not. a(selected) / setSelected set it and tell the change
// listeners (PropertyType.Selection) when it changes; t_() / isSelected tell it. A typed container
// group (ui.c): builders attach change listeners of its children to it (TriangulationCellView's changeAt).
package com.badlogic.gdx.scenes.scene2d;

public class k extends com.badlogic.gdx.scenes.scene2d.ui.c {
	private boolean selected;

	public void a(boolean selected) {
		if (this.selected == selected) return;
		this.selected = selected;
		ActorPropertyChange.a(this, ActorPropertyChange.PropertyType.Selection, !selected, selected);
	}

	public boolean t_() { return selected; }

	public void setSelected(boolean selected) { a(selected); }

	public boolean isSelected() { return selected; }
}
