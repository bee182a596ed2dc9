/*
 * Overlay holding a blur group whose background is given 0.2f. clearState calls layout.E() and
 * then adds the scene named by the DialogQueue data source's title, while render only calls
 * layout.E().
 */
package com.telrilin.projectx.dialogue;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;

public final class DialogueOverlay extends com.badlogic.gdx.scenes.scene2d.c implements Resettable {
    BlurGroup layout;

    public DialogueOverlay() {
        layout = ActorBuilders.ofIn(this, new BlurGroup()).fitAll().tint().build();
        layout.background.a(0.2f);
    }

    @Override
    public void clearState() {
        layout.E();
        ParticleGroup group = SceneLoader.loadScene(AppCore.getService(DialogQueue.class).dataSource.getTitle());
        // loadScene can return null for the title here, and a scene is added only when one loads.
        if (group != null) {
            layout.a((com.badlogic.gdx.scenes.scene2d.b) group);
        }
    }

    @Override
    public void render() {
        layout.E();
    }
}
