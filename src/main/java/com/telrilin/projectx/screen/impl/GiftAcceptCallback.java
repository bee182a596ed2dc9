/*
 * Ends the busy state that AcceptGiftsListener set, whether or not the gift acceptance succeeded.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.util.Callbacks;

final class GiftAcceptCallback implements Callbacks.BooleanConsumer {
    final AcceptGiftsListener listener;

    GiftAcceptCallback(AcceptGiftsListener acceptGiftsListener) {
        this.listener = acceptGiftsListener;
    }

    @Override
    public void accept(boolean success) {
        this.listener.screen.setBusy(false);
    }
}
