/*
 * Puts a rejected scope and its shadow back where the drag began, then unpauses the hand and palm
 * that GrabRunnable paused and plays "wrong" on them.
 */
package com.telrilin.projectx.screen.components.autopsy;

import com.badlogic.gdx.scenes.scene2d.m;

final class WrongToolRunnable implements Runnable {
  final AutopsyScene scene;
  final com.badlogic.gdx.scenes.scene2d.b actor;
  final com.badlogic.gdx.scenes.scene2d.b shadow;

  WrongToolRunnable(AutopsyScene scene, com.badlogic.gdx.scenes.scene2d.b actor, com.badlogic.gdx.scenes.scene2d.b shadow) {
    this.scene = scene;
    this.actor = actor;
    this.shadow = shadow;
  }

  @Override
  public void run() {
    // Uses the values AutopsyScene's dragListener saved at pick-up.
    actor.a(scene.touchX, scene.touchY);
    actor.e(scene.touchPointer);
    m.a(1f, actor, shadow);
    m.e(actor, shadow);
    m.a(1f, actor, shadow);

		scene.handAnimation.paused = false;
		scene.palmAnimation.paused = false;
    scene.handAnimation.setAnimation("wrong", false);
    scene.palmAnimation.setAnimation("wrong", false);
  }
}
