package com.telrilin.projectx.screen.components.hopa;

import com.telrilin.projectx.hopa.node.NodeInfo;

/**
 * Deferred action that puts the item captured at construction into the inventory when run.
 */
public final class HopaBoard$3 implements Runnable {
    final HopaBoard board;

    final NodeInfo item;

    public HopaBoard$3(final HopaBoard board, final NodeInfo item) {
        this.board = board;
        this.item = item;
    }

    @Override
    public final void run() {
        board.hopaApi.putIntoInventory(item);
    }
}
