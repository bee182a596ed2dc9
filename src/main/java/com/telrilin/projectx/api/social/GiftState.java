package com.telrilin.projectx.api.social;

/** A received gift waits to be accepted; an accepted one has been used. The ordinal is saved. */
public enum GiftState {
	RECEIVED, ACCEPTED
}
