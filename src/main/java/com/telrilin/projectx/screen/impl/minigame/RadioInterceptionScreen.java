/*
 * Radio interception minigame with two sine actors, where four buttons move sine2 in steps of
 * stepX or stepY. setupScene attaches the listeners while sine2 is still at its start position,
 * which becomes the target; it then pushes sine2 a random number of steps away, at least three on
 * each axis. On each size event the listeners copy sine1's phase to sine2 when their t values
 * match, scale sine2's amplitude from its offset value, and clamp sine2's movement around the
 * target. When sine2 lands exactly on the target, the game ends.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.MathUtils;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.minigames.RadioInterceptionMiniGame;
import com.telrilin.projectx.gen.overlay.SineActor;
import com.telrilin.projectx.particles.actor.ParticleGroup;

public class RadioInterceptionScreen extends MiniGameScreen2 {

    RadioInterceptionMiniGame gameApi;
    /**
     * stepX and stepY are set once in the instance initializer, and every button press and random
     * start offset is a whole multiple of them.
     */
    final float stepX;
    final float stepY;
    /**
     * offsetA.x and offsetA.y are the low and high step counts on the first axis, used both for
     * the random start and for clamping actor.t; offsetB plays the same role for actor.u_2.
     */
    Vector2 offsetA = new Vector2(-33, 60);
    Vector2 offsetB = new Vector2(-8, 10);
    private com.badlogic.gdx.scenes.scene2d.b scene;

    {
        // Instance initializers run after the MiniGameScreen2 constructor, so gameApi is still
        // null while the base constructor runs.
        gameApi = getInstance(RadioInterceptionMiniGame.class);
        stepX = com.badlogic.gdx.scenes.scene2d.m.a(50f);
        stepY = com.badlogic.gdx.scenes.scene2d.m.b(50f);
    }

    /**
     * On size changes, sine2's phase is copied from sine1 only when both actors have equal t
     * values.
     */
    ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b> sineSyncListener = new ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b>() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object payload) {
            switch (type) {
                case Size: {
                    SineActor sineFirst = (SineActor) findActor("sine1");
                    SineActor sineSecond = (SineActor) findActor("sine2");
                    if (sineFirst.t == sineSecond.t) {
                        sineSecond.phase = sineFirst.phase;
                    }
                    break;
                }
            }
        }
    };
    /**
     * lastSpeed is captured when the listener is added. Amplitude is recomputed only while the
     * game is running and that captured value is nonzero.
     */
    ActorPropertyChange.a<SineActor> speedListener = new ActorPropertyChange.a() {
        private float lastSpeed = 0;

        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object payload) {
            SineActor sine = (SineActor) actor;
            switch (type) {
                case Size: {
                    if (!gameApi.isEnded() && lastSpeed != 0) {
                        float change = sine.offsetValue.get();
                        sine.setAmplitude(MathUtils.easeInOutFraction(change, lastSpeed));
                    }
                    break;
                }
                case NotifyListenerAdd: {
                    lastSpeed = sine.offsetValue.get();
                }
            }
        }
    };
    /**
     * lastPosition is captured when this listener is added in setupScene, before the random moves,
     * so the target is sine2's starting position.
     */
    final ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b> targetListener = new ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b>() {
        Vector2 lastPosition = new Vector2();

        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object payload) {
            switch (type) {
                case Size: {
                    // A match needs exact float equality on both coordinates.
                    if (lastPosition.x == actor.t
                            && lastPosition.y == actor.u_2) {
                        // On a match, the scene is detached, the game is ended, sine1 is disabled,
                        // and sine2 is relabelled with a fixed amplitude before the "found" actor
                        // gets its action.
                        com.badlogic.gdx.scenes.scene2d.m.f(scene);
                        gameApi.endGame();
                        setText("sine2", getLabelText("point-yellow-5"));
                        setEnabled("sine1", false);
                        SineActor sine2 = (SineActor) findActor("sine2");
                        sine2.setAmplitude(.35f);
                        addActionTo("found", com.badlogic.gdx.scenes.scene2d.a.a.b());
                    }
                    // Movement is clamped to a window around the target; with stepX 2, t stays
                    // within [lastX − 66, lastX + 120].
                    actor.e(MathUtils.clampFloat(actor.t, lastPosition.x + offsetA.x * stepX, lastPosition.x + offsetA.y * stepX));
                    actor.f(MathUtils.clampFloat(actor.u_2, lastPosition.y + offsetB.x * stepY, lastPosition.y + offsetB.y * stepY));
                    break;
                }
                case NotifyListenerAdd: {
                    lastPosition.set(actor.t, actor.u_2);
                }
            }
        }
    };

    @Override
    protected final Consumer getController() {
        return gameApi;
    }

    @Override
    public final void setupScene() {
        // Setting this flag lets the base onNotice run the tutorial on the next Reset notice.
        tutorialActive = true;
        // The request's secondary text picks the scene; "base.minigame.radio_interception" is used
        // when it is null.
        ActorBuilders.ActorBuilder<ParticleGroup> builder = loadScene(StringUtils.orDefault(getResourceName(), "base.minigame.radio_interception"));
        com.badlogic.gdx.scenes.scene2d.m.d(scene);
        scene = builder.build();
        SineActor sine1 = (SineActor) loadActorTemplate("sine1").build();
        SineActor sine2 = (SineActor) loadActorTemplate("sine2").build();
        sine1.setAmplitude(.35f);
        sine2.setAmplitude(.16f);
        setText("sine1", getLabelText("point-blue-5"));
        setText("sine2", getLabelText("point-green-5"));

        // The listeners are attached before the random moves below, because targetListener records
        // its target when it is added.
        applyPropertyChange(sine2, ActorPropertyChange.a(sine2, sine1, CreateHelper.Align.CENTER));
        applyPropertyChange(sine2, targetListener);
        applyPropertyChange(sine2, sineSyncListener);
        applyPropertyChange(sine2, speedListener);

        // The "@1" buttons shift sine2 by plus or minus stepX, and the "@2" buttons by minus or
        // plus stepY, on the other coordinate.
        addListenerToActor("button@1", com.badlogic.gdx.scenes.scene2d.utils.e.a(com.badlogic.gdx.scenes.scene2d.utils.e.a(0, stepX, sine2)));
        addListenerToActor("button2@1", com.badlogic.gdx.scenes.scene2d.utils.e.a(com.badlogic.gdx.scenes.scene2d.utils.e.a(0, -stepX, sine2)));
        addListenerToActor("button@2", com.badlogic.gdx.scenes.scene2d.utils.e.a(com.badlogic.gdx.scenes.scene2d.utils.e.a(-stepY, 0, sine2)));
        addListenerToActor("button2@2", com.badlogic.gdx.scenes.scene2d.utils.e.a(com.badlogic.gdx.scenes.scene2d.utils.e.a(stepY, 0, sine2)));
        blockTouchPair("button@1", "button2@1");
        unblockTouchPair("button@2", "button2@2");

        // randomize
        int indexA = (int) MathUtils.randomFloatInRange(offsetA.x, offsetA.y);
        // The random float is truncated toward zero; its sign picks the button and its magnitude
        // gives the step count, raised to at least 3. For example, −1.7 becomes −1, which moves 3
        // steps with "button2@1", and 42.9 moves 42 steps with "button@1".
        moveSine(indexA < 0 ? "button2@1" : "button@1", Math.max(3, Math.abs(indexA)));
        int indexB = (int) MathUtils.randomFloatInRange(offsetB.x, offsetB.y);
        // The second axis is randomized the same way within offsetB's range of −8 to 10.
        moveSine(indexB < 0 ? "button2@2" : "button@2", Math.max(3, Math.abs(indexB)));
        // init speed
        gameApi.speed = 3;
    }

    /**
     * Moves sine2 directly by i steps in the same direction the named button would; any other name
     * does nothing.
     */
    private void moveSine(String button, int i) {
        if (button.equals("button@1")) com.badlogic.gdx.scenes.scene2d.m.b(0, stepX * i, findActor("sine2"));
        if (button.equals("button2@1")) com.badlogic.gdx.scenes.scene2d.m.b(0, -stepX * i, findActor("sine2"));
        if (button.equals("button@2")) com.badlogic.gdx.scenes.scene2d.m.b(-stepY * i, 0, findActor("sine2"));
        if (button.equals("button2@2")) com.badlogic.gdx.scenes.scene2d.m.b(stepY * i, 0, findActor("sine2"));
    }

}
