/*
 * A runnable that, when run, passes the object captured at construction to PoolUtils.free.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.utils.PoolUtils;

public final class FreeRunnable implements Runnable {
    final Object object;

    public FreeRunnable(Object object) {
        this.object = object;
    }

    @Override
    public void run() {
        PoolUtils.free(object);
    }
}
