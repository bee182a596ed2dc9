/*
 * Base for loaders: keeps the resolver that turns file names into handles, and declares the
 * dependency list each loader returns before loading.
 */
package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.c.a;

/** 基础加载器，负责路径解析和依赖项 */
public abstract class b<T, P extends com.badlogic.gdx.a.e<T>> {
    private i a_4;

    /** 创建加载器 */
    public b(i resolver) {
        this.a_4 = resolver;
    }

    /** 解析文件名为文件句柄 */
    public final a a(String filename) {
        return a_4.a(filename);
    }

    /** 根据参数返回资源加载前的依赖资源描述器 */
    public abstract com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String filename, a file, P parameter);
}
