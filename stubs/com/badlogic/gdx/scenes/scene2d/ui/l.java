// Stand-in for the project's image that a glow can follow (obfuscated ui.l): an image (ui.e) whose
// drawable, origin, scale and rotation a GlowShadow copies.
package com.badlogic.gdx.scenes.scene2d.ui;

public class l extends e {}
