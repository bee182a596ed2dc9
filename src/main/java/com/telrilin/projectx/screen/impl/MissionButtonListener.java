/*
 * Opens MissionScreen from the mailbox screen. An event that arrives while the screen manager is
 * transitioning is dropped, not queued.
 */
package com.telrilin.projectx.screen.impl;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class MissionButtonListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final MailboxScreen screen;

    MissionButtonListener(MailboxScreen mailboxScreen) {
        this.screen = mailboxScreen;
    }

    @Override
    public void a(InputEvent event) {
        if (!this.screen.screenManager.isTransitioning()) {
            this.screen.screenManager.showScreen(MissionScreen.class);
        }
    }
}
