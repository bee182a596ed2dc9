// Stand-in for a project widget type (obfuscated ui.n) that the project names only in its array
// factory: a container group.
package com.badlogic.gdx.scenes.scene2d.ui;

public class n extends com.badlogic.gdx.scenes.scene2d.c {}
