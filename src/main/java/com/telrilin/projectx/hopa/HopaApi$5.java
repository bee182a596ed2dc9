package com.telrilin.projectx.hopa;

import cm.common.util.Callbacks;

import com.telrilin.projectx.hopa.node.NodeInfo;

/**
 * Follows an inventory item released over no target: the item goes back into an inventory slot.
 */
public final class HopaApi$5 implements Callbacks.BooleanConsumer {
    final HopaApi api;
    final NodeInfo node;

    public HopaApi$5(HopaApi api, NodeInfo node) {
        this.api = api;
        this.node = node;
    }

    @Override
    public void accept(boolean ok) {
        api.putIntoInventory(node);
    }
}
