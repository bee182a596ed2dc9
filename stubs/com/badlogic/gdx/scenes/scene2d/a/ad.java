// Stand-in for libGDX's SequenceAction as the project names it (obfuscated a.ad): the game's
// SequenceAction.
package com.badlogic.gdx.scenes.scene2d.a;

public class ad extends com.badlogic.gdx.scenes.scene2d.actions.SequenceAction {}
