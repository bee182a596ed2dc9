/*
 * Adds a prepare step and a load step that returns the asset; subclasses such as k keep state from
 * prepare for load.
 */
package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.c.a;

/** 同步加载器基类 */
public abstract class c<T, P extends com.badlogic.gdx.a.e<T>> extends b<T, P> {
    public c(i resolver) {
        super(resolver);
    }

    /** 准备加载 */
    public abstract void a(com.badlogic.gdx.a.g manager, String resRawName, a file, P parameter);

    /** 加载资源 */
    public abstract T b(com.badlogic.gdx.a.g manager, String resRawName, a file, P parameter);
}
