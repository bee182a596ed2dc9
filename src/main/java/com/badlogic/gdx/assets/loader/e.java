/*
 * Loads a BitmapFont in two steps that share field a. The dependency step takes font data from the
 * parameters or parses the file, then lists either the atlas named in parameter g or one Texture
 * per font page. The prepare step does nothing, and the load step reads field a, so it must follow
 * the dependency call for the same font. With an atlas the font is built from one region found by
 * name; otherwise each page becomes its own region.
 */
package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * BitmapFont加载器，依赖项为纹理图集或字体各页的纹理
 */
public final class e extends c {
    /**
     * Set by each dependency call and left in place after loading, so a load uses whatever the
     * latest dependency call chose.
     */
    BitmapFont.a a;

    @Override public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
        a parameter = (a) params;
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> deps = new com.badlogic.gdx.utils.a_2<>();
        // Preset font data skips parsing and lists no dependencies, so the returned list is empty.
        if (parameter != null && parameter.f != null) {
            a = parameter.f;
        } else {
            a = new BitmapFont.a(file, parameter != null && parameter.b);
            if (parameter != null && parameter.g != null) {
                deps.a(new com.badlogic.gdx.a.b(parameter.g, com.badlogic.gdx.graphics.g2d.s.class));
            } else {
                for (int i = 0; i < a.b.length; i++) {
                    com.badlogic.gdx.c.a resolve = a(a.b[i]);
                    // Per-page texture settings: parameter c, plus the filters d and e copied into
                    // texture parameter fields f and g; without parameters the texture parameter
                    // keeps its own defaults.
                    w.b p = new w.b();
                    if (parameter != null) {
                        p.c = parameter.c;
                        p.f = parameter.d;
                        p.g = parameter.e;
                    }
                    deps.a(new com.badlogic.gdx.a.b(resolve, Texture.class, p));
                }
            }
        }
        return deps;
    }

    @Override public final void a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
    }

    @Override public final Object b(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
        a parameter = (a) params;
        BitmapFont font;
        if (parameter != null && parameter.g != null) {
            com.badlogic.gdx.graphics.g2d.s atlas = manager.a(parameter.g, com.badlogic.gdx.graphics.g2d.s.class);
            // The region name comes from the first page name taken through the font file handle; a
            // missing region throws rather than falling back.
            String regionName = file.b(a.b[0]).l().toString();
            com.badlogic.gdx.graphics.g2d.s.a region = atlas.a(regionName);
            if (region == null)
                throw new GdxRuntimeException("Could not find font region " + regionName + " in atlas " + parameter.g);
            font = new BitmapFont(file, region);
        } else {
            int pageCount = a.b.length;
            com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.t> regions = new com.badlogic.gdx.utils.a_2<>(pageCount);
            for (int i = 0; i < pageCount; i++) {
                regions.a(new com.badlogic.gdx.graphics.g2d.t(manager.a(a.b[i], Texture.class)));
            }
            font = new BitmapFont(a, regions, true);
        }
        return font;
    }

    protected e() {
        super(null);
    }

    public static final class a extends com.badlogic.gdx.a.e<BitmapFont> {
        /** 作为翻转标志传给字体数据，默认 {@code false} */
        public boolean b = false;
        /** 传给纹理参数，默认 {@code false} */
        public boolean c = false;
        public Texture.TextureFilter d = Texture.TextureFilter.Nearest;
        public Texture.TextureFilter e = Texture.TextureFilter.Nearest;
        /** 预先给出的字体数据，设置后不从文件加载 */
        public BitmapFont.a f = null;
        /** Atlas file name */
        public String g = null;
    }
}
