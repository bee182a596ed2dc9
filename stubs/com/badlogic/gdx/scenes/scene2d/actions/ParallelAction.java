// Stand-in for libGDX's ParallelAction under its plain name; the work is in the obfuscated a.r.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ParallelAction extends com.badlogic.gdx.scenes.scene2d.a.r {}
