/*
 * When run, passes the screen's current zIndex to the actor's e method; the customization tutorial
 * places it inside the incoming badge's action.
 */
package com.telrilin.projectx.screen.impl;

final class ZIndexRunnable implements Runnable {
    final CustomizationTutorialScreen screen;
    final com.badlogic.gdx.scenes.scene2d.b actor;

    ZIndexRunnable(CustomizationTutorialScreen screen, final com.badlogic.gdx.scenes.scene2d.b actor) {
        this.screen = screen;
        this.actor = actor;
    }

    @Override
    public void run() {
        actor.e(screen.zIndex);
    }
}
