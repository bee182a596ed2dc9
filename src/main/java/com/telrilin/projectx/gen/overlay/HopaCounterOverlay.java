/*
 * Shows a counter for a HopaState: refresh writes the node's rightLinks.b, or 0 without a node,
 * under "counter_label", and setSelected swaps "selected_bg" with "background" and copies
 * isSelected() back into the model.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.hopa.HopaState;

public final class HopaCounterOverlay extends NamedGroup<HopaState> {

	public void setData(HopaState data) {
		super.setData(data);
		setSelected(false);
	}

	public void setState(HopaState state) { setData(state); }

	public void refresh() {
		super.refresh();
		HopaState data = this.model;
		c("counter_label", data.node == null ? 0 : data.node.rightLinks.b);
		setGroupVisible("counter_label", true);
	}

	public void setSelected(boolean selected) {
		super.setSelected(selected);

		setGroupVisible("selected_bg", selected);
		setGroupVisible("background", selected == false);
		model.setSelected(isSelected());
	}


}
