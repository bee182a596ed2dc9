package com.telrilin.projectx.particles.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;

/**
 * An animation made in a scene: the scene's group, sized to it, whose skeletons play together.
 */
public class AnimationActor extends com.badlogic.gdx.scenes.scene2d.c {
    public final ParticleGroup scene;

    public AnimationActor(ParticleGroup scene) {
        this.scene = scene;
        if (scene != null) {
            a((b) scene);
            c(scene.t, scene.u_2);
        }
    }

    /** Plays the named animation on every skeleton of the scene. */
    public void play(String animation, boolean loop) {
        play(scene, animation, loop);
    }

    private static void play(Group group, String animation, boolean loop) {
        if (group == null) {
            return;
        }
        for (b child : group.H) {
            if (child instanceof SpineActor) {
                ((SpineActor) child).setAnimation(animation, loop);
            } else if (child instanceof Group) {
                play((Group) child, animation, loop);
            }
        }
    }
}
