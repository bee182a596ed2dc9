// Stand-in for libGDX's MoveToAction as the project names it (obfuscated a.q): a TemporalAction
// type; the game's MoveToAction, which does the move, extends it, and the factory's move-to
// returns it.
package com.badlogic.gdx.scenes.scene2d.a;

public abstract class q extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {}
