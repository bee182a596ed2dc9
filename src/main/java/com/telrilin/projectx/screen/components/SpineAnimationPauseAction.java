/*
 * Holds a SpineActor's paused flag for as long as this action is attached. b(actor) sets the flag
 * to true, and f() or a(null) sets it back to false. The private paused field works as a latch
 * rather than mirroring the actor. The first false call sets it, after which setupPause does
 * nothing until v_() clears it, so the actor is released only once per use.
 */
package com.telrilin.projectx.screen.components;

import com.badlogic.gdx.scenes.scene2d.a.ak;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.particles.actor.SpineActor;

/**
 * class to asynchronous control spine animation
 */
public class SpineAnimationPauseAction extends ak {
    public String name;
    private boolean paused = false;

    public SpineAnimationPauseAction() {
    }

    public SpineAnimationPauseAction(float duration) {
        super(duration);
    }

    @Override
    public final void a(b actor) {
        super.a(actor);
        // a(null) releases the actor as well, so detaching before f() still sets the actor's
        // paused flag back to false.
        if (actor == null) {
            setupPause(false);
        }
    }

    @Override
    protected final void b(float percent) {

    }

    @Override
    public final void b(b actor) {
        super.b(actor);
        setupPause(true);
    }

    @Override
    public final void v_() {
        super.v_();
        paused = false;
    }

    @Override
    protected final void f() {
        super.f();
        setupPause(false);
    }

    /**
     * Once this.paused is true, every call is ignored, including a later true from b(actor), until
     * v_() resets the latch.
     */
    private void setupPause(boolean paused) {
        if (!this.paused) {
            ((SpineActor) d()).paused = paused;
            if (!paused && !this.paused) {
                this.paused = true;
            }
        }
    }
}
