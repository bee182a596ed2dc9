// Stand-in for libGDX's scene2d ClickListener under its plain name; one type with utils.f.
package com.badlogic.gdx.scenes.scene2d.utils;

public class ClickListener extends f {}
