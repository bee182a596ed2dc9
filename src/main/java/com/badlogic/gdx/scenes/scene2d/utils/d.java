/*
 * Abstract listener base that declares only a nested event subclass.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

public abstract class d implements com.badlogic.gdx.scenes.scene2d.f {
    public static class a extends com.badlogic.gdx.scenes.scene2d.e {

    }
}
