package com.telrilin.projectx.gen.overlay;

import cm.common.util.misc.StringUtils;

public final class MultiplierBadge extends NamedGroup<Object> {
	public final void setValue(int value) {
		// 0 shows "disabled", a positive value shows "normal", and a negative value shows neither.
		setGroupVisible("normal", value > 0);
		setGroupVisible("disabled", value == 0);
		setText("value", "x" + StringUtils.formatNumber(value));
	}

	/** A badge that is not enabled shows its disabled look. */
	public final void setEnabled(boolean enabled) {
		setGroupVisible("normal", enabled);
		setGroupVisible("disabled", !enabled);
	}
}
