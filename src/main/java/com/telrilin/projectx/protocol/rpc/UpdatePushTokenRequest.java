package com.telrilin.projectx.protocol.rpc;

/**
 * Registers the device's push token for the player kid with the push service.
 */
public class UpdatePushTokenRequest implements RpcObject {
	public String kid;
	public String pushToken;
	public PushType service;
}
