package com.telrilin.projectx.shared.model;

/** Bits naming the parts of the player's profile to fetch from the server. */
public enum ProfileDataKey {
	INVENTORY(1), CUSTOMIZATION(1 << 1), RESOURCES(1 << 2), PROGRESS(1 << 3), PARTNERS(1 << 4);

	public final long flag;

	ProfileDataKey(long flag) {
		this.flag = flag;
	}
}
