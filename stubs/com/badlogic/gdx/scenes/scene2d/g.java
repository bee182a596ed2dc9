// Stand-in for libGDX's scene2d Group as the project names it (obfuscated g); see Group.
package com.badlogic.gdx.scenes.scene2d;

public class g extends Group {}
