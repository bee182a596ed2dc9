/*
 * Plays a named animation on a SpineActor target and waits for it to end. The first act starts the
 * animation and registers this action as a listener, and each act after that returns the finished
 * flag. The end, complete and interrupt callbacks set that flag and unregister the listener, but
 * only when loop is false, so a looping animation never finishes the action.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.esotericsoftware.spine.AnimationStateEx;
import com.esotericsoftware.spine.Event;

public class SpineAnimationAction extends Action implements AnimationStateEx.Listener {
    boolean started, finished;
    public String animationName;
    public boolean loop;

    @Override
    public boolean act(float delta) {
        if (!this.started) {
            this.started = true;
            // The target must be a SpineActor, or this cast fails.
            SpineActor actr = (SpineActor) target;
            actr.setAnimation(this.animationName, this.loop);
            actr.addListener((AnimationStateEx.Listener) this);
        }
        return finished;
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
    }

    @Override
    public void restart() {
        super.restart();
        started = false;
        finished = false;
    }

    @Override
    public void reset() {
        ((SpineActor) target).removeListener((AnimationStateEx.Listener) this);
        super.reset();
        loop = false;
        animationName = null;
    }

    @Override
    public void start(SpineActor skeletonActor, AnimationStateEx.TrackEntry entry) {
    }

    @Override
    public void event(SpineActor skeletonActor, Event event) {
    }

    @Override
    public void end(SpineActor skeletonActor, AnimationStateEx.TrackEntry entry) {
        if (!loop) {
            finished = true;
            skeletonActor.removeListener((AnimationStateEx.Listener) this);
        }
    }

    @Override
    public void complete(SpineActor skeletonActor, AnimationStateEx.TrackEntry entry) {
        end(skeletonActor, entry);
    }

    @Override
    public void interrupt(SpineActor skeletonActor, AnimationStateEx.TrackEntry entry) {
        end(skeletonActor, entry);
    }
}
