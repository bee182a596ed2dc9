/*
 * Writes the config's multiplierValue into the "x_count" text with an "x" in front, so a
 * multiplier of 3 reads "x3".
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;

public final class CountLabel extends NamedGroup<HappyHourBonusConfig> {

	@Override
	public void setData(HappyHourBonusConfig data) {
		super.setData(data);
		setText("x_count", (CharSequence) ("x" + String.valueOf(data.multiplierValue)));
	}
}
