package com.telrilin.projectx.shared.model;

/** Bits of the server's ping-pong state: what changed on the server since the last sync. */
public enum PingPongKey {
	NEW_NOTIFICATION(1), INVENTORY_UPDATED(1 << 1), PROGRESS_UPDATED(1 << 2), RESOURCES_UPDATED(1 << 3),
	CUSTOMIZATION_UPDATED(1 << 4), PARTNERS_UPDATED(1 << 5);

	public final long mask;

	PingPongKey(long mask) {
		this.mask = mask;
	}
}
