// Stand-in for the drawable of an outer nine patch (obfuscated utils.m, of g2d.g): insets and
// minimum size as utils.k.
package com.badlogic.gdx.scenes.scene2d.utils;

public class m extends k {
	public m(com.badlogic.gdx.graphics.g2d.g patch) { super(patch); }
}
