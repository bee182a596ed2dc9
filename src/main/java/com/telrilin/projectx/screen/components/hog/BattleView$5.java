package com.telrilin.projectx.screen.components.hog;

import com.badlogic.gdx.scenes.scene2d.b;

/**
 * Runnable that passes the actor's o_2 plus "_s" to the view's j method.
 */
public final class BattleView$5 implements Runnable {
    final BattleView view;
    final b actor;

    public BattleView$5(BattleView view, b actor) {
        this.view = view;
        this.actor = actor;

    }

    @Override
    public final void run() {
        view.j(actor.o_2 + "_s");
    }
}
