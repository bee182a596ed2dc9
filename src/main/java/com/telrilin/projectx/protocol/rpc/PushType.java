package com.telrilin.projectx.protocol.rpc;

/**
 * The push service a device token belongs to: APS on iOS, GCM (Firebase) elsewhere.
 */
public enum PushType {
	APS, GCM
}
