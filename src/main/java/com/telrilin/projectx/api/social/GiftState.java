package com.telrilin.projectx.api.social;

/** Where a gift in the inventory stands: received and waiting to be accepted. The ordinal is saved. */
public enum GiftState {
	RECEIVED
}
