/*
 * Stores the restore-image gate's server context and builds a deferred action chain for an answer
 * panel that ends in a caller-supplied callback. accept sets the context that getId reads, so
 * getId depends on it. createAnimation returns a Runnable, and nothing touches the panel until
 * that Runnable is run. PanelToSlotTask and SetupBlinkTask read the epsilon field and the event
 * names declared here.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.util.functional.Consumer;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.gen.overlay.AnswerPanel;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.RestoreImageContext;

public class AnimatedSetupMiniGame extends MiniGameApi implements Consumer {
    /**
     * All three names share the inherited TAG prefix; SetupBlinkTask fires setupSetEvent then
     * animationEndEvent, and PanelToSlotTask fires animationEndEvent when it finishes.
     */
    public static final String setupSetEvent = TAG + "EVENT_SETUP_SET";
    public static final String animationStartEvent = TAG + "EVENT_ANIMATION_START";
    public static final String animationEndEvent = TAG + "EVENT_ANIMATION_END";

    private RestoreImageContext data;
    /**
     * Passed to both timed actions in createAnimation, so changing it changes both.
     */
    private float animationDuration = 1.0f;

    @Override public final void accept(Object dataFromServer) {
        // A context of any other type throws ClassCastException before the assignment, so data
        // keeps its previous value.
        data = (RestoreImageContext) dataFromServer;
    }

    public final Runnable createAnimation(final com.badlogic.gdx.scenes.scene2d.Group parent, final com.badlogic.gdx.scenes.scene2d.Actor actor,
            final AnswerPanel panel, final Runnable onComplete) {

        return new Runnable() {
            @Override public void run() {
                // move the panel into the parent and animate it to the actor
                Vector2.X.setZero();
                panel.a((com.badlogic.gdx.scenes.scene2d.Actor) null, Vector2.X);
                com.badlogic.gdx.scenes.scene2d.m.a(Vector2.X, panel);
                parent.a(panel);

                Vector2.X.setZero();
                // Zeroed again because the x and y read on the next line must come from this actor
                // call, not from the panel call above.
                actor.a(null, Vector2.X);

                panel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(Vector2.X.x, Vector2.X.y, animationDuration, null));
                // Steps run in the order listed, so onComplete runs last, after
                // setAreaShown(false) and the 1f step.
                panel.a(com.badlogic.gdx.scenes.scene2d.a.a.b(
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, animationDuration, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override public void run() {
                                panel.setAreaShown(false);
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(1f),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(onComplete)));
            }
        };
    }

    /**
     * Read by PanelToSlotTask as the third argument of its position and scale actions and as the
     * first argument of its final step.
     */
    float epsilon = 0.0001f;

    /**
     * accept must have been called first, because data starts as null.
     */
    @Override public final String getId() {
        return data.id;
    }

    @Override public final GateType getType() {
        return GateType.RESTORE_IMAGE;
    }
}
