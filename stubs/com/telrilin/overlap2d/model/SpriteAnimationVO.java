// Stand-in for the overlap2d runtime's sprite animation item (its atlas is named after animationName).
package com.telrilin.overlap2d.model;

public class SpriteAnimationVO extends MainItemVO {
	public String animationName = "";
}
