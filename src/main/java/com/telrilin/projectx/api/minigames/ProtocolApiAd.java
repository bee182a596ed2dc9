package com.telrilin.projectx.api.minigames;

import com.telrilin.projectx.protocol.activity.HackingContext;

/**
 * Thrift mini game whose payload is a HackingContext (the hacking mini game); it adds nothing to
 * the base.
 */
public class ProtocolApiAd extends ThriftMiniGameApi<HackingContext> {

}
