// Stand-in for the project's polygon shape widget (obfuscated ui.t): a polygon actor (scene2d.i)
// that screens tint and feed outlines; a(null) clears the outline.
package com.badlogic.gdx.scenes.scene2d.ui;

public class t extends com.badlogic.gdx.scenes.scene2d.i {}
