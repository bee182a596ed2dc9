package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.a_2;

/**
 * Steps run one at a time on an actor. actions holds, for each queued step, whether it stays
 * queued once done; QueueStepAction drops the flag of a step that does not.
 */
public class ActionQueue {
    public final a_2<Action> steps = new a_2<Action>();
    public final a_2<Boolean> actions = new a_2<Boolean>();

    public final void add(Action step, boolean keep) {
        steps.a(step);
        actions.a(keep);
    }

    /**
     * Acts the first step on the actor for one frame. Returns true when it is done or the queue is
     * empty; a done step is restarted, and taken off the queue unless its flag keeps it.
     */
    public final boolean advance(Actor actor) {
        if (steps.b == 0) return true;
        Action step = steps.a(0);
        if (step.getActor() != actor) step.setActor(actor);
        if (!step.act(Gdx.graphics == null ? 0 : Gdx.graphics.f())) return false;
        step.restart();
        if (actions.b == 0 || !actions.a(0)) steps.b(0);
        return true;
    }
}
