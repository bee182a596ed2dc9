/*
 * Joins the base name, the requested name and ".ogg", so base "sfx/" and "hit" give "sfx/hit.ogg",
 * then resolves that through j.
 */
package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.c.a;
import cm.common.gdx.text.TextBuilder;

/** OGG文件解析器 */
public final class d extends j {
    private final String b;

    public d(String baseName) {
        this.b = baseName;
    }

    @Override public final a a(String fileName) {
        return super.a(TextBuilder.getInstance().concat3(b, fileName, ".ogg"));
    }
}
