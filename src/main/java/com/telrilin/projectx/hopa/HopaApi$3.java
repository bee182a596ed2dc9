package com.telrilin.projectx.hopa;

import cm.common.util.Callbacks;

import com.telrilin.projectx.hopa.node.NodeInfo;

/**
 * Follows a finished mini game: the node that ran it is resolved, whether or not it gave an item.
 */
public final class HopaApi$3 implements Callbacks.BooleanConsumer {
    final HopaApi api;
    final NodeInfo node;

    public HopaApi$3(HopaApi api, NodeInfo node) {
        this.api = api;
        this.node = node;
    }

    @Override
    public void accept(boolean ok) {
        api.onResolved(node);
    }
}
