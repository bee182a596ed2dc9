/*
 * Turns the AssetBundle in the parameter object into one dependency entry per descriptor in its
 * bundle, then returns that bundle marked loaded. Field c carries the bundle from the dependency
 * call to the load call, which clears it, so the two must pair up in that order; a load with no
 * stored bundle returns a new AssetBundle.
 */
package com.badlogic.gdx.assets.loader;

import cm.common.gdx.api.assets2.AssetBundle;
import cm.common.gdx.api.assets2.AssetDescriptor;

/** 资源包加载器：包内资源作为依赖项，加载结果为标记为已加载的资源包 */
public class a_2 extends u {
    private final com.badlogic.gdx.a.g b;
    private AssetBundle c;

    public a_2(i resolver, com.badlogic.gdx.a.h source) {
        super(resolver);
        b = source;
    }

    @Override public final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fn, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> dps = null;
        a p = (a) params;
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> d = new com.badlogic.gdx.utils.a_2<>();
        this.c = p.b;
        if (c != null) {
            assert !c.loaded;
            dps = d;
            for (AssetDescriptor desc : c.bundle) {
                // When b.c is true for the name, the entry gets a null loader instead of the
                // descriptor's own.
                dps.a(new com.badlogic.gdx.a.b(desc.getName(), desc.getType(), b.c(desc.getName()) ? null : desc.getLoader()));
            }
        }
        return dps;
    }

    @Override public final Object a(com.badlogic.gdx.a.g manager, String fn, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e params) {
        AssetBundle bundle;
        if (this.c == null) {
            bundle = new AssetBundle();
        } else {
            bundle = this.c;
        }
        this.c = null;
        bundle.loaded = true;
        return bundle;
    }

    public static final class a extends com.badlogic.gdx.a.e<AssetBundle> {
        public AssetBundle b;

        public a() {
        }

        public a(AssetBundle bundle) {
            this.b = bundle;
        }
    }
}
