package com.telrilin.projectx.api.validation;

import com.telrilin.projectx.protocol.rpc.ResultCode;
import com.telrilin.projectx.protocol.rpc.RpcObject;

/**
 * A request queued with SyncApi.addRequest: made when it is sent (after the actions queued
 * before it), and told how the server answered.
 */
public interface RequestGenerator {
	RpcObject generateRequest();

	/** success is false, and code null, when the request did not reach the server. */
	void processResponse(RpcObject response, ResultCode code, boolean success);
}
