/*
 * A runnable that sets the given holder's value to true when run. The only constructor fixes the
 * value to true.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.util.Callbacks;

public final class SetFlagRunnable implements Runnable {
    final Callbacks.BooleanHolder flag;
    final boolean value;

    public SetFlagRunnable(Callbacks.BooleanHolder flag) {
        this.flag = flag;
        this.value = true;
    }

    @Override
    public void run() {
        flag.value = value;
    }
}
