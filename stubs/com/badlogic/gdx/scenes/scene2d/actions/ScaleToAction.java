// Stand-in for libGDX's ScaleToAction under its plain name; the work is in the obfuscated a.ab.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends com.badlogic.gdx.scenes.scene2d.a.ab {}
