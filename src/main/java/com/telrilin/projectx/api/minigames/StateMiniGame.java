package com.telrilin.projectx.api.minigames;

import cm.common.util.functional.Consumer;

import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.SearchAreaContext;

/**
 * Search area gate. getId needs accept to have been called first, because data starts as null.
 */
public class StateMiniGame extends MiniGameApi implements Consumer {
	private SearchAreaContext data;

	@Override public final void accept(Object dataFromServer) {
		data = (SearchAreaContext) dataFromServer;
	}

	@Override public final String getId() {
		return data.id;
	}

	@Override public final GateType getType() {
		return GateType.SEARCH_AREA;
	}
}
