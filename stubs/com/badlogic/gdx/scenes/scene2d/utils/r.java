// Stand-in for the drawable of a tiled nine patch (obfuscated utils.r, of g2d.u): insets and minimum
// size as utils.k.
package com.badlogic.gdx.scenes.scene2d.utils;

public class r extends k {
	public r(com.badlogic.gdx.graphics.g2d.u patch) { super(patch); }
}
