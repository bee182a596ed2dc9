package com.telrilin.projectx.screen.components.hog;

import com.badlogic.gdx.scenes.scene2d.b;

/**
 * Runnable that passes the actor's o_2 plus "_s" to the view's g, as collectItem does.
 */
public final class BattleView$4 implements Runnable {
    final BattleView view;
    final b actor;

    public BattleView$4(BattleView view, b actor) {
        this.view = view;
        this.actor = actor;

    }

    @Override
    public final void run() {
        view.g(actor.o_2 + "_s");
    }
}
