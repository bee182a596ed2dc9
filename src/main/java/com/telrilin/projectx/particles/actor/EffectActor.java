package com.telrilin.projectx.particles.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;

/**
 * A one-shot effect of a scene (a shine, a firework): the particle effects and skeletons in it. It
 * stays hidden until start(), which shows it and plays every part once from the beginning; stop()
 * ends the parts and hides it again.
 */
public class EffectActor extends com.badlogic.gdx.scenes.scene2d.c {
    public static final String ANIMATION = "animation";

    /** Whether start() has run since the last stop(). */
    public boolean started;

    public EffectActor() {
        b(false);
    }

    public void start() {
        started = true;
        b(true);
        play(this, true);
    }

    public void stop() {
        started = false;
        play(this, false);
        b(false);
    }

    private static void play(Group group, boolean start) {
        for (b child : group.H) {
            if (child instanceof ParticleActor) {
                if (start) ((ParticleActor) child).start();
                else ((ParticleActor) child).stop();
            } else if (child instanceof SpineActor) {
                if (start) ((SpineActor) child).setAnimation(ANIMATION, false);
            } else if (child instanceof Group) {
                play((Group) child, start);
            }
        }
    }
}
