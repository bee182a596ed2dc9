/*
 * Mini game that holds a DecodingContext payload through ThriftMiniGameApi and adds no behavior of
 * its own.
 */
package com.telrilin.projectx.api.minigames;

import com.telrilin.projectx.protocol.activity.DecodingContext;

public class ProtocolApiS extends ThriftMiniGameApi<DecodingContext> {

}
