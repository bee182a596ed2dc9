package com.telrilin.projectx.screen.components.hopa;

import com.telrilin.projectx.hopa.node.NodeInfo;

/**
 * Deferred action: when run, it drops first onto second through HopaApi.dropItemOnPoi. Both nodes
 * are fixed at construction.
 */
public final class HopaBoard$2 implements Runnable {
    final HopaBoard board;

    final NodeInfo first;

    final NodeInfo second;

    public HopaBoard$2(final HopaBoard board, final NodeInfo first, final NodeInfo second) {
        this.board = board;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        board.hopaApi.dropItemOnPoi(first, second);
    }
}
