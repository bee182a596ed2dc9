package com.telrilin.projectx.api.minigames;

import com.telrilin.projectx.protocol.model.activity.MiniGameContext;

/**
 * Thrift mini game whose payload is a MiniGameContext; it adds nothing to the base.
 */
public class ContextMiniGameApi extends ThriftMiniGameApi<MiniGameContext> {

}
