// Stand-in for libGDX's AlphaAction (obfuscated a.d holds the work): tweens the target's alpha.
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends com.badlogic.gdx.scenes.scene2d.a.d {}
