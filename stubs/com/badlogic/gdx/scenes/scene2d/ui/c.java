// Stand-in for the project's typed container group (obfuscated ui.c), the base of its model groups
// (ui.p, ui.v): a container group that change listeners attach to (the builder's attachTo).
package com.badlogic.gdx.scenes.scene2d.ui;

public class c<T> extends com.badlogic.gdx.scenes.scene2d.c {}
