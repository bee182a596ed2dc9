/*
 * Loads a Spine skeleton. The dependency call requests one atlas, either params.atlasPath or
 * file.m() plus .atlas. The loading call fetches an atlas from the manager, picks the skeleton
 * file, reads it with a scale based on ScreenSize and stores it in the skeleton field, which b
 * returns. An attachment with an empty path gets an empty region, and a failed region lookup
 * retries with the last path segment.
 */
package com.telrilin.projectx.loaders;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.assets.AssetCache;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.assets.loader.c;
import com.badlogic.gdx.assets.loader.i;
import com.badlogic.gdx.a.b;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.c.a;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.a_2;
import com.esotericsoftware.spine.k;
import com.esotericsoftware.spine.l;
import com.esotericsoftware.spine.p;

public final class SpineLoader extends c {
    /**
     * Holds the result between the loading call and b, so one load per instance at a time.
     */
    l skeleton;

    public SpineLoader() {
        this(new com.badlogic.gdx.a.a.a.a());
    }

    public SpineLoader(i resolver) {
        super(resolver);
    }

    @Override
    public a_2<b> a(String fileName, a file, e parameter) {
        SpineParameter params = (SpineParameter) parameter;
        a_2<b> deps = new a_2<b>();
        fileName = params == null || params.atlasPath == null ? file.m() + ".atlas" : params.atlasPath;
        deps.a(new b(fileName, s.class));
        return deps;
    }

    @Override
    public void a(g manager, String fileName, a file, e parameter) {
        SpineParameter params = (SpineParameter) parameter;
        // Cleared first so that a failed read leaves null here rather than a skeleton from an
        // earlier load.
        skeleton = null;

        s atlas;
        if (params != null && params.atlasPath != null) {
            atlas = manager.a(params.atlasPath, s.class);
        } else {
            // derive the atlas name from the skeleton file name
            String atlasName;
            // Candidates are tried in order, each accepted only when closeQuietly reports true for
            // a(name). For chars/hero.json they are chars/hero.json.atlas, then the stripExtension
            // result plus .atlas, and finally chars/hero.json itself.
            atlasName = TextBuilder.getInstance().concat2(fileName, ".atlas");
            if (!GdxPlatform.closeQuietly(a(atlasName))) {
                atlasName = TextBuilder.getInstance().concat2(StringUtils.stripExtension(fileName), ".atlas");
                if (!GdxPlatform.closeQuietly(a(atlasName))) {
                    atlasName = fileName;
                }
            }
            atlas = manager.a(atlasName, s.class);
        }

        String ext = file.k();
        // A given params.scale multiplies ScreenSize.scale. The field defaults to 1, so params
        // without a scale give ScreenSize.scale.
        final float s = params == null ? ScreenSize.scale : params.scale * ScreenSize.scale;
        // A file with no extension, or one other than skel or json, is swapped for fileName plus
        // .jbin when closeQuietly reports true for it; for example, hero becomes hero.jbin.
        if (StringUtils.isEmpty((CharSequence) ext) || !StringUtils.isEqual(ext, "skel")
                && !StringUtils.isEqual(ext, "json")) {
            a binary = a(TextBuilder.getInstance().concat2(fileName, ".jbin"));
            if (GdxPlatform.closeQuietly(binary)) {
                file = binary;
            }
        }
        k loader = new k(new com.esotericsoftware.spine.attachments.a(atlas) {
            @Override
            public com.esotericsoftware.spine.attachments.e a(p skin, String name, String path) {
                com.esotericsoftware.spine.attachments.e attachment;
                // An empty path yields an attachment on AssetCache.emptyRegion and skips the atlas
                // lookup.
                if (StringUtils.isEmpty((CharSequence) path)) {
                    attachment = new com.esotericsoftware.spine.attachments.e(name);
                    attachment.a(AssetCache.emptyRegion);
                } else {
                    attachment = super.a(skin, name, path);
                }
                return attachment;
            }

            @Override
            public com.esotericsoftware.spine.attachments.g b(p skin, String name, String path) {
                com.esotericsoftware.spine.attachments.g region;
                // Any exception leads to one retry with the part after the last slash; a second
                // failure is not caught.
                try {
                    region = super.b(skin, name, path);
                } catch (Exception ex) {
                    region = super.b(skin, name, TextBuilder.getInstance().afterLast(path, '/'));
                }
                return region;
            }
        });
        loader.a = s;

        skeleton = loader.a(file);
    }

    @Override
    public Object b(g manager, String fileName, a file, e parameter) {
        l skeleton = this.skeleton;
        return skeleton;
    }

    /**
     * A set atlasPath replaces the derived atlas name in both calls; scale defaults to 1 and
     * multiplies ScreenSize.scale.
     */
    public static final class SpineParameter extends e<l> {
        public String atlasPath;
        public float scale = 1f;
    }
}
