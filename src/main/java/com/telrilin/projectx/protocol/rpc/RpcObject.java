package com.telrilin.projectx.protocol.rpc;

/**
 * A request that SyncApi sends for a RequestGenerator, and the answer handed back to it.
 */
public interface RpcObject {
}
