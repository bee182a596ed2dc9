/*
 * Shows one character actor per model and caches each built actor under the model's resourceId.
 * setData builds the actor the first time a key is seen: a player character from CustomizationApi,
 * the "character" actor of a loaded scene, or a bare actor. zoomIn and zoomOut then either switch
 * Spine actors to their zoom_in/zoom_out animations or run actions built with Color.WHITE or
 * Color.GRAY on other actors. Both then queue a follow-up animation whose "stop" event pauses the
 * Spine actor. The overridden a(batch, parentAlpha) passes the children an alpha of 1, then draws
 * the clip mask with the tint.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.components.ClippedByImageGroup;
import com.esotericsoftware.spine.AnimationStateEx;
import cm.common.gdx.app.AppCore;
import cm.common.util.misc.StringUtils;

import java.util.Iterator;

public final class CharacterView extends NamedGroup<Actor> {
    public static final String[] NO_STRINGS = {};
    final float baseScale = 1f;
    /**
     * ONE selects the RIGHT customization character, placement at x 0 with BOTTOM_LEFT, and flipX
     * on non-player Spine actors. It is read only while an actor is being built, so set it before
     * setData; a cached actor keeps the placement it was built with.
     */
    public ToggleKind viewDirection = ToggleKind.ONE;
    /** Fades the actor of a new model in; otherwise it shows at once. */
    public boolean animate = true;

    /**
     * Holds the actors built by setData, keyed by resourceId; zoomIn, zoomOut, playAnimation and
     * the listener look the current actor up here.
     */
    com.badlogic.gdx.utils.v<String, com.badlogic.gdx.scenes.scene2d.b> actorsByKey = new com.badlogic.gdx.utils.v<String, com.badlogic.gdx.scenes.scene2d.b>(8);

    {I = true;}

    @Override public final void setData(final Actor model) {
        // Runs only when the model changes away from a non-null one; the old actor gets b(false)
        // but stays in the map, so switching back reuses it instead of rebuilding.
        if (this.model != model && this.model != null) { // clear old
            com.badlogic.gdx.scenes.scene2d.b actor = actorsByKey.a(this.model.resourceId);
            if (actor != null) actor.b(false);
        }
        super.setData(model);
        if (model != null) {
            // An empty resourceId is written back into the model as the player key, so later
            // lookups by this.model.resourceId find the same entry.
            if (StringUtils.isEmpty(model.resourceId)) model.resourceId = "base.character.player";
            String key = model.resourceId;
            // When c(key) is false, an actor is built for the key and stored with a(key, actor);
            // otherwise the stored one is used as it is.
            if (!actorsByKey.c(key)) {
                com.badlogic.gdx.scenes.scene2d.b actor;
                boolean isPlayer = "base.character.player".equals(model.resourceId);
                if (isPlayer) {
                    CustomizationApi customizationApi = AppCore.getService(CustomizationApi.class);
                    // The customization character is placed with no offset; ONE maps to
                    // ViewDirection.RIGHT and ZERO to LEFT.
                    actor = placeActor(customizationApi.getCharacter(viewDirection == ToggleKind.ONE ? CustomizationApi.ViewDirection.RIGHT : CustomizationApi.ViewDirection.LEFT), 0, 0);
                } else {
                    ParticleGroup scene = SceneLoader.loadScene(key);
                    if (scene != null) {
                        actor = scene.findActor("character");
                        // The scene actor's own r_2 and s_2 are passed as its x and y offsets to
                        // placeActor.
                        actor = placeActor(actor, actor.r_2, actor.s_2);
                    } else {
                        // Without a scene, a plain actor is stored so the key still has an entry;
                        // it does not go through placeActor.
                        actor = new com.badlogic.gdx.scenes.scene2d.b();
                    }
                }
                actorsByKey.a(key, actor);
                if (actor instanceof SpineActor) {
                    // A failure setting zoom_out is printed and ignored, so the flip below still
                    // runs.
                    try {
                        SpineActor sa = (SpineActor) actor;
                        sa.setAnimation("zoom_out", false);
                    } catch (Exception e) {e.printStackTrace();}
                    // The player is not flipped because its direction was already chosen through
                    // CustomizationApi.
                    if (!isPlayer) ((SpineActor) actor).setFlipX(viewDirection == ToggleKind.ONE);
                } else {
                    // These start values, 0.9 and GRAY, are the same ones zoomOut's actions use,
                    // while zoomIn's use 1 and WHITE.
                    actor.h(0.9f);
                    actor.a(Color.GRAY);
                }
            }
            if (animate) {
                // The two branches differ only in the first argument to m.b, 0 here and 1 below.
                // Here a 1f/0.5f action targeting this group is also handed to m.a along with the
                // current key actor.
                com.badlogic.gdx.scenes.scene2d.m.b(0, this);
                com.badlogic.gdx.scenes.scene2d.b keyActor = this.model != null ? actorsByKey.a(this.model.resourceId) : null;
                a_2 fade = com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null);
                fade.b(this);
                com.badlogic.gdx.scenes.scene2d.m.a(keyActor, fade);
            } else {
                com.badlogic.gdx.scenes.scene2d.m.b(1, this);
            }
        }
    }

    /**
     * animationName is passed to playAnimation after the zoom step; null there queues "idle".
     */
    public final void zoomIn( final String animationName) {
        if (model != null) {
            final com.badlogic.gdx.scenes.scene2d.b actor = actorsByKey.a(model.resourceId);
            if (actor != null) {
                if (actor instanceof SpineActor) {
                    SpineActor sa = (SpineActor) actor;
                    // zoom_in is set only if it is not already current and the skeleton has it, so
                    // repeated calls do not restart it.
                    if (!"zoom_in".equals(sa.currentAnimationName) && sa.getAnimation("zoom_in") != null) {
                        sa.setAnimation("zoom_in", false);
                    }
                    actor.b(true);
                } else {
                    com.badlogic.gdx.scenes.scene2d.a.r effects = com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.2f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.2f, null));
                    // When o() is true, the effects run at once. Otherwise the actor gets b(true)
                    // and m.b(0, actor), and the effects run after a sequence of a 0.1 delay and a
                    // d(1, 0.2) action.
                    if (actor.o()) {
                        actor.a(effects);
                    } else {
                        com.badlogic.gdx.scenes.scene2d.a.ad delay = com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.1f), com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.2f, null));
                        actor.b(true);
                        com.badlogic.gdx.scenes.scene2d.m.b(0, actor);
                        actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(delay, effects));
                    }
                }
                playAnimation(animationName);
            }
        }
    }

    public final void zoomOut() {
        if (model != null) {
            com.badlogic.gdx.scenes.scene2d.b actor = actorsByKey.a(model.resourceId);
            if (actor != null) {
                if (actor instanceof SpineActor) {
                    try {
                        if (!"zoom_out".equals(((SpineActor) actor).currentAnimationName)) {
                            ((SpineActor) actor).setAnimation("zoom_out", false);
                        }
                    } catch (Exception e) {e.printStackTrace();}
                    actor.b(true);
                } else {
                    // Mirrors zoomIn with 0.9 and GRAY over 0.3 instead of 1 and WHITE over 0.2;
                    // the delay sequence is identical.
                    com.badlogic.gdx.scenes.scene2d.a.r effect = com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0.3f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(Color.GRAY, 0.3f, null));
                    if (actor.o()) {
                        actor.a(effect);
                    } else {
                        com.badlogic.gdx.scenes.scene2d.a.ad delay = com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.1f), com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.2f, null));
                        actor.b(true);
                        com.badlogic.gdx.scenes.scene2d.m.b(0, actor);
                        actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(delay, effect));
                    }
                }
                // null makes playAnimation queue "idle".
                playAnimation(null);
            }
        }
    }

    /**
     * Callers check model for null before calling. A name the skeleton lacks is skipped without
     * error; for example, zoomIn("wave") queues "wave" only if getAnimation("wave") is non-null.
     */
    private void playAnimation(final String name) {
        com.badlogic.gdx.scenes.scene2d.b actor = actorsByKey.a(model.resourceId);
        if (actor != null && actor instanceof SpineActor) {
            SpineActor spineActor = (SpineActor) actor;
            spineActor.addListener(animationListener);
            String anim = !StringUtils.isEmpty(name) ? name : "idle";
            if (spineActor.getAnimation(anim) != null) spineActor.queueAnimation(anim, false);
        }
    }

    AnimationStateEx.a animationListener = new AnimationStateEx.a(){
        @Override public final void a (SpineActor actor, com.esotericsoftware.spine.d event) {
            // On the "stop" event the actor of the current model, not necessarily the one that
            // fired, has paused set to true.
            if (event.a.a.equals("stop")) {
                com.badlogic.gdx.scenes.scene2d.b keyActor = actorsByKey.a(model.resourceId);
                if (keyActor != null && keyActor instanceof SpineActor) ((SpineActor) keyActor).paused = true;
            }
        }
    };

    /**
     * Adds the actor to this group with touches disabled and b(false). For ONE it is put at x 0
     * with BOTTOM_LEFT. For ZERO it is put at t + offsetX with BOTTOM_RIGHT, e.g. t + 5 when
     * offsetX is 5. y is always offsetY.
     */
    private com.badlogic.gdx.scenes.scene2d.b placeActor(com.badlogic.gdx.scenes.scene2d.b actor, float offsetX, float offsetY) {
        a(actor);
        actor.a(Touchable.disabled);
        actor.b(false);
        actor.d(actor.t / 2f, 0f); // scale over the center
        // preferred positions
        int index = viewDirection == ToggleKind.ONE ? 1 : 0;
        CreateHelper.a(actor, index  == 1 ? 0 : t + offsetX, offsetY, index == 1 ? CreateHelper.Align.BOTTOM_LEFT : CreateHelper.Align.BOTTOM_RIGHT);
        return actor;
    }

    /**
     * Every cached actor gets i() while its entry is still in the map, and only then does the
     * map's a() run.
     */
    public final void clearActors() {
        Iterator it = actorsByKey.c();
        while (it.hasNext()) {
            ((com.badlogic.gdx.scenes.scene2d.b) ((com.badlogic.gdx.utils.v.b) it.next()).b).i();
        }
        actorsByKey.a();
    }

    /** The colour the view is drawn in. */
    private final Color tint = A;

    /** Draws the child actors, as the group does, at the given alpha. */
    private void drawActors(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha, Object clip) {
        super.a(batch, parentAlpha);
    }

    @Override
    public final void a (com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        // The tint alpha is forced to 1 while the children draw and restored before the tint is
        // applied. With a tint alpha of 0.4, the children draw at 1 and the mask draw gets 0.4.
        float alpha = tint.a;
        tint.a = 1;
        batch.b();
        // Taken from the pool here and returned at the end; there is no early return, so it is
        // always released.
        com.badlogic.gdx.graphics.g2d.i clipBounds = com.badlogic.gdx.utils.g.b(com.badlogic.gdx.graphics.g2d.i.class);
        clipBounds.d();
        drawActors(batch, 1, clipBounds.k);
        tint.a = alpha;
        batch.a();
        batch.a(tint);
        // The last argument is the negated maskHeight, so this call gets a negative vertical size.
        batch.a(clipBounds.i, ClippedByImageGroup.maskHeight, ClippedByImageGroup.maskWidth, -ClippedByImageGroup.maskHeight);
        batch.e();
        com.badlogic.gdx.utils.g.a(clipBounds);
    }
}
