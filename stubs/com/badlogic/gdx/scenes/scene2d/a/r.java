// Stand-in for libGDX's ParallelAction as the project names it (obfuscated a.r); the plain
// ParallelAction, which does the work, extends it.
package com.badlogic.gdx.scenes.scene2d.a;

public abstract class r extends com.badlogic.gdx.scenes.scene2d.Action {}
