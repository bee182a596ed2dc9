/*
 * Shows a board of draggable items where the item named "clue" ends the minigame. loadScene builds
 * the scene through a TrackingBuilder that shares the clueItems array, then gives every item in
 * that array dragListener and gives the clue a glow. Touching the clue posts "minigame_finished".
 * The observer registered in loadScene catches that notice, disables the board, pushes the other
 * items away from the clue and schedules endGame. setLocked switches input and passes the scene to
 * the blur overlay or back.
 */
package com.telrilin.projectx.screen.components.autopsy;

import cm.common.gdx.notice.Notice;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.am;
import com.telrilin.projectx.api.minigames.FindingCluesApi;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.scene.widgets.LabelGlow;
import com.telrilin.projectx.scene.view.TrackingBuilder;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.ActorStageObserver;

/** Board of draggable items; dragging the clue finishes the minigame. */
public final class ClueBoard extends c implements Resettable {
  ParticleGroup scene;
  /**
   * 30 is only the starting capacity; the same array goes to sceneSource, and loadScene reads
   * whatever it holds after loading.
   */
  com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b> clueItems = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b>(30);
  FindingCluesApi minigameService = AppCore.getService(FindingCluesApi.class);
  TrackingBuilder sceneSource = new TrackingBuilder(clueItems);
  BlurGroup overlay = ActorBuilders.ofIn(this, new BlurGroup()).visible(false).build();

  @Override
  public final void clearState() {
    loadScene(minigameService.activity.resourceId);
  }

  public final void loadScene(String scene){
    this.scene = (ParticleGroup) ActorBuilders.ofIn(this, SceneLoader.loadScene(scene, sceneSource)).touchable(Touchable.childrenOnly).fillParent().build();
    overlay.c(this.scene.t, this.scene.u_2);
    overlay.e(Integer.MAX_VALUE);

    for (int j = 0, n = clueItems.b; j < n; j++) {
      final com.badlogic.gdx.scenes.scene2d.b item = clueItems.a(j);
      item.a(dragListener);
      // Any item named "clue" must be an image (e), because the glow attaches to it through that
      // cast.
      if ("clue".equals(item.o_2)) {
        // the clue gets a blinking outline
        LabelGlow labelGlow = new LabelGlow();
        labelGlow.setScale(1.2f);
        labelGlow.enabled = false;
        labelGlow.a(new Color(0xffff0000));
        labelGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
            com.badlogic.gdx.scenes.scene2d.a.b.a(true),
            com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null),
            com.badlogic.gdx.scenes.scene2d.a.b.b(.5f),
            com.badlogic.gdx.scenes.scene2d.a.b.d(0, .5f, null))));
        m.f(item);
        labelGlow.accept((com.badlogic.gdx.scenes.scene2d.ui.e) item);
      }
    }

    new ActorStageObserver(this, FindingCluesApi.class, "minigame_finished") {
      @Override
      protected void deliver(Notice notice) {
        super.deliver(notice);
        ClueBoard.this.scene.a(Touchable.disabled);
        // Takes the first item named "clue"; the next loop reads its position for every other
        // item, so the board needs such an item whenever it holds anything else.
        com.badlogic.gdx.scenes.scene2d.b clue = null;
        for (int j = 0, n = clueItems.b; j < n; j++) {
          com.badlogic.gdx.scenes.scene2d.b item = clueItems.a(j);
          if ("clue".equals(item.o_2)) {
            clue = item;
            break;
          }
        }
        // push all other items away from the clue
        for (int j = 0, n = clueItems.b; j < n; j++) {
          com.badlogic.gdx.scenes.scene2d.b item = clueItems.a(j);
          if (!"clue".equals(item.o_2)) {
            item.a(Touchable.disabled);
            // Each other item moves by 7 times its offset from the clue over 3; an item at (120,
            // 80) with the clue at (100, 100) moves by (140, -140).
            item.a(com.badlogic.gdx.scenes.scene2d.a.b.b(7 * (item.r_2 - clue.r_2), 7 * (item.s_2 - clue.s_2), 3, com.badlogic.gdx.math.d.x));
          }
        }
        // endGame is scheduled with 1000 rather than called here, after the push-away actions have
        // been started.
        AppCore.scheduleLoop(new am.a() {
          @Override
          public void run() {
            AppCore.getService(FindingCluesApi.class).endGame();
          }
        }, 1000);
      }
    };

  }
  /**
   * Locking disables this group's input and passes the scene to overlay.a; unlocking enables input
   * and passes the scene to this group's own a.
   */
  public final void setLocked(boolean locked) {
    a(locked ? Touchable.disabled : Touchable.enabled);
    overlay.b(locked);
    if (locked) overlay.a((com.badlogic.gdx.scenes.scene2d.b) scene);
    else a((com.badlogic.gdx.scenes.scene2d.b) scene);
  }

  com.badlogic.gdx.scenes.scene2d.utils.a dragListener = new com.badlogic.gdx.scenes.scene2d.utils.a() {
    float startX, startY;

    @Override
    public void b(InputEvent event, float x, float y, int pointer, int button) {
      com.badlogic.gdx.scenes.scene2d.b scopeActor = event.f;
      // Stores the touch offset from the item's r_2 and s_2, so the pan handler keeps that point
      // under the pointer.
      startX = event.b - scopeActor.r_2;
      startY = event.c - scopeActor.s_2;

      scopeActor.e(Integer.MAX_VALUE);
      FindingCluesApi m = minigameService;
      // Touching the clue alone finishes the game, with no drag needed; the notice reaches the
      // observer registered in loadScene.
      if (m.isClue(scopeActor.o_2)) {
        m.postValue("minigame_finished");
      }
    }

    @Override
    public void a(InputEvent event, float x, float y) {
      com.badlogic.gdx.scenes.scene2d.b scopeActor = event.f;
      // Non-clue items move by 0.3 of x and y over 0.5, the clue by only 0.045: for x = 1000 that
      // is 300 against 45.
      float direction = 0.3f;
      FindingCluesApi m = minigameService;
      if (m.isClue(event.f.o_2)) {
        direction = .045f;
      }
      scopeActor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(direction * x, direction * y, 0.5f, com.badlogic.gdx.math.d.x));
    }

    @Override
    public void a(InputEvent event, float x, float y, float startDistance, float distance) {
      FindingCluesApi m = minigameService;
      // the clue is not draggable
      if (!m.isClue(event.f.o_2)) {
        event.f.a(event.b - startX, event.c - startY);
      }
    }
  };

  @Override
  public final void render() {
    scene.i();
    // Runs together with releasing the scene, before the next loadScene reads the array again.
    clueItems.d();
    scene = null;
  }

}
