// Stand-in for libGDX's scene2d.ui Skin: the asset the asset cache loads as "skins/system.skin";
// the project reads nothing from it.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Skin {}
