/*
 * Runnable queued by BasementCutsceneScreen.complete: it calls c() on the screen stage's j_2 and
 * then passes the in_dark_dialogue3 action id to DialogQueue.findType.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.DialogQueue;

final class InDarkDialogue3Action implements Runnable {
    final BasementCutsceneScreen screen;

    InDarkDialogue3Action(BasementCutsceneScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.stage.j_2.c();
        DialogQueue service = AppCore.getService(DialogQueue.class);
        service.findType("ch0.cutscene.action.in_dark_dialogue3");
    }
}
