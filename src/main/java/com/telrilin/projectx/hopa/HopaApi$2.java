package com.telrilin.projectx.hopa;

import cm.common.util.Callbacks;

import com.telrilin.projectx.hopa.node.NodeInfo;

/**
 * Follows a click on a poi: once accepted, checks the poi's CLICKED condition, then opens the
 * close-up the poi shows (it becomes the pending item that closeUpItem closes).
 */
public final class HopaApi$2 implements Callbacks.BooleanConsumer {
    final HopaApi api;
    final NodeInfo node;

    public HopaApi$2(HopaApi api, NodeInfo node) {
        this.api = api;
        this.node = node;
    }

    @Override
    public void accept(boolean ok) {
        if (!ok) return;
        api.checkCondition(node, HopaApi.CompleteConditionType.CLICKED);
        NodeInfo closeup = node.unlockedBy;
        if (closeup != null && !closeup.initiallyOpen) {
            api.startNode = api.graph.findById(closeup.nodeId);
            api.pendingItem = closeup;
            closeup.initiallyOpen = true;
            api.refreshItemView(closeup);
        }
    }
}
