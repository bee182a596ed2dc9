// Stand-in for libGDX's scene2d Selection (obfuscated utils.o), the base of utils.b; nothing in the
// project calls its members.
package com.badlogic.gdx.scenes.scene2d.utils;

public class o<T> {}
