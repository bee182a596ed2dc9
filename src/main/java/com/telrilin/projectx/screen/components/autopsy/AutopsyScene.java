/*
 * Runs the drag-and-drop part of the autopsy minigame. clearState loads the scene named by the
 * minigame definition, records where the hand and palm start and attaches dragListener to each
 * scope listed by AutopsyApi. Dropping a scope disables all scene input and flies the scope to the
 * hand. GrabRunnable then judges the scope. touchX, touchY and touchPointer are written at pick-up
 * and read back by WrongToolRunnable to return a rejected scope.
 */
package com.telrilin.projectx.screen.components.autopsy;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.f;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.api.minigames.scope.AutopsyItem;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.scene.view.AutopsyMinigameBuilder;
import com.esotericsoftware.spine.AnimationStateEx;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.misc.StringUtils;

/** The autopsy minigame scene: a hand and a palm that take the scopes dragged to them. */
public final class AutopsyScene extends c implements Resettable {
  private BlurGroup overlay = ActorBuilders.ofIn(this, new BlurGroup()).visible(false).build();
  ParticleGroup scene;
  SpineActor handAnimation, palmAnimation;
  AutopsyApi minigameService = AppCore.getService(AutopsyApi.class);
  float touchX, touchY, handStartX, handStartY, palmStartX, palmStartY;
  int touchPointer;
  private AutopsyMinigameBuilder tracker = new AutopsyMinigameBuilder();

  @Override
  public final void clearState() {
    // load the scene
    String sceneName = minigameService.definition.resourceId;
    // An empty resourceId falls back to "base.minigame.autopsy".
    scene = (ParticleGroup) ActorBuilders.ofIn(this, SceneLoader.loadScene(StringUtils.isEmpty((CharSequence) sceneName) ? "base.minigame.autopsy" : sceneName, tracker)).touchable(Touchable.childrenOnly).fillParent().build();
    overlay.c(scene.t, scene.u_2);
    overlay.e(Integer.MAX_VALUE);

    // hand
    handAnimation = (SpineActor) scene.findActor("hand");
    // The hand and palm are made untouchable so they don't take the drags. Their start positions
    // are read before anything moves them, because every drop target and return trip is computed
    // from them.
    handAnimation.a(Touchable.disabled);
    handStartX = handAnimation.r_2;
    handStartY = handAnimation.s_2;
    // Only the hand gets this listener, yet its callback resets both spines to idle, so the palm
    // follows the hand's animation events.
    handAnimation.addListener(animationListener);
    handAnimation.setAnimation("idle", false);
    // palm
    palmAnimation = (SpineActor) scene.findActor("palm");
    palmStartX = palmAnimation.r_2;
    palmStartY = palmAnimation.s_2;
    palmAnimation.a(Touchable.disabled);
    palmAnimation.setAnimation("idle", false);

    // prepare scopes
    for (AutopsyItem item : minigameService.scopes) {
      // Each scope id needs an actor of that name in the scene and a shadow named id plus "_s"; a
      // missing scope fails at the listener call below.
      final com.badlogic.gdx.scenes.scene2d.b scope = scene.findActor(item.id);
      com.badlogic.gdx.scenes.scene2d.b shadow = scene.findActor(TextBuilder.getInstance().concat2(item.id, "_s"));
      m.h(scope, shadow);
      m.a(true, scope, shadow);
      m.a(false, shadow);
      scope.a(dragListener);
    }
  }
	
	/**
	 * Undoes the input block set on release. GrabRunnable and the wrong-tool sequence run it, but
	 * it is not run after the last scope, so the scene then stays untouchable.
	 */
	Runnable enableInput = new Runnable() {
		@Override
		public void run () {
			scene.a(Touchable.enabled);
		}
	};

	private AnimationStateEx.a animationListener = new AnimationStateEx.a() {

		@Override
		public void d(SpineActor object, AnimationStateEx.d trackEntry) {
			handAnimation.setAnimation("idle", false);
			palmAnimation.setAnimation("idle", false);
		}
	};

  private h dragListener = new f() {
    private float _x, _y;

    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
      com.badlogic.gdx.scenes.scene2d.b scope = event.f;
      touchX = scope.r_2;
      touchY = scope.s_2;
      // touchX, touchY and this value are saved before e(Integer.MAX_VALUE) below replaces it;
      // WrongToolRunnable passes the saved value back.
      touchPointer = scope.u();

      // scale and rotate the scope to show it is picked up
      final String name = scope.o_2;
      final AutopsyItem item = minigameService.findType(name);
      scope.e(Integer.MAX_VALUE);
      scope.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.2f, 1.2f, 0.15f, null),
                  com.badlogic.gdx.scenes.scene2d.a.b.b(-item.rotation, 0.15f, com.badlogic.gdx.math.d.e)));
      // internal name: name_s
      com.badlogic.gdx.scenes.scene2d.b shadow = scene.findActor(TextBuilder.getInstance().concat2(name, "_s"));
      if (shadow != null) {
        shadow.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.2f, 1.2f, 0.15f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(-item.rotation, 0.15f, com.badlogic.gdx.math.d.e)),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.15f, null)));
      }

      // calc offset
      _x = event.b - touchX;
      _y = event.c - touchY;

      return super.a(event, x, y, pointer, button);
    }

    @Override
    public void a(InputEvent event, float x, float y, int pointer) {
      float nX = event.b, nY = event.c;
      com.badlogic.gdx.scenes.scene2d.b scope = event.f;
      scope.a(nX - _x, nY - _y);
      super.a(event, nX, nY, pointer);
    }

    @Override
    public void b(InputEvent event, float x, float y, int pointer, int button) {
      final com.badlogic.gdx.scenes.scene2d.b scope = event.f;
      // block all input till the scope is moved to the hand
      scene.a(Touchable.disabled);

      float startX = scope.r_2, startY = scope.s_2;

			// Despite its name, this is the straight-line distance from the scope to the hand
			// start; scaling it by 0.0003 gives the flight time, so 500 units take 0.15.
			float timeToTarget = (float) Math.sqrt(Math.pow(handStartX - startX, 2) + Math.pow(handStartY - startY, 2));
			float commonAnimationTime = timeToTarget * 0.0003f;

      AutopsyItem item = minigameService.findType(scope.o_2);
			palmAnimation.e(Integer.MAX_VALUE);
      // The target is the hand start plus half the hand's t or u_2, minus half the scope's, plus
      // fixed and per-item origin offsets; GrabRunnable runs only after the flight.
      scope.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(
							handStartX + handAnimation.t * .5f  - scope.t * .5f + m.c(50f) + m.c(item.originX),
							handStartY + handAnimation.u_2 * .5f  - scope.u_2 * .5f + m.d(130f) + m.d(item.originY),
                      commonAnimationTime, com.badlogic.gdx.math.d.e),
              com.badlogic.gdx.scenes.scene2d.a.b.b(new GrabRunnable(AutopsyScene.this, scope))));

      super.b(event, x, y, pointer, button);
    }
  };

  @Override
  public final void render() {
    scene.i();
    scene = null;
  }

}
