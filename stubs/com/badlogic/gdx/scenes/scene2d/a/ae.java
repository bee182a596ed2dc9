// Stand-in for the game's LabeledSequenceAction as the obfuscated build names it (a.ae).
package com.badlogic.gdx.scenes.scene2d.a;

public class ae extends com.badlogic.gdx.scenes.scene2d.actions.LabeledSequenceAction {}
