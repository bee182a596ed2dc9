/*
 * Static helpers that route scene loading through the application's SceneLoader service.
 * loadScene(name) uses the service's loadedScenes builder, or pendingScenes while that builder is
 * mid-build, and gives an unnamed result the scene's name. The two-argument form runs a caller's
 * factory and keeps only actor results. sceneExists checks the path made from the name and logs
 * names that are absent.
 */
package com.telrilin.projectx.scene;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.util.misc.StringUtils;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.view.ControlActorFactory;

public final class SceneLoader {

    public static ParticleGroup loadScene(String name) {
        com.telrilin.projectx.api.SceneLoader service = AppCore.getService(com.telrilin.projectx.api.SceneLoader.class);
        ControlActorFactory builder = service.loadedScenes;
        // a builder that is still busy with another scene is not reused
        ParticleGroup group = (ParticleGroup) service.loadScene(name, builder.isBuilding() ? service.pendingScenes : builder);
        // A name already set on the group is kept.
        if (group != null && StringUtils.isEmpty(group.name)) {
            group.name = name;
        }
        return group;
    }

    public static ParticleGroup load(String name) { return loadScene(name); }

    /**
     * The cast to T is unchecked, so a mismatched actor type only fails where the caller stores
     * the result.
     */
    public static <T extends com.badlogic.gdx.scenes.scene2d.b> T loadScene(String name, SceneFactory<?> sceneFactory) {
        // factories that fill their own lists (AutopsyApi, WiresApi) build no actor: their callers drop the result
        Object scene = AppCore.getService(com.telrilin.projectx.api.SceneLoader.class).loadScene(name, sceneFactory);
        return scene instanceof com.badlogic.gdx.scenes.scene2d.b ? (T) scene : null;
    }

    public static boolean sceneExists(String name) {
        com.telrilin.projectx.api.SceneLoader loader = AppCore.getService(com.telrilin.projectx.api.SceneLoader.class);
        boolean exists = GdxPlatform.exists(loader.sceneNames.a(name));
        if (!exists) {
            System.err.println(" Scene not exists " + name);
        }
        return exists;
    }
}
