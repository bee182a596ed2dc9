package com.telrilin.projectx.animation;

import com.telrilin.projectx.particles.actor.AnimationActor;
import com.telrilin.projectx.scene.SceneLoader;

/**
 * Builds the animation actors that widgets show from animation scenes.
 */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    /** The scene's animation, not yet playing. */
    public static AnimationActor create(String sceneName) {
        return new AnimationActor(SceneLoader.loadScene(sceneName));
    }
}
