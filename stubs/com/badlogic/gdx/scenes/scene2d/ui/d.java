// Stand-in for the project's plain rectangle group (obfuscated ui.d): a Table (a container group)
// that shows itself as a rectangle of its colour (the renderer draws nothing); the screens use it
// as a frame, backdrop or anchor to align against.
package com.badlogic.gdx.scenes.scene2d.ui;

public class d extends Table {}
