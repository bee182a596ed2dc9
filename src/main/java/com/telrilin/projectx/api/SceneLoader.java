/*
 * Looks up scene descriptions by name in the asset loader and passes them to a factory supplied by
 * the caller. A scene counts as available only when GdxPlatform.isSet holds for the sceneNames
 * entry of its name.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.assets.loader.q;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.scene.SceneFactory;
import com.telrilin.projectx.scene.view.ControlActorFactory;

public class SceneLoader {
    public AssetLoader sceneService = AppCore.getService(AssetLoader.class);
    public ControlActorFactory loadedScenes = new ControlActorFactory();
    public ControlActorFactory pendingScenes = new ControlActorFactory();
    public q sceneNames = new q();

    public final <T> T loadScene(String name, SceneFactory<T> factory) {
        SceneVO sceneVO = findScene(name);
        // An unknown name is reported on standard error and yields null instead of a built object,
        // so callers must handle null.
        if (sceneVO == null) {
            System.err.println("couldn't find: " + name);
            return null;
        }
        return factory.build(sceneVO);
    }

    public final SceneVO findScene(String name) {
        boolean loaded = GdxPlatform.isSet(sceneNames.a(name));
        if (loaded) {
            return sceneService.get(name, SceneVO.class);
        }
        return null;
    }
}
