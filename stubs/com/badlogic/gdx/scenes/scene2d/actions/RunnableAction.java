// Stand-in for libGDX's RunnableAction under its plain name; the work is in the obfuscated a.z.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RunnableAction extends com.badlogic.gdx.scenes.scene2d.a.z {}
