package com.telrilin.projectx.screen.components.hog;

/**
 * Runnable that calls hogMask.b(true) on the view, as clearState does for mode 1.
 */
public final class BattleView$3 implements Runnable {
    final BattleView view;

    public BattleView$3(BattleView view) {
        this.view = view;

    }

    @Override
    public final void run() {
        view.hogMask.b(true);
    }
}
