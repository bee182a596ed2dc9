package com.telrilin.projectx.protocol.model.activity;

/**
 * A mini game's Thrift payload, as ContextMiniGameApi holds it.
 */
public interface MiniGameContext extends org.apache.thrift.b {
}
