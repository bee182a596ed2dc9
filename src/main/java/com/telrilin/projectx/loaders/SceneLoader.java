/*
 * Loads scene files as assets. The first a call parses the scene, from the Overlap2DLoader cache
 * when it holds an entry for the file and from the file text otherwise, and returns the assets its
 * composites need. b later returns that scene. The scene is kept in a field between the two calls,
 * so one instance serves one load at a time, and b returns null unless a has run since the last b.
 */
package com.telrilin.projectx.loaders;

import cm.common.gdx.text.TextBuilder;
import cm.common.serial.JsonStorage;

import com.badlogic.gdx.assets.loader.c;
import com.badlogic.gdx.assets.loader.i;
import com.badlogic.gdx.a.b;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.c.a;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.loader.Overlap2DLoader;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.esotericsoftware.spine.l;

public final class SceneLoader extends c {

    SceneVO scene;
    private Overlap2DLoader overlapLoader;

    public SceneLoader(i resolver) {
        super(resolver);
        overlapLoader = new Overlap2DLoader(new JsonStorage());
    }

    @Override
    public a_2<b> a(String fileName, a file, e parameter) {
        Overlap2DLoader loader = overlapLoader;
        JsonValue value;
        SceneVO vo;
        // use the cached json if there is one, otherwise read and parse the file
        if (loader.cache != null && (value = loader.cache.get(file)) != null) {
            vo = loader.readScene(value);
        } else {
            String json = file.d(null);
            vo = loader.readScene(loader.json.parse(json));
        }
        scene = vo;
        // The chapter id is the name up to its first dot, so "forest.scene" gives "forest". A name
        // with no dot makes indexOf return -1 and substring throw.
        scene.chapterId = fileName.substring(0, fileName.indexOf('.'));
        CompositeVO composite = scene.composite;
        a_2<b> deps = null;
        // Without a composite no list is built and null is returned.
        if (composite != null) {
            deps = new a_2<b>();
            String[] atlases = composite.getRecursiveAtlasList();
            String[] particleEffects = composite.getRecursiveParticleEffectsList();
            String[] spineAnimations = composite.getRecursiveSpineAnimationList();
            String[] spriteAnimations = composite.getRecursiveSpriteAnimationList();
            String[] shaders = composite.getRecursiveShaderList();

            // Atlases gain a .atlas suffix, spine names go under spine/, particle names pass
            // unchanged and shaders go under shaders/.
            for (String atlasName : atlases) {
                atlasName = TextBuilder.getInstance().concat2(atlasName, ".atlas");
                deps.a(new b(atlasName, s.class));
            }
            for (String spine : spineAnimations) {
                spine = getSpinePath(spine);
                deps.a(new b(spine, l.class));
            }
            for (String particle : particleEffects) {
                deps.a(new b(particle, h.class));
            }
            // An animation named fire becomes orig/sprite_animations/fire/fire.atlas and is
            // requested as the same type as the plain atlases.
            for (String animation : spriteAnimations) {
                TextBuilder builder = TextBuilder.getInstance();
                builder.buffer.b(0);
                builder.buffer.a((Object) "orig");
                builder.buffer.a((Object) "/");
                builder.buffer.a((Object) "sprite_animations");
                builder.buffer.a((Object) "/");
                builder.buffer.a((Object) animation);
                builder.buffer.a((Object) "/");
                builder.buffer.a((Object) animation);
                builder.buffer.a((Object) ".atlas");
                String name = builder.buffer.toString();
                deps.a(new b(name, s.class));
            }
            for (String shaderName : shaders) {
                shaderName = TextBuilder.getInstance().concat3("shaders", "/", shaderName);
                deps.a(new b(shaderName, p.class));
            }
        }
        return deps;
    }

    @Override
    public void a(g manager, String fileName, a file, e parameter) {
    }

    @Override
    public Object b(g manager, String fileName, a file, e parameter) {
        SceneVO scene = this.scene;
        // Clearing the field means a second b without a new a returns null.
        this.scene = null;
        return scene;
    }

    /**
     * For example, hero gives spine/hero.
     */
    public static String getSpinePath(String spine) {
        return TextBuilder.getInstance().concat3("spine", "/", spine);
    }
}
