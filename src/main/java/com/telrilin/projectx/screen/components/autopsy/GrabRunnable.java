/*
 * Judges a scope after it has flown to the hand. A scope counts only when its name equals the id
 * at the head of AutopsyApi's pendingScopes; that entry is then removed, and "tool_found" is
 * posted with the item or null. An accepted scope slides off together with the hand and palm;
 * popPendingScope decides whether they come back with input re-enabled. A wrong scope pauses the
 * spines and hands over to WrongToolRunnable before enableInput runs.
 */
package com.telrilin.projectx.screen.components.autopsy;

import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.api.minigames.scope.AutopsyItem;
import cm.common.gdx.text.TextBuilder;

/** Runs when a dragged scope reaches the hand: takes it if it is the next expected scope,
 * otherwise plays the wrong animation and puts it back. */
final class GrabRunnable implements Runnable {
  final AutopsyScene scene;
  final com.badlogic.gdx.scenes.scene2d.b actor;

  GrabRunnable(AutopsyScene scene, com.badlogic.gdx.scenes.scene2d.b scopeActor) {
    this.scene = scene;
    this.actor = scopeActor;
  }

  @Override
  public void run() {
    String scopeId = actor.o_2;
    AutopsyApi s = scene.minigameService;
    AutopsyItem targetItem = null;
    // only the next expected scope is taken
    if(s.pendingScopes.b > 0 && s.pendingScopes.c().id.equals(scopeId)){
      targetItem = s.pendingScopes.b(0);
      // Running out of pending scopes ends the game here, before the animations below start.
      if (s.pendingScopes.b == 0) {
        s.endGame();
      }
    }

    // Posted for both outcomes; listeners get null for a wrong scope.
    s.postValue1("tool_found", targetItem);
    boolean toolApplied = targetItem != null;
    if (toolApplied) {
      scene.handAnimation.setAnimation("grab", false);
      scene.palmAnimation.setAnimation("grab", false);
      float x = m.c(800f);
      actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
              com.badlogic.gdx.scenes.scene2d.a.b.b(.1f),
              com.badlogic.gdx.scenes.scene2d.a.b.b(x, 0, .5f, com.badlogic.gdx.math.d.e),
              com.badlogic.gdx.scenes.scene2d.a.b.c()));
      // A null result takes the finishing branch, where hand and palm leave and enableInput is
      // never queued.
      if (s.popPendingScope() == null){
        scene.handAnimation.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                  com.badlogic.gdx.scenes.scene2d.a.b.b(.1f),
                  com.badlogic.gdx.scenes.scene2d.a.b.b(x, 0, .5f, com.badlogic.gdx.math.d.e)
                  ));
        scene.palmAnimation.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                  com.badlogic.gdx.scenes.scene2d.a.b.b(.1f),
                  com.badlogic.gdx.scenes.scene2d.a.b.b(x, 0, .5f, com.badlogic.gdx.math.d.e)
        ));
      }  else {
        // more scopes left: hand and palm come back and input is enabled again
        scene.handAnimation.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                  com.badlogic.gdx.scenes.scene2d.a.b.b(.1f),
                  com.badlogic.gdx.scenes.scene2d.a.b.b(x, 0, .5f, com.badlogic.gdx.math.d.e),
                  com.badlogic.gdx.scenes.scene2d.a.b.b(scene.enableInput),
                  com.badlogic.gdx.scenes.scene2d.a.b.a(scene.handStartX, scene.handStartY, .5f, com.badlogic.gdx.math.d.e)
        ));
        // enableInput comes before the move back, so touches work again while the palm is still
        // returning to its saved start.
        scene.palmAnimation.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                  com.badlogic.gdx.scenes.scene2d.a.b.b(.1f),
                  com.badlogic.gdx.scenes.scene2d.a.b.b(x, 0, .5f, com.badlogic.gdx.math.d.e),
                  com.badlogic.gdx.scenes.scene2d.a.b.b(scene.enableInput),
                  com.badlogic.gdx.scenes.scene2d.a.b.a(scene.palmStartX, scene.palmStartY, .5f, com.badlogic.gdx.math.d.e)
        ));
      }
    } else {
			// The spines hold their pose until WrongToolRunnable unpauses them and plays "wrong".
			scene.handAnimation.paused = true;
			scene.palmAnimation.paused = true;
      // This may be null when no actor is named scopeId plus "_s"; it is passed on as it is.
      com.badlogic.gdx.scenes.scene2d.b shadow = scene.scene.findActor(TextBuilder.getInstance().concat2(scopeId, "_s"));
      actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
              com.badlogic.gdx.scenes.scene2d.a.b.d(0, .7f, com.badlogic.gdx.math.d.e),
              com.badlogic.gdx.scenes.scene2d.a.b.b(new WrongToolRunnable(scene, actor, shadow)),
              com.badlogic.gdx.scenes.scene2d.a.b.b(scene.enableInput)));
    }
  }
}
