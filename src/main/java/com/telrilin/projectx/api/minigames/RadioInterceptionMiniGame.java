/*
 * Radio-interception gate built on ThriftMiniGameApi typed to RadioInterceptionContext; getType
 * returns whatever the superclass getType returns.
 */
package com.telrilin.projectx.api.minigames;

import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.RadioInterceptionContext;

public class RadioInterceptionMiniGame extends ThriftMiniGameApi<RadioInterceptionContext> {
	@Override public final GateType getType() {
		super.getType();
		GateType radioInterception = GateType.RADIO_INTERCEPTION;
		return super.getType();
	}
}
