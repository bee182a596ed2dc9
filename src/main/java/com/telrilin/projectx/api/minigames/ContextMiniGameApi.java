package com.telrilin.projectx.api.minigames;

import com.telrilin.projectx.protocol.shared.SharedContext;

/**
 * Thrift mini game whose payload is the context several mini-games share; it adds nothing to the base.
 */
public class ContextMiniGameApi extends ThriftMiniGameApi<SharedContext> {

}
